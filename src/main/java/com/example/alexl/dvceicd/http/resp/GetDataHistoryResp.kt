/*
 * Same shape as DeviceHistoryDatas, except that its list holds RegDatas groups.
 */
package com.example.alexl.dvceicd.http.resp

data class GetDataHistoryResp(
        val datas: List<RegDatas>,
        val id: Int
)
