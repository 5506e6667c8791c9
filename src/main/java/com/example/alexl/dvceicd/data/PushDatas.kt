/*
 * One pushed entry with an addr, a String value, a warn flag and a name.
 */
package com.example.alexl.dvceicd.data

data class PushDatas(
    val addr:Int,
    val value:String,
    val warn:Boolean,
             val name:String
)
