/*
 * Wraps each device-related server call in a DataResult for the device screens. Every public
 * suspend method passes a private request lambda and a failure message to safeApiResult, which is
 * inherited from BaseRepository. The private method calls DDKNetWork.apiService with the current
 * DDKService token and user id, then hands the response to executeResponse. The class holds no
 * state of its own, so credentials are read again on every request.
 */
package com.example.alexl.dvceicd.ui.device

import androidx.annotation.Nullable
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.PushData
import com.example.alexl.dvceicd.data.RefreshData
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetShareCodeResp
import com.example.alexl.dvceicd.http.resp.RegResp
import com.example.alexl.dvceicd.http.resq.BindDev
import com.example.alexl.dvceicd.http.resq.CtrlAll
import com.example.alexl.dvceicd.http.resq.GetAllDev
import com.example.alexl.dvceicd.http.resq.PushToken
import com.example.alexl.dvceicd.http.resq.RefreshDev
import com.example.alexl.dvceicd.http.resq.SetReg
import com.example.alexl.dvceicd.main.MyApplication

class DeviceRepository : BaseRepository() {
    /**
     * 获取所有设备
     */
    suspend fun getAllDev(): DataResult<List<GetAllDev>> {
        // An empty failure message is passed here, unlike the control and bind calls, which supply
        // a localized string.
        return safeApiResult(call = { requestGetAllDevResp() }, errorMessage = "")
    }

    private suspend fun requestGetAllDevResp(): DataResult<List<GetAllDev>> {
        // The token and userid are read when the request runs, so both must be set before any
        // call, and a change between calls takes effect on the next request.
        val result = DDKNetWork.apiService.getalldev(DDKService.token, DDKService.userid)
        return executeResponse(result)
    }

    /**
     * 设置配网
     */
    suspend fun setReg(reg: SetReg): DataResult<RegResp> {
        // The failure string is resolved while the arguments are evaluated, before safeApiResult
        // starts. If _context is null, the !! throws a NullPointerException that safeApiResult
        // never sees.
        return safeApiResult(call = { requestSetReg(reg) }, MyApplication._context!!.getString(
            R.string.Fragment_DeviceRepository_ctrlAllFail
        ))
    }

    private suspend fun requestSetReg(reg: SetReg): DataResult<RegResp> {
        val result = DDKNetWork.apiService.setreg(DDKService.token, DDKService.userid, reg)
        return executeResponse(result)
    }

    /**
     * 使能全部开开关
     */
    suspend fun ctrlAll(all: CtrlAll): DataResult<PushData> {
        // The same early string lookup applies here: _context must already be set before this is
        // called.
        return safeApiResult(call = { requestCtrlAll(all) }, MyApplication._context!!.getString(
            R.string.Fragment_DeviceRepository_ctrlAllFail
        ))
    }

    private suspend fun requestCtrlAll(all: CtrlAll): DataResult<PushData> {
        val result = DDKNetWork.apiService.ctrlAll(DDKService.token, DDKService.userid, all)
        return executeResponse(result)
    }

    /**
     * 刷新设备开开关状态
     */
    suspend fun refreshDev(dev: RefreshDev): DataResult<RefreshData> {
        // Uses a failure string specific to refreshing, resolved eagerly like the others.
        return safeApiResult(call = { requestRefreshDev(dev) }, MyApplication._context!!.getString(
            R.string.Fragment_DeviceRepository_refreshDevFail
        ))
    }

    private suspend fun requestRefreshDev(dev: RefreshDev): DataResult<RefreshData> {
        val result = DDKNetWork.apiService.reFreshDev(DDKService.token, DDKService.userid, dev)
        return executeResponse(result)
    }

    /**
     * 绑定设备
     */
    suspend fun bindDev(dev: BindDev): DataResult<Nullable> {
        return safeApiResult(call = { requestBindDev(dev) }, MyApplication._context!!.getString(
            R.string.Fragment_DeviceRepository_bindDevFail
        ))
    }

    private suspend fun requestBindDev(dev: BindDev): DataResult<Nullable> {
        val result = DDKNetWork.apiService.bindDev(DDKService.token, DDKService.userid, dev)
        return executeResponse(result)
    }

    /**
     * 用户绑定分享的设备
     */
    suspend fun bindShareDev(getShareCodeResp: GetShareCodeResp): DataResult<Nullable> {
        // The whole GetShareCodeResp object is forwarded to bindShareDev together with the
        // credentials.
        return safeApiResult(call = { requestBindShareDev(getShareCodeResp) }, MyApplication._context!!.getString(
            R.string.Fragment_DeviceRepository_bindShareDevFail
        ))
    }

    private suspend fun requestBindShareDev(getShareCodeResp: GetShareCodeResp): DataResult<Nullable> {
        val result = DDKNetWork.apiService.bindShareDev(DDKService.token, DDKService.userid, getShareCodeResp)
        return executeResponse(result)
    }

    /**
     * 注册设备推送token
     */
    suspend fun getDeviceToken(pushToken: PushToken): DataResult<Nullable> {
        // As with getAllDev, no failure text is supplied for registering the push token.
        return safeApiResult(call = { getDeviceTokenResp(pushToken) }, "")
    }

    private suspend fun getDeviceTokenResp(pushToken: PushToken): DataResult<Nullable> {
        val result = DDKNetWork.apiService.registPushToken(DDKService.token, DDKService.userid, pushToken)
        return executeResponse(result)
    }

}
