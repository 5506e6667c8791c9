/*
 * Pairs an integer deviceid with a shareCode string in one immutable value.
 */
package com.example.alexl.dvceicd.http.resp

data class GetShareCodeResp(val deviceid: Int, val shareCode: String)
