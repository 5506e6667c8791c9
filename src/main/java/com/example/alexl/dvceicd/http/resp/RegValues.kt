/*
 * Immutable record that pairs a Date timestamp with a string value.
 */
package com.example.alexl.dvceicd.http.resp

import java.util.Date

data class RegValues(
    val time: Date,
    val value: String
)
