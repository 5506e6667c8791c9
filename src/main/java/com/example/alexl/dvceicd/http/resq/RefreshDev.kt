/*
 * Pairs an integer device id with the all flag; neither field can be null.
 */
package com.example.alexl.dvceicd.http.resq

data class RefreshDev(val deviceid : Int, val all : Boolean)
