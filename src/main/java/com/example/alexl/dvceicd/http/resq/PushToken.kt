/*
 * Holds one push token string as an immutable value with generated equality and copy.
 */
package com.example.alexl.dvceicd.http.resq

data class PushToken(
    val pushToken:String)
