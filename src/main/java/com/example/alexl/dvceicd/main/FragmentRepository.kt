/*
 * Registers a push token for the signed-in user: getDeviceToken wraps the private request in
 * safeApiResult with an empty error text, and the request sends the token along with DDKService's
 * current token and userid, then hands the response to executeResponse.
 */
package com.example.alexl.dvceicd.main

import androidx.annotation.Nullable
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.PushToken

class FragmentRepository : BaseRepository() {

    /**
     * 注册设备推送token
     */
    suspend fun getDeviceToken(pushToken: PushToken): DataResult<Nullable> {
        return safeApiResult(call = { getDeviceTokenResp(pushToken) }, "")
    }

    private suspend fun getDeviceTokenResp(pushToken: PushToken): DataResult<Nullable> {
        val result = DDKNetWork.apiService.registPushToken(DDKService.token, DDKService.userid, pushToken)
        return executeResponse(result)
    }
}
