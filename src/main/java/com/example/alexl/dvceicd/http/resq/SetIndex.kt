/*
 * Holds a register address, a device id and an index as three non-null integers.
 */
package com.example.alexl.dvceicd.http.resq

data class SetIndex(val addr: Int, val deviceid: Int, val index: Int)
