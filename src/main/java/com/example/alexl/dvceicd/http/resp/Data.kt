/*
 * Immutable value record pairing an integer addr with a name, a string value and a warn flag.
 */
package com.example.alexl.dvceicd.http.resp

data class Data (
        val addr: Int,
        val name: String,
        val value: String,
        val warn: Boolean
)
