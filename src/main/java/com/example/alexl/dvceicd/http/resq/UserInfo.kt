/*
 * Request body whose only field is the user id.
 */
package com.example.alexl.dvceicd.http.resq

data class UserInfo(
    val userid: Int
)
