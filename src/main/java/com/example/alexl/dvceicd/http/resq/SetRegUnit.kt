/*
 * Holds a register address and a device id, together with a unit string.
 */
package com.example.alexl.dvceicd.http.resq

data class SetRegUnit(val addr: Int, val deviceid: Int, val unit: String)
