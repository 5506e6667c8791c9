/*
 * Starts the rename and unbind requests from the UI and reports each outcome as a UIStatusModel.
 * The outcome carries a success flag and a message. Each action has its own LiveData, so screens
 * observe renaming and unbinding separately. The repository suspends inside viewModelScope, so
 * requests are cancelled when the ViewModel is cleared.
 */
package com.example.alexl.dvceicd.ui.device_devset

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.OnlyDevId
import com.example.alexl.dvceicd.http.resq.SetDevName
import com.example.alexl.dvceicd.main.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceSetViewModel : ViewModel(){
    /**
     * Created on first use and then shared by both actions.
     */
    private val repository:DeviceSetRepository by lazy { DeviceSetRepository() }
    val uBindUiStatus = MutableLiveData<UIStatusModel>()
    val devNameUiStatus = MutableLiveData<UIStatusModel>()

    fun setDevName(name:SetDevName) {
        // Runs on the main thread, so setDevName returns at once without waiting for the result.
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.setDevName(name)
            if(result is DataResult.Success)
            {
                Log.e("修改设备名称：","成功")
                val message = MyApplication._context!!.getString(R.string.DeviceSetViewModel_setDevName_success)
                devNameUiStatus.postValue(UIStatusModel(true,message))
            }
            // Not an else branch: if result is neither Success nor Error, nothing is posted and
            // observers see no change.
            if(result is DataResult.Error)
            {
                Log.e("修改设备名称：",result.exception)
                val message = MyApplication._context!!.getString(R.string.DeviceSetViewModel_setDevName_fail)
                // A failed rename always shows the fixed resource message, while result.exception
                // only goes to the log.
                devNameUiStatus.postValue(UIStatusModel(false,message))
            }
        }
    }

    fun unBindDev(onlyDevId: OnlyDevId) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.unBindDev(onlyDevId)
            if(result is DataResult.Success)
            {
                Log.e("解绑设备：","成功")
                val message = MyApplication._context!!.getString(R.string.DeviceSetViewModel_unBindDev_success)
                uBindUiStatus.postValue(UIStatusModel(true,message))
            }
            if(result is DataResult.Error)
            {
                Log.e("解绑设备：",result.exception)
                // Unlike renaming, a failed unbind posts result.exception itself, a String here,
                // as the user-facing message instead of a resource text.
                uBindUiStatus.postValue(UIStatusModel(false,result.exception))
            }
        }
    }
}
