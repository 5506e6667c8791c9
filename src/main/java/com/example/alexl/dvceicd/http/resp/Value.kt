/*
 * Immutable pair of time and value, both kept as plain strings.
 */
package com.example.alexl.dvceicd.http.resp

data class Value(
    val time: String,
    val value: String
)
