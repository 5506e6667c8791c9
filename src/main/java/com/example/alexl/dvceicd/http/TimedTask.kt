package com.example.alexl.dvceicd.http

import java.util.Date

/**
 * The task body of addtimertask/updatetimertask, with the same field names as resp.Task.
 */
class TimedTask {
    var closeTime: Date? = null
    var enable: Boolean? = null
    var id: Int? = null
    var openTime: Date? = null
    var regAddr: Int? = null
    var week: List<Int>? = null
}
