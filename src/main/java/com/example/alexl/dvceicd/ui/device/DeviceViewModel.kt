/*
 * Holds the device list, the selected device's registers and the camera list as LiveData for the
 * device screens, and turns repository results into those values and into status messages. Network
 * calls run in viewModelScope coroutines, and each returns a DataResult whose Success or Error
 * branch posts a UIStatusModel or DeviceUiStates message. getAllDevice fills deviceData through
 * saveDeviceModel. Most other methods then find a device by deviceid or a register by address in
 * that list and edit the objects in place, so a list must be loaded before the methods that use !!
 * on deviceData.value are called. regData posts the same register objects that deviceData holds,
 * so an edit made through either one shows in both.
 */
package com.example.alexl.dvceicd.ui.device

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.CameraNews
import com.example.alexl.dvceicd.data.DataTypeModel
import com.example.alexl.dvceicd.data.DeviceModel
import com.example.alexl.dvceicd.data.DeviceStatus
import com.example.alexl.dvceicd.data.ModBusTypeModel
import com.example.alexl.dvceicd.data.PushData
import com.example.alexl.dvceicd.data.PushDevStatus
import com.example.alexl.dvceicd.data.RWModel
import com.example.alexl.dvceicd.data.RefreshData
import com.example.alexl.dvceicd.data.RegDataModel
import com.example.alexl.dvceicd.data.SelectReg
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.Data
import com.example.alexl.dvceicd.http.resp.GetShareCodeResp
import com.example.alexl.dvceicd.http.resq.BindDev
import com.example.alexl.dvceicd.http.resq.CtrlAll
import com.example.alexl.dvceicd.http.resq.GetAllDev
import com.example.alexl.dvceicd.http.resq.PushToken
import com.example.alexl.dvceicd.http.resq.RefreshDev
import com.example.alexl.dvceicd.http.resq.SetReg
import com.example.alexl.dvceicd.main.MyApplication
import com.example.alexl.dvceicd.main.PublicResources
import com.example.alexl.dvceicd.ui.camera.adapter.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

/**
 * Coroutines started in viewModelScope are cancelled when this ViewModel is cleared, so a pending
 * repository result is then dropped without posting anything.
 */
class DeviceViewModel : ViewModel() {

    // 设备数据
    val deviceData = MutableLiveData<List<DeviceModel>>()

    // 选定的设备寄存器数据
    private val selectconfData = MutableLiveData<SelectReg>()

    // 寄存器数据
    val regData = MutableLiveData<List<RegDataModel>>()


    // UI界面信息
    val deviceUiStates = MutableLiveData<DeviceUiStates>()

    //设备仓库
    internal val repository by lazy { DeviceRepository() }

    // 绑定UI界面信息
    val bindUiStatus = MutableLiveData<UIStatusModel>()

    // 公共资源
    private val publicResources by lazy { PublicResources() }

    // 加载初始化
    val loadUiStatus = MutableLiveData<UIStatusModel>()

    // 摄像头数据
    val cameraData = MutableLiveData<List<VideoModel>>()

    // 选定的寄存器数据
    var selectReg = SelectReg(null, null, null, null, null)


    /**
     * 发送app通知token
     */
    fun pushDeviceToken(pushToken: PushToken) {
        // Only logs the outcome. No LiveData is updated, so the screen gets no feedback about the
        // token upload.
        viewModelScope.launch(Dispatchers.Default) { //启动一个协程
            val tokenRes = repository.getDeviceToken(pushToken)
            @Suppress("DEPRECATION")
            withContext(Dispatchers.Default) {
                when {
                    tokenRes is DataResult.Success -> Log.e("发送友盟推送token", "成功")

                    tokenRes is DataResult.Error -> Log.e("发送友盟推送token", "失败")

                }
            }
        }
    }

