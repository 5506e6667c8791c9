/*
 * Pairs an integer device id with a name string; equality compares both fields.
 */
package com.example.alexl.dvceicd.http.resq

data class SetDevName(val deviceid: Int, val name: String)
