/*
 * Turns a history request into a DataResult by handing the network call and a localized failure
 * message to helpers inherited from BaseRepository.
 */
package com.example.alexl.dvceicd.ui.linechart_list

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetDataHistoryResp
import com.example.alexl.dvceicd.http.resq.GetDataHistory
import com.example.alexl.dvceicd.main.MyApplication

class RelayLogRepository : BaseRepository() {

    suspend fun getDataHistory(getDataHistory: GetDataHistory): DataResult<GetDataHistoryResp> {
        // MyApplication._context must be set; if it is null, this line throws before any request
        // is made.
        val error = MyApplication._context!!.getString(R.string.LineChartActivity_getDataFail)
        return safeApiResult(call = {requestGetDataHistory(getDataHistory)},errorMessage = error)
    }

    private suspend fun requestGetDataHistory(getDataHistory: GetDataHistory): DataResult<GetDataHistoryResp>{
        // The token and user ID are read from DDKService on every call, so updated values apply to
        // the next request.
        return executeResponse(DDKNetWork.apiService.getDataHistory(DDKService.token,DDKService.userid,getDataHistory))
    }
}
