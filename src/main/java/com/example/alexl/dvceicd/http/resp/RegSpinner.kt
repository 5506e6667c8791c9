/*
 * Pairs a regName string with an integer regAddr in one immutable value.
 */
package com.example.alexl.dvceicd.http.resp

data class RegSpinner(val regName: String, val regAddr: Int)
