/*
 * Declares the backend API as a Retrofit interface: every method is a suspend POST whose relative
 * path resolves against the base URL set in DDKNetWork, whose @Body object Gson writes as JSON,
 * and whose reply Gson parses into a BaseResult. Authenticated calls take the session token and
 * user id as arguments and send them as the token and userid headers; the phone, login, register
 * and token-check calls send neither. Callers must invoke these from a coroutine; a non-2xx status
 * surfaces as an HttpException, and a network failure or the ten-second call timeout as an
 * IOException.
 */
package com.example.alexl.dvceicd.http

import androidx.annotation.Nullable

import com.alex.testhttp.getwarn.model.BaseResult
import com.example.alexl.dvceicd.data.PushData
import com.example.alexl.dvceicd.data.RefreshData
import com.example.alexl.dvceicd.http.resp.DeviceHistoryDatas
import com.example.alexl.dvceicd.http.resp.GetDataHistoryResp
import com.example.alexl.dvceicd.http.resp.GetShareCodeResp
import com.example.alexl.dvceicd.http.resp.GetShareUsersResp
import com.example.alexl.dvceicd.http.resp.GetTimeTaskResp
import com.example.alexl.dvceicd.http.resp.GetWarnConfResp
import com.example.alexl.dvceicd.http.resp.LoginResp
import com.example.alexl.dvceicd.http.resp.RegResp
import com.example.alexl.dvceicd.http.resp.SetWarnConf
import com.example.alexl.dvceicd.http.resp.UserInfoResp
import com.example.alexl.dvceicd.http.resq.AddTimerTask
import com.example.alexl.dvceicd.http.resq.BindDev
import com.example.alexl.dvceicd.http.resq.CheckToken
import com.example.alexl.dvceicd.http.resq.CtrlAll
import com.example.alexl.dvceicd.http.resq.DelTimerTask
import com.example.alexl.dvceicd.http.resq.FeedBack
import com.example.alexl.dvceicd.http.resq.GetAllDev
import com.example.alexl.dvceicd.http.resq.GetDataHistory
import com.example.alexl.dvceicd.http.resq.GetDeviceStatusHistory
import com.example.alexl.dvceicd.http.resq.GetReg
import com.example.alexl.dvceicd.http.resq.GetShareUsers
import com.example.alexl.dvceicd.http.resq.GetTimeTask
import com.example.alexl.dvceicd.http.resq.GetWarnConf
import com.example.alexl.dvceicd.http.resq.IDList
import com.example.alexl.dvceicd.http.resq.OnlyDevId
import com.example.alexl.dvceicd.http.resq.Phone
import com.example.alexl.dvceicd.http.resq.PushToken
import com.example.alexl.dvceicd.http.resq.PwdLogin
import com.example.alexl.dvceicd.http.resq.RefreshDev
import com.example.alexl.dvceicd.http.resq.Register
import com.example.alexl.dvceicd.http.resq.SetDevName
import com.example.alexl.dvceicd.http.resq.SetIndex
import com.example.alexl.dvceicd.http.resq.SetReg
import com.example.alexl.dvceicd.http.resq.SetRegName
import com.example.alexl.dvceicd.http.resq.SetRegUnit
import com.example.alexl.dvceicd.http.resq.SetUserName
import com.example.alexl.dvceicd.http.resq.SmsLogin
import com.example.alexl.dvceicd.http.resq.UnbindShareDev
import com.example.alexl.dvceicd.http.resq.UserInfo

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit generates the implementation at runtime through retrofit.create in DDKNetWork; the
 * annotations on each method are the whole request definition, so editing a path string changes
 * which endpoint is called.
 */
interface DDKService {


    @POST("api/v2/usr/deltimertask")
    suspend fun delTimerTask(@Header("token") token: String, @Header("userid") userid: String, @Body delTimerTask: DelTimerTask): BaseResult<Nullable>

    /**
     * Reads timer tasks for the GetTimeTask body; addTimerTask and updateTimerTask below return
     * this same GetTimeTaskResp type, so one reply handler can serve all three.
     */
    @POST("api/v2/usr/gettimertask")
    suspend fun gettimertask(@Header("token") token: String, @Header("userid") userid: String, @Body getTimeTask: GetTimeTask): BaseResult<GetTimeTaskResp>


    @POST("api/v2/usr/getuserinfo")
    suspend fun getUserInfo(@Header("token") token: String, @Header("userid") userid: String, @Body getUserInfo: UserInfo): BaseResult<UserInfoResp>

