/*
 * Wraps the two registration network calls, the SMS code request and account registration, so that
 * each public suspend method passes a private request lambda and a failure message from string
 * resources to safeApiResult.
 */
package com.example.alexl.dvceicd.ui.register

import androidx.annotation.Nullable
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.LoginResp
import com.example.alexl.dvceicd.http.resq.Phone
import com.example.alexl.dvceicd.http.resq.Register
import com.example.alexl.dvceicd.main.MyApplication

class RegisterRepository : BaseRepository() {


    /**
     * MyApplication._context must be set before this call, because the !! throws
     * NullPointerException otherwise; the message is read before the request lambda is invoked.
     */
    suspend fun getRegisterSMS(phone: Phone): DataResult<Nullable> =
        safeApiResult({ requestGetRegisterSMS(phone) }, MyApplication._context!!.getString(R.string.RegisterRepository_getRegisterSMS_fail))


    private suspend fun requestGetRegisterSMS(phone: Phone): DataResult<Nullable> {
        val result = DDKNetWork.apiService.getRegistCode(phone)
        return executeResponse(result)
    }


    /**
     * This follows the same pattern as getRegisterSMS, but the result carries a LoginResp.
     */
    suspend fun register(register: Register): DataResult<LoginResp> =
        safeApiResult({ requestGetRegister(register) }, MyApplication._context!!.getString(R.string.RegisterRepository_register_fail))


    private suspend fun requestGetRegister(register: Register): DataResult<LoginResp> {
        // The raw service response goes to executeResponse, which builds the DataResult returned
        // here.
        val result = DDKNetWork.apiService.register(register)
        return executeResponse(result)
    }


}
