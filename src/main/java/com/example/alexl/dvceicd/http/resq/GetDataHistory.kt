/*
 * Immutable holder for a list of addrs, a deviceid, an interval and a start and end Date.
 */
package com.example.alexl.dvceicd.http.resq

import java.util.Date

data class GetDataHistory(
    val addrs: List<Int>,
    val deviceid: Int,
    val interval: Int,
    val start: Date,
    val end: Date
)
