/*
 * Immutable record that pairs a device id with one TimedTask.
 */
package com.example.alexl.dvceicd.http.resq

import com.example.alexl.dvceicd.http.TimedTask

data class AddTimerTask(
    val deviceid: Int,
    val task: TimedTask
)
