/*
 * Carries two integer fields, Permissions and id, compared by value as a data class.
 */
package com.example.alexl.dvceicd.http.resp

data class GetDevidResp(val Permissions: Int, val id: Int)
