package com.example.alexl.dvceicd.http.resq

/**
 * Immutable record naming a device id and a task id together.
 */
data class DelTimerTask(
    val deviceid: Int,
    val taskid: Int
)
