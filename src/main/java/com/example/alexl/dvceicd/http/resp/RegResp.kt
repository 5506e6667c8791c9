/*
 * Holds a list of Data records together with an integer id and a name.
 */
package com.example.alexl.dvceicd.http.resp

data class RegResp(
        val datas: List<Data>,
        val id: Int,
        val name: String
)
