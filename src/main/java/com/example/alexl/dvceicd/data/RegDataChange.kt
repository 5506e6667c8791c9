/*
 * Immutable record of a device id, a register address and a data string.
 */
package com.example.alexl.dvceicd.data

data class RegDataChange(
    val deviceId: Int,
    val regAddr: Int,
    val data: String
)
