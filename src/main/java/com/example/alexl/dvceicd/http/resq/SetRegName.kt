/*
 * Holds a register address and a device id, together with a name string.
 */
package com.example.alexl.dvceicd.http.resq

data class SetRegName(val addr: Int, val deviceid: Int, val name: String)
