/*
 * Sends a timer task to the repository on a background coroutine and reports the outcome to the UI
 * through one LiveData. Both public methods take the same path: call the repository, then post a
 * UIStatusModel holding either true and a localized success string or false and the error's
 * exception. Adding and updating share timeTaskUIStatus, so an observer can tell them apart only
 * by the message text.
 */
package com.example.alexl.dvceicd.ui.timetask_add

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.AddTimerTask
import com.example.alexl.dvceicd.main.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeTaskAddViewModel : ViewModel() {
    /**
     * Built on first use, so creating the ViewModel does no repository work.
     */
    private val repository: TimeTaskAddRepository by lazy {
        TimeTaskAddRepository()
    }

    // 定时器状态
    val timeTaskUIStatus = MutableLiveData<UIStatusModel>()

    fun addTimeTask(addTimerTask: AddTimerTask) {
        // Runs off the main thread, and viewModelScope cancels the work when the ViewModel is
        // cleared, so no status is posted after that.
        viewModelScope.launch(Dispatchers.Default) {
            val returnVal = repository.addTimeTask(addTimerTask)

            if (returnVal is DataResult.Success) {
                Log.e("添加定时任务", "成功")
                // postValue is needed because this runs on a background thread; two posts made
                // before the main thread runs deliver only the last.
                timeTaskUIStatus.postValue(
                    UIStatusModel(
                        true,
                        MyApplication._context!!.getString(R.string.TimeTaskAddActivity_addTimeTask_success)
                    )
                )
            }

            // A result that is neither Success nor Error posts nothing, leaving the observer
            // without a status.
            if (returnVal is DataResult.Error) {
                Log.e("添加定时任务", "失败")
                timeTaskUIStatus.postValue(
                    UIStatusModel(
                        false,
                        returnVal.exception
                    )
                )
            }
        }
    }

    fun updateTimeTask(addTimerTask: AddTimerTask) {
        viewModelScope.launch(Dispatchers.Default) {
            val returnVal = repository.updateTimerTask(addTimerTask)

            if (returnVal is DataResult.Success) {
                Log.e("修改定时任务", "成功")
                timeTaskUIStatus.postValue(
                    UIStatusModel(
                        true,
                        MyApplication._context!!.getString(R.string.TimeTaskAddActivity_updateTimerTask_success)
                    )
                )
            }

            if (returnVal is DataResult.Error) {
                Log.e("修改定时任务", "失败")
                timeTaskUIStatus.postValue(
                    UIStatusModel(
                        false,
                        returnVal.exception
                    )
                )
            }
        }
    }

}
