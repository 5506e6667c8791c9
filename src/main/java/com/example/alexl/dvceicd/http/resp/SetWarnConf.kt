/*
 * Immutable record holding device id, addr, mode, action and two nullable doubles.
 */
package com.example.alexl.dvceicd.http.resp

data class SetWarnConf(
    val deviceid: Int,
    val addr: Int,
    val mode: Int,
    val up: Double?,
    val down: Double?,
    val action:Int
)
