/*
 * Immutable record that pairs an integer id with an integer sn.
 */
package com.example.alexl.dvceicd.http.resq

data class BindDev(
    val id: Int,
    val sn: Int
)
