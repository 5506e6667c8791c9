/*
 * Holds a list of timer tasks together with total and used counts.
 */
package com.example.alexl.dvceicd.http.resq

import com.example.alexl.dvceicd.http.resp.Task

data class TimerTasks(val tasks: List<Task>, val total: Int, val used: Int)
