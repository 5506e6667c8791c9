/*
 * Holds a user, a password and an integer token type in one immutable value.
 */
package com.example.alexl.dvceicd.http.resq

data class PwdLogin(
    val user:String,
    val pwd:String,
    val tokenType:Int)
