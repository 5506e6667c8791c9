/*
 * Two access modes, R and RW, carrying the integer codes 0 and 1.
 */
package com.example.alexl.dvceicd.data

import java.io.Serializable

enum class RWModel(val value: Int) : Serializable {
    R(0),
    RW(1),
}
