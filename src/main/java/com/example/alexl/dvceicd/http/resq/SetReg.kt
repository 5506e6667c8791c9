/*
 * Holds a register address and a device id, with the value carried as a String rather than a
 * number.
 */
package com.example.alexl.dvceicd.http.resq

data class SetReg(val addr: Int, val deviceid: Int, val value: String)
