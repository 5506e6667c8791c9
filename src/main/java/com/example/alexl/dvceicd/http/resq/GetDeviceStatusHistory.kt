/*
 * Immutable holder for a deviceid plus start and end Date bounds.
 */
package com.example.alexl.dvceicd.http.resq

import java.util.Date

data class GetDeviceStatusHistory(
    val deviceid: Int,
    val start: Date,
    val end: Date
)
