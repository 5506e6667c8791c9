/*
 * Pairs a token string with an integer userid, compared by value.
 */
package com.example.alexl.dvceicd.http.resp

data class LoginResp(val token: String, val userid: Int)
