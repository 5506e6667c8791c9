/*
 * Immutable value grouping an id and a name with a list of PushDatas entries.
 */
package com.example.alexl.dvceicd.data

data class RefreshData(
    val id: Int,
    val name: String,
    val datas: List<PushDatas>,
)
