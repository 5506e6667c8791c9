/*
 * Immutable record holding a user's name and phone as strings.
 */
package com.example.alexl.dvceicd.http.resp

data class UserInfoResp(
    val name: String,
    val phone: String
)
