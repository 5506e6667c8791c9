/*
 * Fetches a device's share users and removes a share over the network. Each public call hands its
 * matching Resp function to safeApiResult along with a localized failure message. The Resp
 * function sends the request with the token and user id from DDKService and passes the response to
 * executeResponse.
 */
package com.example.alexl.dvceicd.ui.sharelist

import androidx.annotation.Nullable
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetShareUsersResp
import com.example.alexl.dvceicd.http.resq.GetShareUsers
import com.example.alexl.dvceicd.http.resq.UnbindShareDev
import com.example.alexl.dvceicd.main.MyApplication

class ShareListRepository : BaseRepository() {


    /**
     * 获取共享账号
     * @return 共享账号
     */
    suspend fun getShareUser(getShareUsers: GetShareUsers): DataResult<out List<GetShareUsersResp>> {
        return safeApiResult(
            call = { getShareUserResp(getShareUsers) },
            errorMessage = MyApplication._context!!.getString(R.string.ShareListRepository_getShareUser_Fail)
        )
    }
    suspend fun getShareUserResp(getShareUsers: GetShareUsers)
            : DataResult<out List<GetShareUsersResp>> =
        executeResponse(
            DDKNetWork.apiService.getShareUsers(DDKService.token,DDKService.userid,getShareUsers))


    /**
     * 解除分享
     */
    suspend fun unBindUserDev(unbindShareDev:UnbindShareDev): DataResult<Nullable> {
        return safeApiResult(
            call = { unBindUserDevResp(unbindShareDev) },
            errorMessage = MyApplication._context!!.getString(R.string.ShareListRepository_uBinUserDev_Fail)
        )
    }
    suspend fun unBindUserDevResp(unbindShareDev:UnbindShareDev): DataResult<Nullable> =
        executeResponse(
            DDKNetWork.apiService.unBindShareDev(DDKService.token,DDKService.userid,unbindShareDev))



}
