/*
 * Checks a phone number through LoginRepository on a background coroutine and publishes the
 * outcome to observers of uiStatus. A success posts true with the data's text, and an error posts
 * false with the exception message.
 */
package com.example.alexl.dvceicd.ui.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.Phone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : ViewModel() {

    /**
     * The repository is built on the first checkPhone call, not when the view model is created.
     */
    private val repository: LoginRepository by lazy {
        LoginRepository()
    }
    val uiStatus = MutableLiveData<UIStatusModel>()

    fun checkPhone(phone: Phone) {
        // The coroutine is cancelled when the view model is cleared, so a check still in progress
        // posts nothing afterwards.
        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.checkPhone(phone)
            withContext(Dispatchers.Default) {
                when (result) {
                    is DataResult.Success -> {
                        Log.e("成功数据", result.data.toString())
                        // postValue is needed because this runs off the main thread. If several
                        // posts land before the main thread runs, observers see only the latest
                        // one.
                        uiStatus.postValue(UIStatusModel(true, result.data.toString()))
                    }
                    is DataResult.Error -> {
                        Log.e("其他数据", result.exception)
                        uiStatus.postValue(UIStatusModel(false, result.exception))
                    }
                }
            }
        }
    }
}
