/*
 * Describes one register through its address, value, unit, enum map and warning settings; conf
 * holds further RegModel entries, so these values can nest to any depth.
 */
package com.example.alexl.dvceicd.http.resq

import com.example.alexl.dvceicd.http.WarnModel

data class RegModel(
    val name: String,
    val addr: Int,
    val value: String,
    val index: Int,
    val unit: String,
    val rw: Int,
    val modbus: Int,
    val data: Int,
    val enum: Map<String, String>,
    val warn: WarnModel,
    val ico: List<Any>,
    val ui: Int,
    val conf: List<RegModel>
)
