/*
 * Wraps a typed data payload with an Int code, a msg and a succ flag.
 */
package com.alex.testhttp.getwarn.model

data class BaseResult<T>  (
        val code: Int,
        val msg: String,
        val succ: Boolean,
        val data: T
)
