/*
 * Asks the server whether a phone number is registered: checkPhone reads the failure text through
 * MyApplication._context, which must already be set, and passes it with the request to
 * safeApiResult. The request hands checkPhoneNum's response to executeResponse.
 */
package com.example.alexl.dvceicd.ui.login

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.Phone
import com.example.alexl.dvceicd.main.MyApplication

class LoginRepository : BaseRepository() {

    // 检验手机号 是否注册
    suspend fun checkPhone(phone: Phone): DataResult<Int> {
        val errorMsg = MyApplication._context!!.getString(R.string.LoginWayRepository_numberRegister)
        return safeApiResult({ requestCheckPhone(phone) }, errorMsg)
    }

    private suspend fun requestCheckPhone(phone: Phone): DataResult<Int> {
        return executeResponse(DDKNetWork.apiService.checkPhoneNum(phone))
    }
}
