/*
 * Immutable holder pairing a deviceid with a single addr value.
 */
package com.example.alexl.dvceicd.http.resq

data class GetWarnConf(
    val deviceid: Int,
    val addr: Int
)
