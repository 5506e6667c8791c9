package com.example.alexl.dvceicd.http.resq

/**
 * Immutable record that pairs a device id with one boolean value.
 */
data class CtrlAll(
    val deviceid: Int,
    val value: Boolean
)
