/*
 * Immutable value tying a device id to an address and an index number.
 */
package com.example.alexl.dvceicd.data

data class PushIndex(
    val devId: Int,
    val address: Int,
    val index: Int
)
