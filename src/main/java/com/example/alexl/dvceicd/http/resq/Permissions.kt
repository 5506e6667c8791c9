/*
 * Four Boolean flags, and implementing Serializable lets instances pass through Java object
 * serialization.
 */
package com.example.alexl.dvceicd.http.resq

import java.io.Serializable

data class Permissions(
    val owner: Boolean,
    val dev: Boolean,
    val set: Boolean,
    val run: Boolean
):Serializable
