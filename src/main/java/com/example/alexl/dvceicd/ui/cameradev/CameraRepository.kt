/*
 * Turns two network requests into DataResult values: fetching devices for a list of ids, and
 * sending a register setting. Each public method hands its private request to safeApiResult along
 * with an error message. Each private method calls the shared API service with the stored token
 * and user id, then passes the response to executeResponse.
 */
package com.example.alexl.dvceicd.ui.cameradev

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.RegResp
import com.example.alexl.dvceicd.http.resq.GetAllDev
import com.example.alexl.dvceicd.http.resq.IDList
import com.example.alexl.dvceicd.http.resq.SetReg
import com.example.alexl.dvceicd.main.MyApplication

class CameraRepository: BaseRepository(){
    suspend fun getDevice(ids: IDList): DataResult<List<GetAllDev>> {
        return safeApiResult(call = { requestGetDevice(ids) }, errorMessage = "")
    }
    private suspend fun requestGetDevice(ids: IDList): DataResult<List<GetAllDev>> {
        // The token and user id are read at call time, so they must already be set.
        val response = DDKNetWork.apiService.getDev(DDKService.token, DDKService.userid,ids)
        return executeResponse(response)
    }

    suspend fun setReg(reg: SetReg): DataResult<RegResp> {
        // The non-null assertion throws if the application context has not yet been stored.
        var errorMessage = MyApplication._context!!.getString(R.string.Fragment_DeviceRepository_ctrlAllFail)
        return safeApiResult(call = { requestSetReg(reg) }, errorMessage= errorMessage)
    }
    private suspend fun requestSetReg(reg: SetReg): DataResult<RegResp> {
        val response = DDKNetWork.apiService.setreg(DDKService.token, DDKService.userid,reg)
        return executeResponse(response)
    }
}
