/*
 * Fetches a device's status history from the HTTP API. `getStatusHistory` wraps the private
 * request in `safeApiResult` with a localized failure message, and the request sends the current
 * DDKService token and userid along with the query object.
 */
package com.example.alexl.dvceicd.ui.device_status

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.DeviceHistoryDatas
import com.example.alexl.dvceicd.http.resq.GetDeviceStatusHistory
import com.example.alexl.dvceicd.main.MyApplication

class DeviceHistoryRepository : BaseRepository() {

    /**
     * 获取设备状态历史
     */
    suspend fun getStatusHistory(history: GetDeviceStatusHistory): DataResult<DeviceHistoryDatas> {
        // MyApplication._context must be set before the first call, or the `!!` throws.
        val error = MyApplication._context!!.getString(R.string.DeviceHistoryRepository_getStatusHistory_fail)
        return safeApiResult(call = { requestGetStatusHistory(history) }, errorMessage = error)
    }

    private suspend fun requestGetStatusHistory(history: GetDeviceStatusHistory): DataResult<DeviceHistoryDatas> {
        return executeResponse(DDKNetWork.apiService.getStatusHistory(DDKService.token, DDKService.userid, history))
    }
}
