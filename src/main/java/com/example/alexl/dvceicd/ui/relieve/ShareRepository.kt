/*
 * Fetches or refreshes a device's share code. Each public suspend function passes a private helper
 * and a localized failure message to BaseRepository.safeApiResult. The helper calls the API with
 * the DDKService token, the user id and the device id, then converts the reply with
 * executeResponse.
 */
package com.example.alexl.dvceicd.ui.relieve

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetShareCodeResp
import com.example.alexl.dvceicd.http.resq.OnlyDevId
import com.example.alexl.dvceicd.main.MyApplication

class ShareRepository: BaseRepository() {
    suspend fun getShareCode(onlyDevId: OnlyDevId): DataResult<GetShareCodeResp> {
        return safeApiResult(
            call = { getShareCodeResp(onlyDevId) },
            errorMessage = MyApplication._context!!.getString(R.string.ShareRepository_getShareCode_fail)
        )
    }
    private suspend fun getShareCodeResp(onlyDevId: OnlyDevId): DataResult<GetShareCodeResp> {
        // The token and user id are read when the call is made, so they reflect DDKService's
        // current values.
        val response = DDKNetWork.apiService.getsharecode(DDKService.token,DDKService.userid,onlyDevId)
        return executeResponse(response)
    }

    suspend fun refreshShareCode(onlyDevId: OnlyDevId): DataResult<GetShareCodeResp> {
        return safeApiResult(
            call = { refreshShareCodeResp(onlyDevId) },
            errorMessage = MyApplication._context!!.getString(R.string.ShareRepository_refreshShareCode_fail)
        )
    }
    private suspend fun refreshShareCodeResp(onlyDevId: OnlyDevId): DataResult<GetShareCodeResp> {
        val response = DDKNetWork.apiService.refreshShareCode(DDKService.token,DDKService.userid,onlyDevId)
        return executeResponse(response)
    }
}
