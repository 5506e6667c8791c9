/*
 * Immutable value of time text plus interval and date integers.
 */
package com.example.alexl.dvceicd.data

data class SpinnerDataModel (
    val time: String,
    val interval: Int,
    val date: Int)
