/*
 * Immutable holder for a list of addrs, a cache flag and a deviceid.
 */
package com.example.alexl.dvceicd.http.resq

data class GetReg(
    val addrs: List<Int>,
    val cache: Boolean,
    val deviceid: Int
)
