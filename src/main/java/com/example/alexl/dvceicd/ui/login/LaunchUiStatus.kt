package com.example.alexl.dvceicd.ui.login

/**
 * Result of a launch token check, with its message empty on success.
 */
data class LaunchUiStatus (val success: Boolean, val message: String)
