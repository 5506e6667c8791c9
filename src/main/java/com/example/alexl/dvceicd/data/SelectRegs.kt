/*
 * Pairs an optional id with an optional RegDataModel list, Java-serializable.
 */
package com.example.alexl.dvceicd.data

import java.io.Serializable

data class SelectRegs (
    var id: Int? = null,
    var regList: List<RegDataModel>? = null
): Serializable
