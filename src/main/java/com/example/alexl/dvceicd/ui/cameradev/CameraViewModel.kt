/*
 * Keeps an in-memory cache of devices and their registers, filled through a repository shared by
 * every instance. getDevice fetches device templates and passes successful results to
 * saveDeviceModel, which turns them into DeviceModel and RegDataModel objects and posts them to
 * the LiveData fields. setReg and setPushData then patch register values in that cache in place,
 * matching devices by id and registers by address, so deviceData must already hold a list.
 */
@file:JvmName("CameraViewModelKt")

package com.example.alexl.dvceicd.ui.cameradev

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.alexl.dvceicd.data.DataTypeModel
import com.example.alexl.dvceicd.data.DeviceModel
import com.example.alexl.dvceicd.data.DeviceStatus
import com.example.alexl.dvceicd.data.ModBusTypeModel
import com.example.alexl.dvceicd.data.PushData
import com.example.alexl.dvceicd.data.RWModel
import com.example.alexl.dvceicd.data.RegDataModel
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.Data
import com.example.alexl.dvceicd.http.resq.GetAllDev
import com.example.alexl.dvceicd.http.resq.IDList
import com.example.alexl.dvceicd.http.resq.SetReg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Created on first use and shared by all CameraViewModel instances in the process.
 */
internal val repository: CameraRepository by lazy { CameraRepository() }

class CameraViewModel : ViewModel() {

    /**
     * Edits made by saveChangeData and setPushData change the models inside this list without
     * setting a new value, so observers are not told about them.
     */
    val deviceData = MutableLiveData<List<DeviceModel>>()
    val regData = MutableLiveData<List<RegDataModel>>()


    // 获取设备信息并解析
    fun getDevice(devList: IDList){
        // The catch covers only starting the coroutine; an exception thrown inside the launched
        // block does not reach it.
        try {
            viewModelScope.launch(Dispatchers.Default) {
                //切换到异步方法的线程池中
                val deviceResult = repository.getDevice(devList)
                // 切换到主线程
                withContext(Dispatchers.Main) {
                    if (deviceResult is DataResult.Success) {
                        // 返回数据
                        Log.e("成功信息", "设备模板获取成功")
                        // 数据清洗，输出
                        saveDeviceModel(deviceResult.data)
                    }
                    if (deviceResult is DataResult.Error) {
                        // 返回错误
                        Log.e("错误信息", "设备模板获取错误")
                    }
                }
            }

        }catch (e: Exception){

        }


    }


    // 写寄存器
    fun setReg(setReg: SetReg){
        viewModelScope.launch(Dispatchers.Main) {
            //切换到异步方法的线程池中
            val setRegResult = repository.setReg(setReg)

            // Null both for an Error and for a Success whose datas is null.
            var setData = if (setRegResult is DataResult.Success) setRegResult.data.datas else null
            // A Success without datas leaves the cache untouched. This runs on the main thread,
            // as pushes do, and reads deviceData.value directly.
            if (setRegResult is DataResult.Success && setData !=null) {
                // 更新缓存中的寄存器值
                saveChangeData(setRegResult.data.id, setData)
                Log.e("控制信息", "控制成功")
            }
            if (setRegResult is DataResult.Error) {
                Log.e("控制信息", "控制失败")
            }
        }
    }


    // 修改写好信息的缓存
    private fun saveChangeData(devId: Int, regDatas: List<Data>){
        // 找到对应设备
        deviceData.value!!.forEach {
            // Every device with this id and every register with a matching address is updated;
            // unmatched addresses are ignored. Only value is copied here, while setPushData also
            // copies warn.
            if (it.deviceid == devId){
                // 遍历要改变的寄存器的数组
                regDatas.forEach { newRegData ->
                    // 遍历寄存器数组找到要该的寄存器
                    it.registers!!.forEach{ regData ->
                        if  (newRegData.addr == regData.address) {
                            regData.value = newRegData.value
                        }
                    }
                }
            }
        }

    }

    // 推送数据解析 更新到缓存
    fun setPushData(pushData: PushData){
        // Throws NullPointerException if no device list has been set yet; a push for an unknown id
        // changes nothing.
        deviceData.value!!.forEach {
            if (it.deviceid == pushData.id){
                // 设备状态变化
                it.deviceState = DeviceStatus.values()[pushData.status]

                pushData.datas.forEach { pData->
                    // 遍历改变的寄存器值
                    it.registers!!.forEach{ regData ->
                        if  (pData.addr == regData.address) {
                            regData.value = pData.value
                            regData.warn = pData.warn
                        }
                    }
                }

            }
        }
    }



    // 把设备数据保存到缓存
    internal fun saveDeviceModel(dataList: List<GetAllDev>){
        // Builds a whole new list, so the final post replaces the previous cache instead of
        // merging with it.
        val saveDeviceData = mutableListOf<DeviceModel>()
        // 获取到所有设备信息
        dataList.forEach {
            /** 迭代设备层 */
            val regModelList = mutableListOf<RegDataModel>()
            // 获取设备下的寄存器信息
            it.regs.forEach { regs  ->
                /** 遍历寄存器 */
                // 获取到寄存器配置信息
                val confDataModelList = mutableListOf<RegDataModel>()
                // Each conf entry becomes a child RegDataModel with no list of its own, attached
                // to its parent register below.
                regs.conf.forEach { conf ->
                    val comRegDataModel = RegDataModel()
                    // rw, modbus and data are enum ordinals; an index past the end of its enum
                    // throws and stops the whole conversion.
                    comRegDataModel.setRegData(conf.name, conf.addr, conf.value, conf.index, conf.unit,
                        RWModel.values()[conf.rw], ModBusTypeModel.values()[conf.modbus],
                        DataTypeModel.values()[conf.data], conf.enum, conf.warn, null, conf.ico, conf.ui)
                    confDataModelList.add(comRegDataModel)
                }
                val regDataModel = RegDataModel()
                regDataModel.setRegData(regs.name, regs.addr, regs.value, regs.index, regs.unit,
                    RWModel.values()[regs.rw], ModBusTypeModel.values()[regs.modbus],
                    DataTypeModel.values()[regs.data], regs.enum, regs.warn, null, regs.ico, regs.ui, confDataModelList)
                regModelList.add(regDataModel)
            }
            // Posted once per device; postValue keeps only the latest pending value, so observers
            // usually see just the last device's registers.
            regData.postValue(regModelList)

            // 缓存数据模板
            val singDeviceData =  DeviceModel()
            // The same regModelList goes into regData and into this device, so in-place register
            // edits show through both.
            singDeviceData.setValue(it.name, it.id, DeviceStatus.values()[it.status], it.ico, it.permissions, regModelList)
            saveDeviceData.add(singDeviceData)

        }

        // 写到缓存中
        deviceData.postValue(saveDeviceData)

    }

}
