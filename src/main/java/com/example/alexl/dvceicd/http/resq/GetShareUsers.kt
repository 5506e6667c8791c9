/*
 * Wraps a single deviceid Int, with data-class equality and copy().
 */
package com.example.alexl.dvceicd.http.resq

data class GetShareUsers(
    val deviceid: Int
)
