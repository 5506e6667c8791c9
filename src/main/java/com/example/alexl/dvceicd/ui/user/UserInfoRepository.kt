/*
 * Renames the signed-in user: setUserName passes the private request and a failure text from the
 * application context to safeApiResult. The request sends SetUserName with DDKService's current
 * token and userid, then hands the response to executeResponse.
 */
package com.example.alexl.dvceicd.ui.user

import androidx.annotation.Nullable
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.SetUserName
import com.example.alexl.dvceicd.main.MyApplication

class UserInfoRepository : BaseRepository() {
    /**
     * 修改用户名
     */
    suspend fun setUserName(setUserName: SetUserName): DataResult<Nullable> {
        return safeApiResult({ requestSetUserName(setUserName) }, MyApplication._context!!.getString(R.string.UserInfoRepository_setUserName_fail))
    }

    private suspend fun requestSetUserName(setUserName: SetUserName): DataResult<Nullable> {
        val response = DDKNetWork.apiService.setUserName(DDKService.token, DDKService.userid, setUserName)
        return executeResponse(response)
    }
}
