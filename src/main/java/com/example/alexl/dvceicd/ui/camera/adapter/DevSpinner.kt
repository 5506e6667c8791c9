/*
 * Pairs a device id with the name shown for it.
 */
package com.example.alexl.dvceicd.ui.camera.adapter

data class DevSpinner(
    val devId: Int,
    val devName: String
)
