/*
 * Immutable holder pairing a cache flag with a deviceid.
 */
package com.example.alexl.dvceicd.http.resq

data class GetTimeTask(
    val cache: Boolean,
    val deviceid: Int
)
