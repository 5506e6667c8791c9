/*
 * Mutable response wrapper in which IsSuccess starts false and the other fields start null.
 */
package com.example.alexl.dvceicd.data

class ModelBean<T> {
    var IsSuccess: Boolean = false
    var Action: String? = null
    var Content: T? = null
    var Message: String? = null
}
