/*
 * Wraps the register-settings endpoints of the network API as suspend functions that each return a
 * DataResult. Every public method passes safeApiResult a lambda over its private request method
 * and a localized failure message. The private method calls DDKNetWork.apiService with
 * DDKService.token, DDKService.userid and the request body, then hands the response to
 * executeResponse. The class holds no state of its own.
 */
package com.example.alexl.dvceicd.ui.device_regset

import androidx.annotation.Nullable
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetWarnConfResp
import com.example.alexl.dvceicd.http.resp.RegResp
import com.example.alexl.dvceicd.http.resp.SetWarnConf
import com.example.alexl.dvceicd.http.resq.GetReg
import com.example.alexl.dvceicd.http.resq.GetWarnConf
import com.example.alexl.dvceicd.http.resq.SetIndex
import com.example.alexl.dvceicd.http.resq.SetReg
import com.example.alexl.dvceicd.http.resq.SetRegName
import com.example.alexl.dvceicd.http.resq.SetRegUnit
import com.example.alexl.dvceicd.main.MyApplication

class RegSetRepository:BaseRepository() {

    /**
     * The errorMessage argument is evaluated before safeApiResult runs, so MyApplication._context
     * must already be set. If it is null, the !! throws NullPointerException from this method
     * instead of yielding a failed DataResult.
     */
    suspend fun getReg(reg: GetReg):DataResult<RegResp> {
        return safeApiResult(call = {requestGetReg(reg)}
            ,errorMessage = MyApplication._context!!.getString(R.string.RegSetRepository_getRegFail))
    }

    private suspend fun requestGetReg(reg: GetReg): DataResult<RegResp> {
        // Token and user id are read from DDKService at the moment of each request, so a value
        // changed between calls is used by the next call.
        var result = DDKNetWork.apiService.getreg(DDKService.token,DDKService.userid,reg)
        return executeResponse(result)
    }
    suspend fun setReg(reg: SetReg):DataResult<RegResp> {
        return safeApiResult(call = {requestSetReg(reg)}
            ,errorMessage = MyApplication._context!!.getString(R.string.RegSetRepository_setRegFail))

    }

    private suspend fun requestSetReg(reg: SetReg): DataResult<RegResp> {
        var result = DDKNetWork.apiService.setreg(DDKService.token,DDKService.userid,reg)
        return executeResponse(result)
    }
    /**
     * Calls whose response carries no payload are typed DataResult<Nullable>, with the annotation
     * class used only as a type argument.
     */
    suspend fun setRegName(name:SetRegName):DataResult<Nullable>{
        return safeApiResult(call = {requestSetRegName(name)}
            ,errorMessage = MyApplication._context!!.getString(R.string.RegSetRepository_setRegNameFail))
    }
    private suspend fun requestSetRegName(name:SetRegName):DataResult<Nullable>{
        var result = DDKNetWork.apiService.setRegName(DDKService.token,DDKService.userid,name)
        return executeResponse(result)
    }
    suspend fun setRegUnit(unit:SetRegUnit):DataResult<Nullable>{
        return safeApiResult(call = {requestSetRegUnit(unit)}
            ,errorMessage = MyApplication._context!!.getString(R.string.RegSetRepository_setRegUnitFail))
    }
    private suspend fun requestSetRegUnit(unit:SetRegUnit):DataResult<Nullable>{
        var result = DDKNetWork.apiService.setRegUnit(DDKService.token,DDKService.userid,unit)
        return executeResponse(result)
    }
    suspend fun getWarnConf(conf:GetWarnConf):DataResult<GetWarnConfResp>{
        return safeApiResult(call = {requestWarnConf(conf)}
            ,errorMessage = MyApplication._context!!.getString(R.string.RegSetRepository_getWarnConfFail))
    }
    /**
     * Overload for reads; sends the request through apiService.getWarnConf.
     */
    private suspend fun requestWarnConf(conf:GetWarnConf):DataResult<GetWarnConfResp>{
        var result = DDKNetWork.apiService.getWarnConf(DDKService.token,DDKService.userid,conf)
        return executeResponse(result)
    }
    suspend fun setWarnConf(conf:SetWarnConf):DataResult<Nullable>{
        // Overload resolution picks requestWarnConf by argument type: a SetWarnConf here selects
        // the version below that calls setWarnConf, not the read overload above.
        return safeApiResult(call = {requestWarnConf(conf)}
            ,errorMessage = MyApplication._context!!.getString(R.string.RegSetRepository_setWarnConfFail))
    }
    /**
     * Differs from the read overload only in parameter and result types, and that alone keeps
     * setWarnConf and getWarnConf on separate endpoints.
     */
    private suspend fun requestWarnConf(conf:SetWarnConf):DataResult<Nullable>{
        var result = DDKNetWork.apiService.setWarnConf(DDKService.token,DDKService.userid,conf)
        return executeResponse(result)
    }
    /**
     * Follows the same wrapper pattern as the other setters, passing the SetIndex body straight
     * through to apiService.setRegIndex.
     */
    suspend fun setRegIndex(setIndex: SetIndex):DataResult<Nullable>{
        return safeApiResult(call={requestSetRegIndex(setIndex)},
            errorMessage = MyApplication._context!!.getString(R.string.RegSetRepository_setIndexFail))
    }
    private suspend fun requestSetRegIndex(setIndex: SetIndex):DataResult<Nullable>{
        val result = DDKNetWork.apiService.setRegIndex(DDKService.token,DDKService.userid,setIndex)
        return executeResponse(result)
    }
}
