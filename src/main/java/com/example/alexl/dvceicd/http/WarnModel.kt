package com.example.alexl.dvceicd.http

import java.io.Serializable

/**
 * Holds down and up bounds, a mode, a string map and a mutable isWarn flag.
 */
data class WarnModel(
    val down: Double,
    val enum: Map<String, String>,
    var isWarn: Boolean,
    val mode: Int,
    val up: Double
): Serializable
