/*
 * Wraps a list of Int ids in an immutable data class.
 */
package com.example.alexl.dvceicd.http.resq

data class IDList(
    val ids: List<Int>
)
