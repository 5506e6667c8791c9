/*
 * Sends resource read and edit requests to a lazily created RegSetRepository inside viewModelScope
 * coroutines, and publishes each outcome through LiveData for the screen to observe. Reads fill
 * regData and warnData, and a failed read is only logged. The four edits (control, name, unit,
 * warning) share uiStatus: on success exactly one flag is true with a localized message, and on
 * error every flag is false and the message is the error text. Sort changes report through
 * indexData instead. Every result is delivered with postValue, so the calls work from both the
 * Main and Default dispatchers.
 */
package com.example.alexl.dvceicd.ui.device_regset

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetWarnConfResp
import com.example.alexl.dvceicd.http.resp.RegResp
import com.example.alexl.dvceicd.http.resp.SetWarnConf
import com.example.alexl.dvceicd.http.resq.GetReg
import com.example.alexl.dvceicd.http.resq.GetWarnConf
import com.example.alexl.dvceicd.http.resq.SetIndex
import com.example.alexl.dvceicd.http.resq.SetReg
import com.example.alexl.dvceicd.http.resq.SetRegName
import com.example.alexl.dvceicd.http.resq.SetRegUnit
import com.example.alexl.dvceicd.main.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 功能：资源设置
 * 使用：资源设置
 */

class RegSetViewModel : ViewModel() {

    /**
     * Filled by getReg and also by a successful setReg, so after a control action observers
     * receive the data the repository returned for it.
     */
    val regData = MutableLiveData<RegResp>()
    /**
     * A failed edit posts all four flags false, so an observer cannot tell from the flags which
     * edit failed and must rely on message.
     */
    val uiStatus = MutableLiveData<RegSetUiStatus>() //返回状态
    /**
     * Set only by a successful getWarnConf.
     */
    val warnData = MutableLiveData<GetWarnConfResp>()
    /**
     * Kept apart from uiStatus so a sort result never replaces the status of an edit.
     */
    val indexData = MutableLiveData<RegIndexUiStatus>() //排序返回状态

    /**
     * Built on first use and then reused by every request from this ViewModel.
     */
    private val repository by lazy {
        RegSetRepository()
    }

    /**
     * Only one of the four flags is set per post, e.g. a successful unit change posts unit = true
     * and the other three false.
     */
    data class RegSetUiStatus(
        val regName: Boolean, //修改资源名称
        val unit: Boolean,  //修改单位
        val warn: Boolean,  //修改报警
        val setReg: Boolean, //控制信息
        val message: String //提示信息
    )

    data class RegIndexUiStatus(
        val success: Boolean, //修改排序是否成功
        val message: String //提示信息
    )

