/*
 * Loads a device's status history off the main thread and publishes it through LiveData: successes
 * are flattened into `historyData`, and failures go to `uiStatus` with the error text.
 */
package com.example.alexl.dvceicd.ui.device_status

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.Value
import com.example.alexl.dvceicd.http.resq.GetDeviceStatusHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceHistoryViewModel : ViewModel() {

    private val repository: DeviceHistoryRepository by lazy { DeviceHistoryRepository() }

    // 状态变化记录, 最新的在前
    val historyData = MutableLiveData<List<Value>>()
    val uiStatus = MutableLiveData<UIStatusModel>()

    fun getStatusHistory(history: GetDeviceStatusHistory) {
        // `postValue` is needed because the coroutine runs on Dispatchers.Default, not on the main
        // thread.
        viewModelScope.launch(Dispatchers.Default) {
            when (val result = repository.getStatusHistory(history)) {
                is DataResult.Success -> {
                    Log.e("成功信息", "获取设备状态历史")
                    // Flattens every entry's values into one list in server order, then reverses
                    // it; for example, datas [[a,b],[c]] becomes [c,b,a].
                    historyData.postValue(result.data.datas.flatMap { it.values }.reversed())
                }
                is DataResult.Error -> {
                    Log.e("错误信息", "获取设备状态历史")
                    uiStatus.postValue(UIStatusModel(false, result.exception))
                }
            }
        }
    }
}
