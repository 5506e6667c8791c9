package com.example.alexl.dvceicd.data

/**
 * Result status holding a success flag and optional message text.
 */
data class UIStatusModel(val success: Boolean,
val message : String?)
