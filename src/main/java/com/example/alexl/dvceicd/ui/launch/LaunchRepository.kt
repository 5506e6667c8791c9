/*
 * Checks a saved token with the server. checkToken passes requestCheckToken to safeApiResult along
 * with the app's localized invalid-token message. requestCheckToken sends the CheckToken through
 * DDKNetWork.apiService and hands the response to executeResponse.
 */
package com.example.alexl.dvceicd.ui.launch

import androidx.annotation.Nullable
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.CheckToken
import com.example.alexl.dvceicd.main.MyApplication

class LaunchRepository : BaseRepository() {
    suspend fun checkToken(token: CheckToken): DataResult<Nullable> {
        // The double bang on MyApplication._context throws if no application context has been
        // stored yet.
        return safeApiResult({ requestCheckToken(token) }, MyApplication._context!!.getString(R.string.LaunchRepository_token_Invalid))
    }

    private suspend fun requestCheckToken(token:CheckToken):DataResult<Nullable>{
        val api = DDKNetWork.apiService
        return executeResponse(api.checkToken(token))
    }
}
