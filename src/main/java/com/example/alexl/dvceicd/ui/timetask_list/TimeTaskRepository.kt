/*
 * Wraps the timer-task list and delete calls of DDKNetWork.apiService. Each public suspend method
 * hands safeApiResult a private call and a localized failure message. The private call sends the
 * current DDKService token and userid with the request and passes the response to executeResponse.
 * Both methods read MyApplication._context with !!, so the application context must be set before
 * any call.
 */
package com.example.alexl.dvceicd.ui.timetask_list

import androidx.annotation.Nullable

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetTimeTaskResp
import com.example.alexl.dvceicd.http.resq.DelTimerTask
import com.example.alexl.dvceicd.http.resq.GetTimeTask
import com.example.alexl.dvceicd.main.MyApplication

class TimeTaskRepository : BaseRepository() {
    suspend fun getTimeTask(task: GetTimeTask): DataResult<GetTimeTaskResp> {
        return safeApiResult(call = { getTimeTaskResp(task) }, errorMessage =
                          MyApplication._context!!.getString(R.string.TimeTaskRepository_getTimeTask_fail))
    }

    /**
     * Token and userid are read at call time, so the next request picks up changed credentials.
     */
    private suspend fun getTimeTaskResp(task: GetTimeTask) = executeResponse(DDKNetWork.apiService.gettimertask(
            DDKService.token,
            DDKService.userid,
            task
    ))

    suspend fun delTimerTask(task: DelTimerTask): DataResult<Nullable> {
        return safeApiResult(call = { delTimerTaskResp(task) }, errorMessage =
                          MyApplication._context!!.getString(R.string.TimeTaskRepository_delTimerTask_fail))
    }

    private suspend fun delTimerTaskResp(task: DelTimerTask) = executeResponse(
    DDKNetWork.apiService.delTimerTask(
            DDKService.token,
            DDKService.userid,
            task
    ))
}
