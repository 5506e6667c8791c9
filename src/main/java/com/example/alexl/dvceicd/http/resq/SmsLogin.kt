/*
 * Request body for signing in with a phone number and SMS code.
 */
package com.example.alexl.dvceicd.http.resq

data class SmsLogin(
    val phone: String,
    val code: Int,
    val tokenType: Int
)
