package com.example.alexl.dvceicd.ui.device_status

import androidx.lifecycle.ViewModel

/**
 * Holds no state or logic beyond the base ViewModel.
 */
class DeviceHistoryViewModel :ViewModel()
