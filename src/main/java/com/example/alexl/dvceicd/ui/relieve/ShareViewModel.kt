/*
 * Requests or regenerates a device's share code through ShareRepository inside viewModelScope and
 * publishes each successful response to the observable shareCode LiveData, while errors are only
 * logged. Both calls write the same LiveData, so observers see whichever result arrives last.
 */
package com.example.alexl.dvceicd.ui.relieve

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetShareCodeResp
import com.example.alexl.dvceicd.http.resq.OnlyDevId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareViewModel :ViewModel(){

    /**
     * Built on first use, so a view model that never requests a code never creates the repository.
     */
    private val repository: ShareRepository by lazy {
        ShareRepository()
    }

    val shareCode = MutableLiveData<GetShareCodeResp>()

    fun getShareCode( onlyDevId: OnlyDevId){
        viewModelScope.launch(Dispatchers.Main){
            val result = repository.getShareCode(onlyDevId)

            if(result is DataResult.Success){
                Log.e("获取分享码","成功")
                // postValue delivers the response on the main thread; an Error result leaves
                // shareCode untouched, so observers keep the previous code.
                shareCode.postValue(result.data)
            }

            if(result is DataResult.Error){
                Log.e("获取分享码","失败")
            }
        }
    }

    fun refreshShareCode( onlyDevId: OnlyDevId){
        viewModelScope.launch(Dispatchers.Main){
            val result = repository.refreshShareCode(onlyDevId)

            if(result is DataResult.Success){
                Log.e("重置分享码","成功")
                shareCode.postValue(result.data)
            }

            if(result is DataResult.Error){
                Log.e("重置分享码","失败")
            }
        }
    }
}