    //获取资源数据
    fun getReg(getReg: GetReg) {
        /**
         * Launched on Main, unlike the other requests, which use Default. postValue still queues
         * the update safely. A result that is neither Success nor Error posts nothing.
         */
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.getReg(getReg)
            if (result is DataResult.Success) {
                Log.e("获取资源数据", "成功")
                regData.postValue(result.data)
            }
            // On failure regData keeps its previous value and observers are not notified.
            if (result is DataResult.Error) {
                Log.e("获取资源数据", "失败")
            }
        }
    }

    //设置资源数据
    fun setReg(setReg: SetReg) {
        // A successful control action updates two LiveData objects, regData first and then
        // uiStatus with setReg = true.
        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.setReg(setReg)
            if (result is DataResult.Success) {
                regData.postValue(result.data)
                Log.e("控制信息", "控制成功")
                uiStatus.postValue(
                    RegSetUiStatus(
                        regName = false, unit = false, warn = false, setReg = true,
                        message = MyApplication._context!!.getString(R.string.RegSetRepository_setRegSuccess)
                    )
                )
            }
            if (result is DataResult.Error) {
                Log.e("控制信息", "控制失败")
                // The message is the error text carried by DataResult.Error, not a string
                // resource.
                uiStatus.postValue(
                    RegSetUiStatus(
                        regName = false,
                        unit = false,
                        warn = false,
                        setReg = false,
                        message = result.exception
                    )
                )
            }
        }
    }

    //修改资源名称
    fun setRegName(setRegName: SetRegName) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.setRegName(setRegName)
            if (result is DataResult.Success) {
                Log.e("修改资源名称", "成功")
                // regName = true tells observers the name change succeeded.
                uiStatus.postValue(
                    RegSetUiStatus(
                        regName = true, unit = false, warn = false, setReg = false,
                        message = MyApplication._context!!.getString(R.string.RegSetRepository_setRegNameSuccess)
                    )
                )
            }
            if (result is DataResult.Error) {
                Log.e("修改资源名称", "失败")
                uiStatus.postValue(
                    RegSetUiStatus(
                        regName = false,
                        unit = false,
                        warn = false,
                        setReg = false,
                        message = result.exception
                    )
                )
            }
        }
    }

    //修改资源单位
    fun setRegUnit(setRegUnit: SetRegUnit) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.setRegUnit(setRegUnit)
            if (result is DataResult.Success) {
                Log.e("修改资源单位", "成功")
                // unit = true tells observers the unit change succeeded.
                uiStatus.postValue(
                    RegSetUiStatus(
                        regName = false, unit = true, warn = false, setReg = false,
                        message = MyApplication._context!!.getString(R.string.RegSetRepository_setRegUnitSuccess)
                    )
                )
            }
            if (result is DataResult.Error) {
                Log.e("修改资源单位", "失败")
                uiStatus.postValue(
                    RegSetUiStatus(
                        regName = false,
                        unit = false,
                        warn = false,
                        setReg = false,
                        message = result.exception
                    )
                )
            }
        }
    }

    fun getWarnConf(getWarnConf: GetWarnConf) {
        // Runs on Default and posts to warnData, which is separate from uiStatus.
        viewModelScope.launch (Dispatchers.Default){
            val result = repository.getWarnConf(getWarnConf)
            if (result is DataResult.Success) {
                Log.e("获取报警", "成功")
                warnData.postValue(result.data)
            }
            // Failure is logged only, and warnData keeps its previous value.
            if (result is DataResult.Error) {
                Log.e("获取报警", "失败")
            }
        }
    }

    //设置报警
    fun setWarnConf(setWarnConf: SetWarnConf) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.setWarnConf(setWarnConf)
            if (result is DataResult.Success) {
                Log.e("修改报警", "成功")
                // warn = true tells observers the warning configuration was saved.
                uiStatus.postValue(
                    RegSetUiStatus(
                        regName = false, unit = false, warn = true, setReg = false,
                        message = MyApplication._context!!.getString(R.string.RegSetRepository_setWarnConfSuccess)
                    )
                )
            }
            if (result is DataResult.Error) {
                Log.e("修改报警", "失败")
                uiStatus.postValue(
                    RegSetUiStatus(
                        regName = false,
                        unit = false,
                        warn = false,
                        setReg = false,
                        message = result.exception
                    )
                )
            }
        }
    }

    //修改排序，返回是否成功
    fun setIndex(setIndex: SetIndex) {
        viewModelScope.launch(Dispatchers.Default) {
            // The repository method is setRegIndex, while this ViewModel exposes it as setIndex.
            val result = repository.setRegIndex(setIndex)
            if (result is DataResult.Success) {
                Log.e("修改排序", "成功")
                // The result goes to indexData, not uiStatus, so a sort outcome leaves the last
                // edit status untouched.
                indexData.postValue(
                    RegIndexUiStatus(
                        success = true,
                        message = MyApplication._context!!.resources.getString(R.string.RegSetRepository_setIndexSucc)
                    )
                )
            }
            if (result is DataResult.Error) {
                Log.e("修改排序", "失败")
                // On failure success is false and the message is the error text from
                // DataResult.Error.
                indexData.postValue(RegIndexUiStatus(success = false, message = result.exception))
            }
        }
    }

}
