/*
 * Sends add and update timer-task requests, each tagged with the token and user id held in
 * DDKService. Every public call passes its request to safeApiResult along with a localized failure
 * message, and the private helper it delegates to hands the API call's response to
 * executeResponse. Both public calls return a DataResult of GetTimeTaskResp.
 */
package com.example.alexl.dvceicd.ui.timetask_add

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetTimeTaskResp
import com.example.alexl.dvceicd.http.resq.AddTimerTask
import com.example.alexl.dvceicd.main.MyApplication

class TimeTaskAddRepository : BaseRepository() {
    /**
     * The failure text is read from MyApplication._context before the request is sent, so the !!
     * throws if the context is not yet set.
     */
    suspend fun addTimeTask(addTimerTask:AddTimerTask): DataResult<GetTimeTaskResp> =
        safeApiResult(
            { addTimeTaskResp(addTimerTask) },
            MyApplication._context!!.getString(R.string.TimeTaskAddActivity_addTimeTask_fail)
        )

    /**
     * DDKService.token and userid are read on each call, so the values current at that moment go
     * out with the request.
     */
    private suspend fun addTimeTaskResp(addTimerTask:AddTimerTask): DataResult<GetTimeTaskResp> =
        executeResponse(DDKNetWork.apiService.addTimerTask(DDKService.token ,DDKService.userid ,addTimerTask ))



    /**
     * Updates reuse the AddTimerTask request type and the same result type as additions.
     */
    suspend fun updateTimerTask(addTimerTask:AddTimerTask): DataResult<GetTimeTaskResp> =
        safeApiResult(
            { updateTimerTaskResp(addTimerTask) },
            MyApplication._context!!.getString(R.string.TimeTaskAddActivity_updateTimerTask_fail)
        )

    private suspend fun updateTimerTaskResp(addTimerTask:AddTimerTask): DataResult<GetTimeTaskResp> =
        executeResponse(DDKNetWork.apiService.updateTimerTask(DDKService.token ,DDKService.userid ,addTimerTask ))


}
