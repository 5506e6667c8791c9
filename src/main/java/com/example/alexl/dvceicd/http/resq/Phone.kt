/*
 * Wraps a single phone String in an immutable data class.
 */
package com.example.alexl.dvceicd.http.resq

data class Phone(
    val phone: String
)
