/*
 * Request body naming the device id and user id to unbind.
 */
package com.example.alexl.dvceicd.http.resq

data class UnbindShareDev(
    val deviceid: Int,
    val userid: Int
)
