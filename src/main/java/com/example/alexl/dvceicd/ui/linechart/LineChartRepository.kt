/*
 * Fetches history data for the line chart through the shared API service and returns it as a
 * DataResult. The public suspend method wraps the internal request in safeApiResult, along with a
 * localized failure message. The internal request sends the stored token and user id with each
 * call.
 */
package com.example.alexl.dvceicd.ui.linechart

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetDataHistoryResp
import com.example.alexl.dvceicd.http.resq.GetDataHistory
import com.example.alexl.dvceicd.main.MyApplication

class LineChartRepository : BaseRepository() {
    // 获取历史查询数据
    suspend fun getDataHistory(getDataHistory: GetDataHistory)
            : DataResult<GetDataHistoryResp> {
        // MyApplication._context must already be set when this runs, or the !! throws before any
        // request is made.
        return safeApiResult({ requestGetDataHistory(getDataHistory) }
            , MyApplication._context!!.getString(R.string.LineChartActivity_getDataFail))
    }

    suspend internal fun requestGetDataHistory(data: GetDataHistory): DataResult<GetDataHistoryResp> {
        return executeResponse(
            DDKNetWork.apiService.getDataHistory(DDKService.token, DDKService.userid, data))
    }
}
