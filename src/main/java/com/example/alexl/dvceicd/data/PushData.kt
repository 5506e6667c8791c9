/*
 * Pushed record holding an id, name, Int status and a list of PushDatas.
 */
package com.example.alexl.dvceicd.data

data class PushData(
        val id:Int,
        val name:String,
        val status:Int,
        val datas:List<PushDatas>)
