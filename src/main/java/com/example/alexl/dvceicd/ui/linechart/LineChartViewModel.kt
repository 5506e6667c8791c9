/*
 * Loads line-chart history off the main thread and publishes the outcome as LiveData for the UI to
 * observe. getDataHistory launches a coroutine on Dispatchers.Default that calls the lazily
 * created repository. It then switches to Main and posts a UIStatus to historyResp: succ true with
 * the response on success, or false with null on error. Observers receive only the most recent
 * posted status.
 */
package com.example.alexl.dvceicd.ui.linechart

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetDataHistoryResp
import com.example.alexl.dvceicd.http.resq.GetDataHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LineChartViewModel : ViewModel() {

    // line_chart repository
    internal val repository : LineChartRepository by lazy { LineChartRepository() }

    public data class UIStatus(
        val succ : Boolean,
        val resp : GetDataHistoryResp?
    )

    // 获取历史报表数据返回状态信息
    var historyResp : MutableLiveData<UIStatus> = MutableLiveData()

    fun getDataHistory(getDataHistory: GetDataHistory){
        try {
            // The coroutine is tied to viewModelScope, so it is cancelled when this ViewModel is
            // cleared.
            viewModelScope.launch(Dispatchers.Default) {
                val ret = repository.getDataHistory(getDataHistory)
                withContext(Dispatchers.Main) {
                    if (ret is DataResult.Success) {
                        Log.e("成功信息", "获取历史数据")
                        // A Success whose data is null builds no UIStatus, so nothing is posted
                        // for that case.
                        ret.data?.let { UIStatus(true, it) }?.let { historyResp.postValue(it) }
                    }
                    if (ret is DataResult.Error) {
                        Log.e("错误信息", "获取历史数据")
                        // Errors post a failed status with a null response, so observers must
                        // check succ before reading resp.
                        UIStatus(false, null).let { historyResp.postValue(it) }
                    }
                }
            }
        } catch (e: Exception){

        }
    }
}