    @POST("api/v2/usr/addtimertask")
    suspend fun addTimerTask(@Header("token") token: String, @Header("userid") userid: String, @Body addTimerTask: AddTimerTask): BaseResult<GetTimeTaskResp>

    /**
     * Takes the same AddTimerTask body and returns the same result type as addTimerTask; only the
     * request path differs between the two.
     */
    @POST("api/v2/usr/updatetimertask")
    suspend fun updateTimerTask(@Header("token") token: String, @Header("userid") userid: String, @Body addTimerTask: AddTimerTask): BaseResult<GetTimeTaskResp>

    @POST("api/v2/usr/setusername")
    suspend fun setUserName(@Header("token") token: String, @Header("userid") userid: String, @Body setUserName: SetUserName): BaseResult<Nullable>

    /**
     * Sends only the Phone body with no token or userid header, as getLoginCode and checkPhoneNum
     * also do, so it can be called before any session exists.
     */
    @POST("api/v2/usr/getregistcode")
    suspend fun getRegistCode(@Body checkPhone: Phone): BaseResult<Nullable>

    @POST("api/v2/usr/getlogincode")
    suspend fun getLoginCode(@Body checkPhone: Phone): BaseResult<Nullable>

    /**
     * Returns LoginResp, the same result type as pwdlogin and register, and like them needs no
     * session headers.
     */
    @POST("api/v2/usr/smslogin")
    suspend fun smslogin(@Body smsLogin: SmsLogin): BaseResult<LoginResp>


    @POST("api/v2/usr/pwdlogin")
    suspend fun pwdlogin(@Body pwdLogin: PwdLogin): BaseResult<LoginResp>



    @POST("api/v2/usr/setdevname")
    suspend fun setdevName(@Header("token") token: String, @Header("userid") userid: String, @Body setDevName: SetDevName): BaseResult<Nullable>

    /**
     * Carries no headers, so whatever it checks has to travel inside the CheckToken body.
     */
    @POST("api/v2/usr/checktoken")
    suspend fun checkToken(@Body checkToken: CheckToken): BaseResult<Nullable>

    @POST("api/v2/usr/RegistPushToken")
    suspend fun registPushToken(@Header("token") token: String, @Header("userid") userid: String, @Body pushToken: PushToken): BaseResult<Nullable>

    @POST("api/v2/usr/getalldev")
    suspend fun getalldev(@Header("token") token: String, @Header("userid") userid: String): BaseResult<List<GetAllDev>>

    /**
     * Returns the same List<GetAllDev> type as getalldev but takes an IDList body.
     */
    @POST("api/v2/usr/getdev")
    suspend fun getDev(@Header("token") token: String, @Header("userid") userid: String, @Body ids: IDList): BaseResult<List<GetAllDev>>

    /**
     * getreg and setreg both return RegResp, so a read reply and a write reply can be handled by
     * the same code.
     */
    @POST("api/v2/usr/getreg")
    suspend fun getreg(@Header("token") token: String, @Header("userid") userid: String, @Body getreg: GetReg): BaseResult<RegResp>

    /**
     * The reply data is parsed as PushData from the data package rather than as one of the resp
     * classes.
     */
    @POST("api/v2/usr/ctrlall")
    suspend fun ctrlAll(@Header("token") token: String, @Header("userid") userid: String, @Body ctrlAll: CtrlAll): BaseResult<PushData>

    /**
     * Posts to the same path as smslogin with the same body and result types, so both methods send
     * identical requests.
     */
    @POST("api/v2/usr/smslogin")
    suspend fun smsLogin(@Body smsLogin: SmsLogin): BaseResult<LoginResp>

    @POST("api/v2/usr/getwarnconf")
    suspend fun getWarnConf(@Header("token") token: String, @Header("userid") userid: String, @Body getWarnConf: GetWarnConf): BaseResult<GetWarnConfResp>

    @POST("api/v2/usr/setwarnconf")
    suspend fun setWarnConf(@Header("token") token: String, @Header("userid") userid: String, @Body setWarnConf: SetWarnConf): BaseResult<Nullable>

    /**
     * Both history calls sit under api/v2/data rather than api/v2/usr; getDataHistory parses into
     * GetDataHistoryResp, while getStatusHistory parses into DeviceHistoryDatas.
     */
    @POST("api/v2/data/getdatahistory")
    suspend fun getDataHistory(@Header("token") token: String, @Header("userid") userid: String, @Body getDataHistory: GetDataHistory): BaseResult<GetDataHistoryResp>

