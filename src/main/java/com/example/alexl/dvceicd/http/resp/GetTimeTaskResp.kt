/*
 * Holds a list of Task entries plus two integer counts, total and used.
 */
package com.example.alexl.dvceicd.http.resp

data class GetTimeTaskResp(val tasks: List<Task>, val total: Int, val used: Int)
