/*
 * Immutable record grouping a device's id, name, status, ico list, TimerTasks, Permissions, and
 * save, slaveAddr and regs RegModel values.
 */
package com.example.alexl.dvceicd.http.resq

data class GetAllDev(
    val id: Int,
    val name: String,
    val status: Int,
    val ico: List<Any>,
    val timerTasks: TimerTasks,
    val save: RegModel,
    val slaveAddr: RegModel,
    val permissions: Permissions,
    val regs: List<RegModel>
)
