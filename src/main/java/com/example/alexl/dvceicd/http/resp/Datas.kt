/*
 * Groups a list of Value entries under a single integer addr.
 */
package com.example.alexl.dvceicd.http.resp

data class Datas(
        val addr: Int,
        val values: List<Value>
)
