/*
 * Runs a token check through a lazily created repository in a background coroutine and publishes
 * the outcome as LaunchUiStatus through LiveData the UI observes. viewModelScope cancels the work
 * when the ViewModel is cleared.
 */
package com.example.alexl.dvceicd.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.CheckToken
import com.example.alexl.dvceicd.ui.launch.LaunchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchViewModel: ViewModel() {
    private val repository: LaunchRepository by lazy {
        LaunchRepository()
    }

    var uiStatus: MutableLiveData<LaunchUiStatus> = MutableLiveData()

    fun login (checkToken: CheckToken) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.checkToken(checkToken)
            withContext(Dispatchers.Main) {
                // A result that is neither Success nor Error posts nothing.
                if (result is DataResult.Success) {
                    // Even on Main, postValue delivers later.
                    uiStatus.postValue(LaunchUiStatus(true, ""))
                } else if (result is DataResult.Error) {
                    //应当发送失败状态，以及包含的错误信息
                    uiStatus.postValue(LaunchUiStatus(false, result.exception))
                }
            }
        }
    }
}
