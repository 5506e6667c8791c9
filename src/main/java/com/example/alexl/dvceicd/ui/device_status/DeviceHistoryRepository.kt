package com.example.alexl.dvceicd.ui.device_status

import com.example.alexl.dvceicd.http.api.BaseRepository

/**
 * Adds nothing to BaseRepository; inherited helpers are used as they are.
 */
class DeviceHistoryRepository : BaseRepository()
