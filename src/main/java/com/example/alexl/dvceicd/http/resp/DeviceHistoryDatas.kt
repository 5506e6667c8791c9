/*
 * Holds a list of Datas groups together with an integer id.
 */
package com.example.alexl.dvceicd.http.resp

data class DeviceHistoryDatas(
        val datas: List<Datas>,
        val id: Int
)
