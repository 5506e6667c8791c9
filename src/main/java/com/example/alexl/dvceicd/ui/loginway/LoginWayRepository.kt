/*
 * Wraps the login and registration network calls, each as a public suspend method paired with a
 * private one. The public method reads a localized failure message from the application context
 * and passes it to safeApiResult along with a lambda that calls the private method. The private
 * method calls the matching DDKNetWork.apiService endpoint and hands the response to
 * executeResponse. The class holds no state between calls.
 */
package com.example.alexl.dvceicd.ui.loginway

import androidx.annotation.Nullable
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.LoginResp
import com.example.alexl.dvceicd.http.resq.Phone
import com.example.alexl.dvceicd.http.resq.PwdLogin
import com.example.alexl.dvceicd.http.resq.SmsLogin
import com.example.alexl.dvceicd.main.MyApplication

class LoginWayRepository: BaseRepository( ) {


    suspend fun login(pwdLogin: PwdLogin): DataResult<LoginResp> {
        // The message is read before any request is made, so if MyApplication._context is null the
        // !! throws here and no network call happens.
        val errorMsg = MyApplication._context!!.getString(R.string.LoginWayActivity_LoginFail)

        // The request is passed as a lambda rather than run here, so it executes only when
        // safeApiResult invokes it.
        return safeApiResult({requestLoginResp(pwdLogin)},errorMsg)
    }
    // 密码登录请求方法
    private suspend fun requestLoginResp(pwdLogin: PwdLogin): DataResult<LoginResp> {
        return executeResponse(DDKNetWork.apiService.pwdlogin(pwdLogin))
    }


    suspend fun getLoginCode(phone: Phone):DataResult<Nullable>{
        // getRegisterSMS uses this same failure text, so both SMS code requests report identical
        // errors.
        val errorMsg = MyApplication._context!!.getString(R.string.LoginWayRepository_getSmsFail)
        return safeApiResult({requestGetLoginCode(phone)},errorMsg)
    }
    // 获取登录的短信验证码请求方法
    private suspend fun requestGetLoginCode(phone:Phone):DataResult<Nullable>
    {
        return executeResponse (DDKNetWork.apiService.getLoginCode(phone))
    }




    suspend fun smsLogin(smsLogin:SmsLogin):DataResult<LoginResp>{
        val errorMsg = MyApplication._context!!.getString(R.string.LoginWayRepository_smsLoginFail)
        return safeApiResult({requestSmsLogin(smsLogin)},errorMsg)
    }
    // 短信登录的请求方法
    private suspend fun requestSmsLogin(smsLogin:SmsLogin):DataResult<LoginResp>
    {
        return executeResponse (DDKNetWork.apiService.smsLogin(smsLogin))
    }

    // 检验手机号 是否注册
    suspend fun checkPhone(phone:Phone):DataResult<Int>{
        val errorMsg = MyApplication._context!!.getString(R.string.LoginWayRepository_numberRegister)
        return safeApiResult({requestCheckPhone(phone)},errorMsg)
    }
    private suspend fun requestCheckPhone(phone:Phone):DataResult<Int>{
        return executeResponse (DDKNetWork.apiService.checkPhoneNum(phone))
    }

    // 注册短信验证码
    suspend fun getRegisterSMS(phone: Phone):DataResult<Nullable>{
        val errorMsg = MyApplication._context!!.getString(R.string.LoginWayRepository_getSmsFail)
        return safeApiResult({requestGetRegisterSMS(phone)},errorMsg)
    }
    private suspend fun requestGetRegisterSMS(phone: Phone):DataResult<Nullable>{
        // Registration codes come from the getRegistCode endpoint, which is separate from the
        // login code endpoint used by requestGetLoginCode.
        return executeResponse (DDKNetWork.apiService.getRegistCode(phone))
    }



}
