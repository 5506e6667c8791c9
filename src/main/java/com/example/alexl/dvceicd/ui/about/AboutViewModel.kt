/*
 * Runs the user-info request in a coroutine tied to this ViewModel and publishes a successful
 * result through LiveData. Errors are only logged.
 */
package com.example.alexl.dvceicd.ui.about

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.UserInfoResp
import com.example.alexl.dvceicd.http.resq.UserInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutViewModel : ViewModel() {
    /**
     * The repository is created on first use and then reused.
     */
    private val repository: AboutRepository by lazy {
        AboutRepository()
    }
    /**
     * This is the LiveData the fragment observes. It is only written on success, so after a
     * failure observers keep the last value.
     */
    val userInfoData = MutableLiveData<UserInfoResp>()


    fun getUserInfo(userInfo: UserInfo) {
        // The coroutine runs off the main thread and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.getUserInfo(userInfo)
            // This block stays on the same dispatcher and does not switch to the main thread,
            // which is why postValue is used instead of setValue.
            withContext(Dispatchers.Default) {
                if (result is DataResult.Success) {
                    Log.e("获取用户信息", "成功")
                    userInfoData.postValue(result.data)
                }
                if (result is DataResult.Error) {
                    Log.e("获取用户信息", "失败")
                }
            }
        }
    }
}
