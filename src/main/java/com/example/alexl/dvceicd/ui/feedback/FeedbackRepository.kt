/*
 * Sends a FeedBack object to the HTTP API with the current token and userid. It converts the
 * response through `executeResponse` and wraps the call in `safeApiResult` with a localized
 * failure message.
 */
package com.example.alexl.dvceicd.ui.feedback

import androidx.annotation.Nullable
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.FeedBack
import com.example.alexl.dvceicd.main.MyApplication

class FeedbackRepository : BaseRepository(){
    /**
     * The result carries no useful payload; the caller only checks Success versus Error.
     */
    suspend fun feedBack(feedBack: FeedBack): DataResult<Nullable> {
        return safeApiResult({ requestFeedBack(feedBack) }, MyApplication._context!!.getString(R.string.FeedbackRepository_feedBack_fail))
    }

    private suspend fun requestFeedBack(feedBack: FeedBack):DataResult<Nullable> {
        val response = DDKNetWork.apiService.feedBack(DDKService.token, DDKService.userid,feedBack)
        return executeResponse(response)
    }
}
