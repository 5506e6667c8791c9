/*
 * Immutable value holding a device id together with a single boolean status.
 */
package com.example.alexl.dvceicd.data

data class PushDevStatus(
    val deviceId: Int,
    val status: Boolean
)