    @POST("api/v2/data/getstatushistory")
    suspend fun getStatusHistory(@Header("token") token: String, @Header("userid") userid: String, @Body getDeviceStatusHistory: GetDeviceStatusHistory): BaseResult<DeviceHistoryDatas>

    /**
     * The reply data is parsed as a list, one GetShareUsersResp per entry.
     */
    @POST("api/v2/usr/getshareusers")
    suspend fun getShareUsers(@Header("token") token: String, @Header("userid") userid: String, @Body getShareUsers: GetShareUsers): BaseResult<List<GetShareUsersResp>>

    @POST("api/v2/usr/binddev")
    suspend fun bindDev(@Header("token") token: String, @Header("userid") userid: String, @Body bindDev: BindDev): BaseResult<Nullable>

    @POST("api/v2/usr/unbindsharedev")
    suspend fun unBindShareDev(@Header("token") token: String, @Header("userid") userid: String, @Body unbindShareDev: UnbindShareDev): BaseResult<Nullable>

    /**
     * getsharecode and refreshShareCode share the OnlyDevId body and the GetShareCodeResp result,
     * and bindShareDev takes a GetShareCodeResp as its body, so a code returned here can be sent
     * back unchanged.
     */
    @POST("api/v2/usr/getsharecode")
    suspend fun getsharecode(@Header("token") token: String, @Header("userid") userid: String, @Body onlyDevId: OnlyDevId): BaseResult<GetShareCodeResp>


    @POST("api/v2/usr/refreshsharecode")
    suspend fun refreshShareCode(@Header("token") token: String, @Header("userid") userid: String, @Body onlyDevId: OnlyDevId): BaseResult<GetShareCodeResp>


    /**
     * The body is a response type, so Gson writes every serializable field of GetShareCodeResp
     * into the request JSON.
     */
    @POST("api/v2/usr/bindsharedev")
    suspend fun bindShareDev(@Header("token") token: String, @Header("userid") userid: String, @Body shareCodeResp: GetShareCodeResp): BaseResult<Nullable>

    @POST("api/v2/usr/unbinddev")
    suspend fun unBindDev(@Header("token") token: String, @Header("userid") userid: String, @Body onlyDevId: OnlyDevId): BaseResult<Nullable>

    /**
     * The reply data is parsed as RefreshData from the data package.
     */
    @POST("api/v2/usr/refreshdev")
    suspend fun reFreshDev(@Header("token") token: String, @Header("userid") userid: String, @Body refreshDev: RefreshDev): BaseResult<RefreshData>

    @POST("api/v2/usr/register")
    suspend fun register(@Body register: Register): BaseResult<LoginResp>

    /**
     * The reply data is read as an Int; if the server sends a non-numeric value there, Gson throws
     * while parsing and the exception propagates from this suspend call.
     */
    @POST("api/v2/usr/checkphonenum")
    suspend fun checkPhoneNum(@Body checkPhone: Phone): BaseResult<Int>

    /**
     * Unlike the other setters here, which declare Nullable as their result type argument, setreg
     * returns RegResp, the same type as getreg.
     */
    @POST("api/v2/usr/setreg")
    suspend fun setreg(@Header("token") token: String, @Header("userid") userid: String, @Body regValue: SetReg): BaseResult<RegResp>

    @POST("api/v2/usr/setregunit")
    suspend fun setRegUnit(@Header("token") token: String, @Header("userid") userid: String, @Body setRegUnit: SetRegUnit): BaseResult<Nullable>

    @POST("api/v2/usr/setregname")
    suspend fun setRegName(@Header("token") token: String, @Header("userid") userid: String, @Body setRegName: SetRegName): BaseResult<Nullable>

    @POST("api/v2/usr/setregindex")
    suspend fun  setRegIndex(@Header("token") token: String, @Header("userid") userid: String, @Body setIndex: SetIndex): BaseResult<Nullable>

    @POST("api/v2/usr/feedback")
    suspend fun feedBack(@Header("token") token: String, @Header("userid") userid: String, @Body feedBack: FeedBack): BaseResult<Nullable>

    companion object {
        // Session credentials sent as headers with authenticated requests
        var token = ""
        // Each of these starts empty and is mutable and shared process-wide through the companion;
        // the interface methods take token and userid as parameters and never read these fields,
        // so callers must pass them in themselves.
        var userid = ""
        var deviceToken = ""

        const val BASE_URL = "http://192.168.3.2:5000"
    }

}
