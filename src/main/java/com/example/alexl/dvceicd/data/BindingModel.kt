/*
 * Immutable pair of two Int values, ID and SN, compared by value.
 */
package com.example.alexl.dvceicd.data

data class BindingModel(val ID:Int,val SN:Int) {
}
