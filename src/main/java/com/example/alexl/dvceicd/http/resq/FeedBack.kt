package com.example.alexl.dvceicd.http.resq

/**
 * Immutable record of an integer client type, content text and phone string.
 */
data class FeedBack(
    val clientType: Int,
    val content: String,
    val phone: String
)
