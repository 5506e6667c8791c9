/*
 * Sends a push token to the server through a lazily created FragmentRepository on a background
 * coroutine, and only logs whether the request succeeded.
 */
package com.example.alexl.dvceicd.main

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.PushToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentViewModel : ViewModel() {
    private val repository: FragmentRepository by lazy { FragmentRepository() }

    fun pushDeviceToken(pushToken: PushToken) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a pending upload
        // can be dropped.
        viewModelScope.launch(Dispatchers.Default) {
            val info = repository.getDeviceToken(pushToken)
            withContext(Dispatchers.Default) {
                // The result goes only to the log; callers get nothing back from pushDeviceToken.
                when (info) {
                    is DataResult.Success -> {
                        Log.e("发送友盟推送token", "成功")
                    }

                    is DataResult.Error -> {
                        Log.e("发送友盟推送token", "失败")
                    }
                }
            }
        }
    }

}
