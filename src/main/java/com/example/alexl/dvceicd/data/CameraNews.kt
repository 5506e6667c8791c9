/*
 * Camera record of name, url, an optional id and devId, persisted through LitePalSupport.
 */
package com.example.alexl.dvceicd.data

import org.litepal.crud.LitePalSupport

data class CameraNews(
    val name: String,
    val url: String,
    val id:Int?,
    val devId: Int):LitePalSupport()
