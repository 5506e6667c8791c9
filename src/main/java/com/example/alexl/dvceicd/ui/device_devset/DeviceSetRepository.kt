/*
 * Renames and unbinds a device through the backend, each as a suspend call returning DataResult.
 * Each public method loads a localized error message and hands safeApiResult a lambda wrapping its
 * private request method, so the network call runs inside that wrapper. The private methods read
 * the token and userid from DDKService at call time and pass them with the request body to
 * DDKNetWork.apiService.
 */
package com.example.alexl.dvceicd.ui.device_devset

import androidx.annotation.Nullable
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.OnlyDevId
import com.example.alexl.dvceicd.http.resq.SetDevName
import com.example.alexl.dvceicd.main.MyApplication

class DeviceSetRepository : BaseRepository(){
    suspend fun setDevName(name: SetDevName): DataResult<Nullable>
    {
        // The !! throws NullPointerException if MyApplication._context is still null, so this must
        // not run before it is set.
        val errorMessage= MyApplication._context!!.getString(R.string.DeviceSetRepository_setDevName_errorMessage)
        return safeApiResult(call = { requestSetDevName(name) }, errorMessage = errorMessage)
    }
    private suspend fun  requestSetDevName( name: SetDevName): DataResult<Nullable>
    {
        // Read on every request rather than cached, so the current session's values are sent.
        val token = DDKService.token
        val userid =DDKService.userid
        val response =DDKNetWork.apiService.setdevName(token,userid,name)
        return executeResponse(response)
    }
    suspend fun unBindDev(onlyDevId: OnlyDevId): DataResult<Nullable>
    {
        val errorMessage= MyApplication._context!!.getString(R.string.DeviceSetRepository_unBindDev_errorMessage)
        return safeApiResult(call = { requestUnBindDev(onlyDevId) }, errorMessage = errorMessage)
    }

    private suspend fun  requestUnBindDev( onlyDevId: OnlyDevId): DataResult<Nullable>
    {
        val token = DDKService.token
        val userid =DDKService.userid
        val response =DDKNetWork.apiService.unBindDev(token,userid,onlyDevId)

        return executeResponse(response)
    }
}
