/*
 * Fetches device records for a list of IDs from the remote API, sending the token and user ID held
 * in DDKService. getDevId hands the request to safeApiResult as a lambda with an empty message
 * string, and requestGetDevice passes the raw response through executeResponse.
 */
package com.example.alexl.dvceicd.ui.camera

import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.GetAllDev
import com.example.alexl.dvceicd.http.resq.IDList

class VideoRepository : BaseRepository() {
    suspend fun getDevId(ids:IDList): DataResult<List<GetAllDev>> {
        return safeApiResult({requestGetDevice(ids)},"")
    }
    suspend fun requestGetDevice(ids:IDList):DataResult<List<GetAllDev>>{
        val response = DDKNetWork.apiService.getDev(DDKService.token,DDKService.userid,ids)
        return executeResponse(response)
    }
}
