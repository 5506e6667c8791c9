/*
 * Holds the state of the timer-task list screen. getTimeTask fetches tasks through
 * TimeTaskRepository on the Default dispatcher, and setTimeTask turns the response into a TimeTask
 * posted to timeTask. deleteTimeTask posts a TimeTaskUI result message to timeTaskUi.
 * updateTimeTask saves through TimeTaskAddRepository and then reloads the list for devId. Because
 * the work runs in background coroutines, LiveData is updated with postValue.
 */
package com.example.alexl.dvceicd.ui.timetask_list

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.Task
import com.example.alexl.dvceicd.data.TimeTask
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetTimeTaskResp
import com.example.alexl.dvceicd.http.resq.AddTimerTask
import com.example.alexl.dvceicd.http.resq.DelTimerTask
import com.example.alexl.dvceicd.http.resq.GetTimeTask
import com.example.alexl.dvceicd.main.MyApplication
import com.example.alexl.dvceicd.main.PublicResources
import com.example.alexl.dvceicd.ui.timetask_add.TimeTaskAddRepository

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeTaskViewModel : ViewModel() {
    private val repository: TimeTaskRepository by lazy {
        TimeTaskRepository()
    }
    val timeTask = MutableLiveData<TimeTask>()
    val timeTaskUi = MutableLiveData<TimeTaskUI>()
    /**
     * Must be assigned before setTimeTask or updateTimeTask runs, because reading it while unset
     * throws IllegalStateException.
     */
    var devId by Delegates.notNull<Int>()
    val resources = PublicResources()

    fun getTimeTask(getTimeTask: GetTimeTask) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.getTimeTask(getTimeTask)
            if (result is DataResult.Success) {
                Log.e("获取定时数据", "成功")
                setTimeTask(result.data)
            }
            // On error only a log line is written, and timeTask keeps its previous value.
            if (result is DataResult.Error) {
                Log.e("获取定时数据", "失败")
            }
        }
    }

    fun deleteTimeTask(delTimerTask: DelTimerTask) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.delTimerTask(delTimerTask)
            if (result is DataResult.Success) {
                Log.e("删除定时任务","成功")
                timeTaskUi.postValue(TimeTaskUI(MyApplication._context!!.
                    getString(R.string.TimeTaskRepository_delTimerTask_success), true))
            }
            if (result is DataResult.Error) {
                Log.e("删除定时任务","失败")
                timeTaskUi.postValue(TimeTaskUI(MyApplication._context!!.
                    getString(R.string.TimeTaskRepository_delTimerTask_fail), false))
            }
        }
    }

    /**
     * Sends the task with its new enable state, then reloads the list, which shows the server's state either way.
     */
    fun updateTimeTask(addTimerTask: AddTimerTask) {
        viewModelScope.launch(Dispatchers.Default) {
            if (TimeTaskAddRepository().updateTimerTask(addTimerTask) is DataResult.Error) Log.e("修改定时任务", "失败")
            // getTimeTask launches its own coroutine, so this coroutine ends without waiting for
            // the reload.
            getTimeTask(GetTimeTask(false, devId))
        }
    }

    /**
     * Copies each response entry into a Task and adds a regName looked up from devId and the
     * entry's regAddr. It then posts a TimeTask that also carries total and used. Any exception
     * during the copy is caught and dropped, including one from an unset devId, and in that case
     * nothing is posted.
     */
    fun setTimeTask(getTimeTaskResp: GetTimeTaskResp) {
        val task = TimeTask()
        val tasks: MutableList<Task> = mutableListOf()
        try {
            for (t in getTimeTaskResp.tasks) {
                val newTask = Task()

                newTask.closeTime = t.closeTime
                newTask.enable = t.enable
                newTask.id = t.id
                newTask.openTime = t.openTime
                newTask.regAddr = t.regAddr
                newTask.week = t.week
                newTask.regName = resources.getRegName(devId, t.regAddr)

                tasks.add(newTask)
            }
            task.tasks = tasks
            task.total = getTimeTaskResp.total
            task.used = getTimeTaskResp.used
            timeTask.postValue(task)
        } catch (e: Exception) {
        }
    }
}