    /**
     * 获取设备模板
     */
    fun getAllDevice() {
        try {
            // The repository call runs on Dispatchers.Default and the branch below runs on the
            // main thread. loadUiStatus reports true with "ok" on success, or false with the error
            // text from DataResult.Error.
            viewModelScope.launch(Dispatchers.Default) { //启动一个协程

                val allDevRes = repository.getAllDev()
                @Suppress("DEPRECATION")
                withContext(Dispatchers.Main) {
                    when {
                        // 成功
                        allDevRes is DataResult.Success -> {
                            // The server templates are converted and posted to deviceData before
                            // loadUiStatus is posted.
                            saveDeviceModel(allDevRes.data)
                            Log.e("成功信息", "设备模板获取成功")
                            loadUiStatus.postValue(UIStatusModel(true, "ok"))
                        }
                        // 失败
                        allDevRes is DataResult.Error -> {
                            Log.e("错误信息", "设备模板获取错误")
                            val msg = allDevRes.exception
                            loadUiStatus.postValue(UIStatusModel(false, msg))
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 解绑设备-删除
     */
    fun unBindDev(devId: Int) {
        // A list must already be loaded. Filtering a copy means a new list is posted and the old
        // one is left unchanged. Every entry with a matching deviceid is removed, so duplicates
        // all go; if none match, the same contents are posted again.
        val devData = deviceData.value?.toMutableList()
        val iterator = devData!!.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().deviceid == devId) {
                iterator.remove()
            }
        }
        // postValue sets the value later on the main thread, so reading deviceData.value straight
        // after this call still returns the old list.
        deviceData.postValue(devData)
    }

    /**
     * 刷新数据
     */
    fun refreshDev(refreshDev: RefreshDev) {
        viewModelScope.launch(Dispatchers.Default) { //启动一个协程
            val allDevRes = repository.refreshDev(refreshDev)
            withContext(Dispatchers.Main) {
                // Any exception here, for example setRefreshData finding no device list, is caught
                // and reported as a failed refresh.
                try {

                    when {
                        // 成功
                        allDevRes is DataResult.Success -> {
                            Log.e("成功信息", "刷新设备数据")
                            // A Success that carries null data posts no message at all.
                            val refreshData = allDevRes.data as RefreshData?
                            if (refreshData != null) {
                                // Register values of the matching device are changed in place.
                                // deviceData is not posted again.
                                setRefreshData(allDevRes.data)
                                //反馈
                                val msg = MyApplication._context!!.getString(R.string.Fragment_DeviceRepository_refreshDevsucc)
                                deviceUiStates.postValue(DeviceUiStates(msg))
                            }


                        }
                        // 失败
                        allDevRes is DataResult.Error -> {

                            Log.e("错误信息", "刷新设备数据")
                            val msg = allDevRes.exception
                            deviceUiStates.postValue(DeviceUiStates(msg))

                        }
                    }


                } catch (e: Exception) {
                    deviceUiStates.postValue(DeviceUiStates(MyApplication._context!!.getString(R.string.Fragment_DeviceRepository_refreshDevFail)))
                }
            }
        }

    }

    /**
     * 获取摄像头数据
     */
    fun getVideo() {
        // LitePal.findAll queries the local database on the calling thread. Each stored CameraNews
        // becomes one VideoModel with its name, url and devId. When there are no rows, an empty
        // list is posted, so observers receive a list in both cases.
        val allNews = LitePal.findAll(CameraNews::class.java)
        when {
            allNews.isNotEmpty() -> {
                val videoData = ArrayList<VideoModel>()
                for (cmdata in allNews) {
                    val addData = VideoModel()
                    addData.cameraName = cmdata.name
                    addData.cameraUrl = cmdata.url
                    addData.devId = cmdata.devId
                    videoData.add(addData)
                }

                cameraData.postValue(videoData)
            }
            else -> {
                cameraData.postValue(ArrayList())
            }
        }
    }

    /**
     * 绑定新设备
     */
    fun bindDev(bindDev: BindDev) {
        // Reports through bindUiStatus: true with a string resource on success, false with the
        // error text. deviceData is not reloaded here.
        viewModelScope.launch(Dispatchers.Default) { // 启动一个协程
            val resultResp = repository.bindDev(bindDev)
            // 切换线程
            withContext(Dispatchers.Main) {
                when {
                    resultResp is DataResult.Success -> {
                        Log.e("成功信息", "绑定新设备")
                        val msgSuc = MyApplication._context!!.getString(R.string.Fragment_DeviceRepository_bindDevSucc)
                        bindUiStatus.postValue(UIStatusModel(true, msgSuc))
                    }

                    resultResp is DataResult.Error -> {

                        Log.e("错误信息", "绑定新设备")
                        val msgFail = resultResp.exception
                        bindUiStatus.postValue(UIStatusModel(false, msgFail))

                    }
                }


            }
        }
    }

    /**
     * 绑定分享设备
     */
    fun bindShareDev(getShareCodeResp: GetShareCodeResp) {
        // Uses the same bindUiStatus reporting as bindDev but with the share-success string. The
        // share code response is passed to the repository as received.
        viewModelScope.launch(Dispatchers.Default) { // 启动一个协程
            val resultResp = repository.bindShareDev(getShareCodeResp)
            // 切换线程
            withContext(Dispatchers.Main) {
                when {
                    resultResp is DataResult.Success -> {
                        Log.e("成功信息", "绑定分享设备")

                        val msgSuc = MyApplication._context!!.getString(R.string.Fragment_DeviceRepository_bindShareDevSucc)
                        bindUiStatus.postValue(UIStatusModel(true, msgSuc))
                    }
                    resultResp is DataResult.Error -> {
                        Log.e("错误信息", "绑定分享设备")
                        val msg = resultResp.exception
                        bindUiStatus.postValue(UIStatusModel(false, msg))
                    }
                }


            }
        }
    }

    /**
     * 设置保存寄存器数据
     */
    fun setReg(setReg: SetReg) {
        // Launched on the main thread, so saveChangeData reads deviceData.value on the thread
        // where LiveData values are set.
        viewModelScope.launch(Dispatchers.Main) { // 启动一个协程
            val setResp = repository.setReg(setReg)
            // This branch runs on the main thread. saveChangeData edits register objects in
            // place and posts nothing, so observers are not notified of the new values.
            when {

                setResp is DataResult.Success -> {

                    // The returned id and register list select which device's registers to update.
                    // A Success without datas changes nothing and posts no message.
                    if (setResp.data.datas != null) {
                        val setData = setResp.data.datas
                        saveChangeData(setResp.data.id, setData)
                        Log.e("控制信息", "控制成功")
                    }


                }
                setResp is DataResult.Error -> {
                    deviceUiStates.postValue(DeviceUiStates(setResp.exception))
                    Log.e("控制信息", "控制失败")
                }


            }

        }
    }


    /**
     * 全开全关
     */
    fun ctrlAll(ctrlAll: CtrlAll) {
        // There is no withContext here, so the result is handled on Dispatchers.Default; postValue
        // hands the message to the main thread. Register values are not updated locally after a
        // successful switch-all.
        viewModelScope.launch(Dispatchers.Default) { // 启动一个协程
            val setResp = repository.ctrlAll(ctrlAll)
            when {

                setResp is DataResult.Success -> {
                    Log.e("全开全关", "控制成功")
                    val msg = MyApplication._context!!.getString(R.string.Fragment_DeviceRepository_ctrlAllSucc)
                    deviceUiStates.postValue(DeviceUiStates(msg))
                }
                setResp is DataResult.Error -> {
                    Log.e("全开全关", "控制失败")
                    deviceUiStates.postValue(DeviceUiStates(setResp.exception))

                }
            }
        }
    }


    /**
     * 保存返回数据
     */
    @Suppress("DEPRECATION")
    private fun saveChangeData(devId: Int, regDatas: List<Data>) {

        // A loaded device list is required. Every register whose address equals a returned addr
        // takes that value. For example, device id 5 with returned addr 3 and value 1 sets each
        // register with address 3 on device 5 to 1, and other devices stay untouched.
        val devData = deviceData.value!!


        for (devModel in devData) {

            if (devModel.deviceid == devId) {

                for (reg in regDatas) {
                    // The matching device must have a non-null register list, otherwise !! throws.
                    for (devDevMod in devModel.registers!!) {

                        if (devDevMod.address == reg.addr) {

                            devDevMod.value = reg.value
                        }
                    }
                }
            }
        }


    }


    /**
     * 获取选定设备的寄存器列表
     */
    fun getSelectRegData(position: Int) {
        // position indexes the list as posted, which saveDeviceModel sorts by deviceid, so
        // position 0 is the device with the lowest id. selectReg is one shared object: its fields
        // are overwritten here and later read by getSetData and setRegData.
        val device = deviceData.value!![position]
        selectReg.devId = device.deviceid
        selectReg.devName = device.deviceName
        selectReg.permi = device.permission
        selectReg.status = device.deviceState
        // The posted list is the device's own register list, so later edits through regData also
        // change the registers inside deviceData.
        regData.postValue(device.registers)

    }

    /**
     * 获取具体的设置寄存器
     */
    fun getSetData(regConf: RegDataModel) {
        // The same selectReg instance is posted each time, so an observer still holding an earlier
        // value sees the new reg as well.
        selectReg.reg = regConf
        selectconfData.postValue(selectReg)
    }

    /**
     * 给设备设置最新数据
     */

    @Suppress("DEPRECATION")
    fun setPushData(pushData: PushData) {
        // This local val shadows the property but refers to the same list. pushData.status is used
        // as an ordinal into DeviceStatus: 1 selects the second constant, and a value past the
        // last constant throws. value and warn are copied onto each register with a matching
        // address, and nothing is posted.
        val deviceData = deviceData.value!!

        for (index in deviceData.indices) {
            if (deviceData[index].deviceid == pushData.id) {
                deviceData[index].deviceState = DeviceStatus.values()[pushData.status]

                for (datas in pushData.datas) {
                    for (reg in deviceData[index].registers!!) {
                        if (reg.address == datas.addr) {
                            reg.value = datas.value
                            reg.warn = datas.warn
                        }

                    }
                }
            }

        }
    }


    /**
     * 设置选定设备的寄存器数据
     */
    fun setRegData(devData: List<DeviceModel>) {

        // Uses the devId saved by getSelectRegData; before any selection nothing is posted. The
        // argument can be any device list, not only deviceData, and each device with that id posts
        // its registers.
        val selectDevId = selectReg.devId
        if (selectDevId != null) {
            devData.forEach { devModel ->

                if (devModel.deviceid == selectDevId) {
                    regData.postValue(devModel.registers)
                }
            }
        }


    }

    /**
     * 刷新
     */
    private fun setRefreshData(refreshData: RefreshData) {
        // Works like setPushData but copies only value. warn and the device status are left as
        // they were.
        val devData = deviceData.value!!

        for (index in devData.indices) {
            if (devData[index].deviceid == refreshData.id) {
                for (datas in refreshData.datas) {
                    for (reg in devData[index].registers!!) {
                        if (reg.address == datas.addr) {
                            reg.value = datas.value

                        }
                    }
                }
            }
        }
    }

    /**
     * 推送序号
     */
    fun pushIndex(devId: Int, addr: Int, index: Int) {
        // Works on the registers currently in regData, which are those of the selected device.
        // Every register with the given address gets the index, and nothing is posted.
        regData.value?.forEach { regdata ->
            if (regdata.address == addr) {
                regdata.index = index
            }
        }

    }

    /**
     * 寄存器别名
     */
    fun setRegName(regAddr: Int, regName: String) {
        // Renames every register in the selected device's list that has this address, in place and
        // without posting.
        regData.value?.forEach { regModData ->
            if (regModData.address == regAddr) {
                regModData.regName = regName
            }
        }


    }

    /**
     * 设置寄存器单位
     */
    fun setRegUnit(regAddr: Int, regUnit: String) {
        // Sets the unit in place on every matching register of the selected device, without
        // posting.
        regData.value?.forEach { regModData ->
            if (regModData.address == regAddr) {
                regModData.unit = regUnit
            }
        }


    }

    /**
     * 设置设备别名
     */
    fun setDevName(devId: Int, devName: String) {
        // Renames every device with this id in place. selectReg.devName is not changed, so it
        // keeps the old name until getSelectRegData runs again.
        deviceData.value?.forEach { devModel ->
            if (devModel.deviceid == devId) {

                devModel.deviceName = devName
            }
        }
    }

    /**
     * 绑定设备状态
     */
    @Suppress("DEPRECATION")
    fun setPushStatus(pushDevStatus: PushDevStatus) {
        // A loaded list is required. true sets 在线 and false sets 离线 on each device with a matching
        // deviceId.
        val devData = deviceData.value!!
        devData.forEach { devModel ->

            if (devModel.deviceid == pushDevStatus.deviceId) {
                when (pushDevStatus.status) {
                    true -> devModel.deviceState = DeviceStatus.在线
                    false -> devModel.deviceState = DeviceStatus.离线
                }

            }
        }


    }

///*******************************************创建模板****************************************************/
    /**
     * 重定义保存模板数据
     */
    private fun saveDeviceModel(dataList: List<GetAllDev>) {
        // Builds a two-level register tree for each device: each top-level reg carries its conf
        // entries as child RegDataModels. The integer codes rw, modbus, data and status are used
        // as enum ordinals, so rw 0 maps to the first RWModel constant, and an out-of-range code
        // throws and stops the conversion.
        val devmod = ArrayList<DeviceModel>()
        dataList.forEach { datas ->

            var newDatas: RegDataModel
            val regmod = ArrayList<RegDataModel>()
            datas.regs.forEach { regs ->

                newDatas = RegDataModel()

                // A fresh list for each reg, so child entries are never shared between registers.
                val regConfs = ArrayList<RegDataModel>()
                var regData: RegDataModel
                regs.conf.forEach { conf ->

                    regData = RegDataModel()

                    regData.setRegData(
                            regName = conf.name,
                            address = conf.addr,
                            value = conf.value,
                            index = conf.index,
                            unit = conf.unit,
                            rw = RWModel.values()[conf.rw],
                            modBus = ModBusTypeModel.values()[conf.modbus],
                            data = DataTypeModel.values()[conf.data],
                            enumvalue = conf.enum,
                            warn = conf.warn,
                            ico = conf.ico,
                            ui = conf.ui
                    )

                    regConfs.add(regData)
                }



                newDatas.setRegData(
                        regName = regs.name,
                        address = regs.addr,
                        value = regs.value,
                        index = regs.index,
                        unit = regs.unit,
                        rw = RWModel.values()[regs.rw],
                        modBus = ModBusTypeModel.values()[regs.modbus],
                        data = DataTypeModel.values()[regs.data],
                        enumvalue = regs.enum,
                        warn = regs.warn,
                        ico = regs.ico,
                        ui = regs.ui,
                        conf = regConfs

                )
                regmod.add(newDatas)
            }

            val devModData = DeviceModel()
            devModData.setValue(
                    name = datas.name,
                    id = datas.id,
                    deviceState = DeviceStatus.values()[datas.status],
                    deviceIco = datas.ico,
                    permission = datas.permissions,
                    registers = regmod
            )
            devmod.add(devModData)
        }

        // deviceData gets a copy sorted by deviceid, while PublicResources.deviceModel keeps
        // server order. Both hold the same DeviceModel objects: ids 7 then 3 appear as 3, 7 in
        // deviceData and 7, 3 in PublicResources, yet an in-place edit shows in both.
        deviceData.postValue(devmod.sortedBy { devlist ->
            devlist.deviceid
        })
        PublicResources.deviceModel = devmod
    }
}
