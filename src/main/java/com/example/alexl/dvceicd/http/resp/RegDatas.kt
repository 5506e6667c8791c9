/*
 * Groups a list of RegValues under one integer addr, mirroring the shape of Datas.
 */
package com.example.alexl.dvceicd.http.resp

data class RegDatas(
        val addr: Int,
        val values: List<RegValues>
)
