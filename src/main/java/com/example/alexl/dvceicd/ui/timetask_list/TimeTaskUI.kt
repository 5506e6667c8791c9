package com.example.alexl.dvceicd.ui.timetask_list

/**
 * enableRefresh is true only after a successful delete.
 */
data class TimeTaskUI(
        val message: String,
        val enableRefresh: Boolean
)
