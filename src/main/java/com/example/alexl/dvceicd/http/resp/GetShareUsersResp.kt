/*
 * Pairs a name string with an integer userid in one immutable value.
 */
package com.example.alexl.dvceicd.http.resp

data class GetShareUsersResp(val name: String, val userid: Int)
