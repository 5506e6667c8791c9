/*
 * Runs relay history queries on a background coroutine and publishes the outcome as a list of
 * RelayDataItem through the historyResp LiveData. getDataHistory sends the query through the
 * repository, switches to the main dispatcher, and then either turns a successful response into
 * items with setHistoryValue or posts the current list again. addDataHistory runs the same query
 * and only logs the outcome, leaving historyResp unchanged.
 */
package com.example.alexl.dvceicd.ui.linechart_list

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetDataHistoryResp
import com.example.alexl.dvceicd.http.resq.GetDataHistory
import com.example.alexl.dvceicd.ui.linechart_list.adapter.RelayDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RelayLogViewModel : ViewModel() {

    /**
     * Built on the first query, then shared by both query methods.
     */
    private val repository: RelayLogRepository by lazy {
        RelayLogRepository()
    }

    /**
     * Every getDataHistory call ends by posting to it, whether it succeeds or fails.
     */
    var historyResp = MutableLiveData<List<RelayDataItem>>()



    /**
     * 查询获取历史数据
     * @param history GetDataHistory
     */
    fun getDataHistory(history:GetDataHistory){
        try {
            // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch(Dispatchers.Default){
                val result = repository.getDataHistory(history)
                withContext(Dispatchers.Main) {
                    if(result is DataResult.Success) {
                        Log.e("成功信息","获取历史数据")
                        // A success with null data publishes the previous list again, so observers
                        // keep it and stop refreshing.
                        result.data?.let { setHistoryValue(it) } ?: historyResp.postValue(historyResp.value ?: listOf())
                        }
                    if(result is DataResult.Error) {
                        Log.e("错误信息","获取历史数据")
                        // On error the previous list is posted again, or an empty list if there
                        // was none, so observers still get a completion signal.
                        historyResp.postValue(historyResp.value ?: listOf())
                    }
                    }
            }
        }catch (e:Exception){
            
        }
    }


    /**
     * 查询获取历史数据
     * @param history GetDataHistory
     */
    fun addDataHistory(history:GetDataHistory){
        try {
            viewModelScope.launch(Dispatchers.Default){
                val result = repository.getDataHistory(history)
                withContext(Dispatchers.Main) {
                    if(result is DataResult.Success) {
                        Log.e("成功信息","获取历史数据")
                        result.data
                    }
                    if(result is DataResult.Error) {
                        Log.e("错误信息","获取历史数据")
                    }
                }
            }
        }catch (e:Exception){

        }
    }

    /**
     * 将历史数据倒序转换为列表项并发布
     * @param dataHistory GetDataHistoryResp
     */
    private fun setHistoryValue(dataHistory: GetDataHistoryResp){
        val data = mutableListOf<RelayDataItem>()
        // Only the first series in datas is listed, in reverse of the response order; an empty
        // datas list gives an empty list.
        val reverse = dataHistory.datas.firstOrNull()?.values.orEmpty().reversed()
        // For values with times t1, t2, t3, the items come out in the order t3, t2, t1.
        for (value in reverse){
            val item = RelayDataItem()
            item.setValue(value.time,value.value)
            data.add(item)
        }
        // postValue delivers on the main thread, and only the last value survives if several posts
        // arrive before dispatch.
        historyResp.postValue(data)
    }

}
