/*
 * Immutable record of an id, open and close Dates, enabled flag, regAddr and week integers.
 */
package com.example.alexl.dvceicd.http.resp

import java.util.Date

data class Task(
    val closeTime: Date,
    val enable: Boolean,
    val id: Int,
    val openTime: Date,
    val regAddr: Int,
    val week: List<Int>
)
