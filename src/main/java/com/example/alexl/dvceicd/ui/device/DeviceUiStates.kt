/*
 * Wraps a single message string as a value-compared UI state.
 */
package com.example.alexl.dvceicd.ui.device

data class DeviceUiStates (val message: String)
