/*
 * Fetches the current user's profile. The public method wraps the network call in safeApiResult
 * with a localized error message. The private method sends the request body together with the
 * token and user id held in DDKService, and turns the response into a DataResult.
 */
package com.example.alexl.dvceicd.ui.about

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.UserInfoResp
import com.example.alexl.dvceicd.http.resq.UserInfo
import com.example.alexl.dvceicd.main.MyApplication

class AboutRepository: BaseRepository() {
    /**
     *获取用户信息
     */
    suspend fun getUserInfo (userInfo:UserInfo): DataResult<UserInfoResp> {
        return safeApiResult(
            call = { getUserInfoResp(userInfo) },
            errorMessage = MyApplication._context!!.getString(R.string.FragmentAbout_BR_errorMessage)
        )
    }

    /**
     *获取用户信息网络请求
     */
    private suspend fun getUserInfoResp(userInfo: UserInfo): DataResult<UserInfoResp> {
        // Token and user id are read from DDKService on every call, so a fresh login is picked up
        // without rebuilding the repository.
        return executeResponse(
            DDKNetWork.apiService.getUserInfo(
                DDKService.token,
                DDKService.userid,
                userInfo
            )
        )
    }



}
