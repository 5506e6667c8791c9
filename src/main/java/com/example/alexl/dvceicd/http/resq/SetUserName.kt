/*
 * Wraps a single name string in an immutable value with generated equality.
 */
package com.example.alexl.dvceicd.http.resq

data class SetUserName(val name:String)
