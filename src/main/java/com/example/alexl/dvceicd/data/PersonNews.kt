/*
 * Person record of phone, name and userId strings, persisted through LitePalSupport.
 */
package com.example.alexl.dvceicd.data

import org.litepal.crud.LitePalSupport

data class PersonNews(val phone:String,val name:String,val userId: String):LitePalSupport()
