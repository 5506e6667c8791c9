@file:JvmName("CameraViewModelKt")

package com.example.alexl.dvceicd.ui.cameradev

/**
 * Created on first use and shared by every CameraViewModel. The default lazy lock keeps concurrent
 * first calls to one instance.
 */
internal val repository: CameraRepository by lazy { CameraRepository() }
