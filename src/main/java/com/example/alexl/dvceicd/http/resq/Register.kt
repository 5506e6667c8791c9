/*
 * Holds client type, phone, an integer code and a name in one immutable value.
 */
package com.example.alexl.dvceicd.http.resq

data class Register(
    val clientType: Int,
    val phone: String,
    val code: Int,
    val name: String
)
