package com.example.alexl.dvceicd.http.resq

/**
 * Immutable record that pairs an integer id with its token string.
 */
data class CheckToken(
    val id: Int,
    val token: String
)
