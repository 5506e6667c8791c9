/*
 * Drives the device screen: it lists the user's devices, the registers of the selected device and
 * the cameras, and lets the user bind devices by QR code or manual entry and write register
 * values. Data arrives two ways: DeviceViewModel LiveData streams are rebuilt into fresh adapters
 * on each emission, and string-keyed LiveEventBus channels carry pushed JSON or change records
 * that are forwarded to the view model. viewModel.selectReg is the shared state read by the list
 * listeners, dialogs and ClickEvents: devId tracks which device is open, status gates control
 * actions, and permi gates register edits. Observers are registered in onCreate with the fragment
 * as owner, so they fire only once it is started, after onCreateView has set dataBinding.
 */
package com.example.alexl.dvceicd.ui.device

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bravin.btoast.BToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.BindingModel
import com.example.alexl.dvceicd.data.DataTypeModel
import com.example.alexl.dvceicd.data.DeviceModel
import com.example.alexl.dvceicd.data.DeviceStatus
import com.example.alexl.dvceicd.data.ModelBean
import com.example.alexl.dvceicd.data.PushData
import com.example.alexl.dvceicd.data.PushDataModel
import com.example.alexl.dvceicd.data.PushDevStatus
import com.example.alexl.dvceicd.data.PushIndex
import com.example.alexl.dvceicd.data.RWModel
import com.example.alexl.dvceicd.data.RegDataChange
import com.example.alexl.dvceicd.data.RegDataModel
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.databinding.FragmentDeviceBinding
import com.example.alexl.dvceicd.diyview.AddDevice
import com.example.alexl.dvceicd.diyview.floatball.AnimationUtil
import com.example.alexl.dvceicd.diyview.floatball.DragFloatActionButton
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.resp.GetShareCodeResp
import com.example.alexl.dvceicd.http.resq.BindDev
import com.example.alexl.dvceicd.http.resq.CtrlAll
import com.example.alexl.dvceicd.http.resq.PushToken
import com.example.alexl.dvceicd.http.resq.RefreshDev
import com.example.alexl.dvceicd.http.resq.SetReg
import com.example.alexl.dvceicd.interfacee.Dialog_Add_Device_PositiveButton
import com.example.alexl.dvceicd.main.MyApplication
import com.example.alexl.dvceicd.netty.NettyThread
import com.example.alexl.dvceicd.tool.SpacesItemDecoration
import com.example.alexl.dvceicd.ui.camera.adapter.VideoModel
import com.example.alexl.dvceicd.ui.cameradev.CameraActivity
import com.example.alexl.dvceicd.ui.device.adapter.AdapterDeviceDB
import com.example.alexl.dvceicd.ui.device.adapter.AdapterRegDB
import com.example.alexl.dvceicd.ui.device.adapter.AdapterVideo
import com.example.alexl.dvceicd.ui.device_devset.DeviceSetActivity
import com.example.alexl.dvceicd.ui.device_regset.RegSetActivity
import com.example.alexl.dvceicd.ui.linechart.LineChartActivity
import com.example.alexl.dvceicd.video.MediaController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pili.pldroid.player.widget.PLVideoView
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig

import java.lang.reflect.Type

import jsc.kit.wheel.base.IWheel
import jsc.kit.wheel.base.WheelItem
import jsc.kit.wheel.dialog.ColumnWheelDialog

import per.goweii.anydialog.AnyDialog
import per.goweii.anydialog.IDataBinder
import per.goweii.anydialog.OnDialogClickListener

class FragmentDevice : Fragment(), Dialog_Add_Device_PositiveButton {

    /**
     * Reassigned to a new AnyDialog each time dialogCommon builds a register editor.
     */
    private lateinit var anyDialog: AnyDialog
    private lateinit var dataBinding: FragmentDeviceBinding
    /**
     * Constructed directly on first access rather than through a ViewModelProvider, so it belongs
     * to this fragment instance alone.
     */
    private val viewModel: DeviceViewModel by lazy { DeviceViewModel() }
    /**
     * Replaced by regDataLiveData on every register-list emission, so no item state survives a
     * reload.
     */
    private lateinit var adapterRegDB: AdapterRegDB
    /**
     * Replaced by deviceDataLiveData on every device-list emission.
     */
    private lateinit var adapterDeviceDB: AdapterDeviceDB
    /**
     * Overwritten by addDev with a new dialog instance each time the add button is pressed.
     */
    private var mAddDevice: AddDevice = AddDevice()


    companion object {

        /**
         * @param activity 父Fragment
         * @param clazz    需要跳转过去的Activity
         * @Description 从fragment启动Activity的快速方式
         */
        fun actionStart(activity: Fragment, clazz: Class<*>) {
            // Builds an explicit Intent from the fragment's context, so the fragment must be
            // attached when this is called.
            val intent = Intent(activity.context, clazz)
            activity.startActivity(intent)
        }

        // Matched in onActivityResult to pick out the scanner's result among other activity
        // results.
        private const val REQUEST_CODE_SCAN = 100
        // Passed to showDialog as its type; DIALOG_OPEN_ALL sends ctrlAll with true and
        // DIALOG_CLOSE_ALL sends it with false.
        private const val DIALOG_OPEN_ALL = 2
        private const val DIALOG_CLOSE_ALL = 3
    }

    /**
     * Gson cannot see generic arguments at runtime, so these TypeTokens capture the full nested
     * types used by pushData and pushStatusData.
     */
    private val dataType = object : TypeToken<PushDataModel<PushData>>() {}.type
    private val statusType = object : TypeToken<PushDataModel<PushDevStatus>>() {}.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the first device load before any view exists; the result is delivered to
        // deviceDataLiveData once the fragment is started.
        viewModel.getAllDevice()
        viewModel.deviceUiStates.observe(this, uiStatesLiveDataChange)
        viewModel.deviceData.observe(this, deviceDataLiveData)
        viewModel.regData.observe(this, regDataLiveData)
        viewModel.bindUiStatus.observe(this, bindStatusChangeObserver)
        viewModel.cameraData.observe(this, cameraDB)
        viewModel.loadUiStatus.observe(this, loadUIStatus)
        // Sends the token currently held by DDKService; the "deviceToken" channel below resends
        // any later token through pushdeviceTokenData.
        viewModel.pushDeviceToken(PushToken(DDKService.deviceToken))
        // Each channel name must match the key its publisher posts under, and the class given must
        // match the posted value's type, or the observer never fires.
        LiveEventBus.get("unbind", Int::class.java).observe(this, pushUnbind)
        LiveEventBus.get("devPush", String::class.java).observe(this, pushData)
        LiveEventBus.get("devStatus", String::class.java).observe(this, pushStatusData)
        LiveEventBus.get("userStatus", String::class.java).observe(this, pushTokenData)
        LiveEventBus.get("regName", RegDataChange::class.java).observe(this, pushRegNameData)
        LiveEventBus.get("regUnit", RegDataChange::class.java).observe(this, pushRegUnitData)
        LiveEventBus.get("devName", RegDataChange::class.java).observe(this, pushDevNameData)
        LiveEventBus.get("deviceToken", String::class.java).observe(this, pushdeviceTokenData)
        LiveEventBus.get("regIndex", PushIndex::class.java).observe(this, pushregIndexData)
        // Any exception from starting the Netty executor is discarded, so fragment creation
        // continues without it.
        try {
            NettyThread.getInstance().initScheduledThreadPoolExecutor()
        }catch (e:Exception){}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root itself and the host adds it
        // to the container.
        dataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_device,
            container, false
        )
        // The layout's click expressions call methods on this ClickEvents instance, such as
        // showVideoView, devAllOpen and flushDev.
        dataBinding.click = ClickEvents()
        //给recyclerView添加布局管理器
        dataBinding.fragDevRVReg.run {
            // Only the register list gets a layout manager here; the device and video lists
            // receive theirs when their data arrives.
            layoutManager = LinearLayoutManager(this@FragmentDevice.context)
            addItemDecoration(SpacesItemDecoration().apply { setSpaces(10, 10, 10, 10) })
        }

        dataBinding.fragDevVideoList.run {
            addItemDecoration(SpacesItemDecoration().apply { setSpaces(3, 3, 10, 10) })
        }

        dataBinding.fragDevRVDev.run {
            addItemDecoration(SpacesItemDecoration().apply { setSpaces(25, 25, 25, 25) })
        }

        // Registers the add and QR buttons with the draggable main button, so
        // AnimationUtil.slideButtons can move them together with it.
        dataBinding.diyfloatbt.findViewById<DragFloatActionButton>(R.id.floatingActionButton).registerButton(
            dataBinding.diyfloatbt.findViewById<FloatingActionButton>(R.id.floatingActionButton_Add)
        )
        dataBinding.diyfloatbt.findViewById<DragFloatActionButton>(R.id.floatingActionButton).registerButton(
            dataBinding.diyfloatbt.findViewById<FloatingActionButton>(R.id.floatingActionButton_QRcode)
        )

        // Tapping the main button toggles the slide-out of the two registered buttons.
        dataBinding.diyfloatbt.findViewById<DragFloatActionButton>(R.id.floatingActionButton)
            .setOnClickListener { view ->
                val dragFloatActionButton =
                    dataBinding.diyfloatbt.findViewById<DragFloatActionButton>(R.id.floatingActionButton)
                AnimationUtil.slideButtons(context, dragFloatActionButton)
            }

        // The QR button first slides the buttons back through the same toggle, then opens the
        // scanner.
        dataBinding.diyfloatbt.findViewById<FloatingActionButton>(R.id.floatingActionButton_QRcode)
            .setOnClickListener { view ->
                val dragFloatActionButton =
                    dataBinding.diyfloatbt.findViewById<DragFloatActionButton>(R.id.floatingActionButton)
                AnimationUtil.slideButtons(context, dragFloatActionButton)
                showQR()
            }

        dataBinding.diyfloatbt.findViewById<FloatingActionButton>(R.id.floatingActionButton_Add)
            .setOnClickListener { view ->
                val dragFloatActionButton =
                    dataBinding.diyfloatbt.findViewById<DragFloatActionButton>(R.id.floatingActionButton)
                AnimationUtil.slideButtons(context, dragFloatActionButton)
                addDev()
            }

        // Requires a 400-pixel pull before RefreshListener fires.
        dataBinding.fragDevSRL.setDistanceToTriggerSync(400)
        dataBinding.fragDevSRL.setOnRefreshListener(RefreshListener())
        return dataBinding.root
    }



    /**
     * Reloads the device list; the spinner is cleared only by the loadUIStatus observer when
     * loadUiStatus emits.
     */
    private inner class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            viewModel.getAllDevice()
        }
    }


    /**
     * Handles only a successful scan started by showQR; a cancelled scan or another request code
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    // The scanner returns its decoded text under "codedContent"; a missing extra
                    // throws here.
                    val content = data.getStringExtra("codedContent")!!
                    val gson = Gson()
                    // This is a plain substring test, so any content that contains "Action"
                    // anywhere, even inside a value, takes the second branch. Text without it is
                    // parsed as a bare BindingModel, and its ID and SN go straight to bindDev.
                    if (content.indexOf("Action")==-1) {
                        val bean = gson.fromJson(content, BindingModel::class.java)
                        viewModel.bindDev(
                            BindDev(
                                bean?.ID!!,
                                bean.SN
                            )
                        )
                    } else {
                        // First pass reads only Action from the untyped bean, so the code can
                        // choose which generic type to parse Content with on the second pass.
                        val bean = gson.fromJson(content, ModelBean::class.java)
                        if (bean.Action == "newdevice") {
                            // The TypeToken tells Gson to build Content as a BindingModel; without
                            // it the nested object would not be parsed into that class.
                            val beanType: Type =
                                object : TypeToken<ModelBean<BindingModel?>?>() {}.type
                            val typedBean = gson.fromJson<Any>(
                                content,
                                beanType
                            ) as ModelBean<BindingModel>
                            val bindingModel = typedBean.Content
                            viewModel.bindDev(
                                BindDev(
                                    bindingModel?.ID!!,
                                    bindingModel.SN
                                )
                            )
                        } else if (bean.Action == "bindshare2") {
                            val beanType: Type =
                                object : TypeToken<ModelBean<GetShareCodeResp?>?>() {}.type
                            val typedBean = gson.fromJson<Any>(
                                content,
                                beanType
                            ) as ModelBean<GetShareCodeResp>
                            val shareCodeResp = typedBean.Content
                            viewModel.bindShareDev(
                                GetShareCodeResp(
                                    shareCodeResp?.deviceid!!,
                                    shareCodeResp.shareCode
                                )
                            )
                        } else {
                            // Valid JSON with an unrecognised Action value ends up here and only
                            // shows a toast.
                            BToast.normal(context).text(MyApplication._context!!.getString(R.string.Fragment_QR_ddkv1)).show()
                        }
                    }

                } catch (e: JsonSyntaxException) {
                    // Only malformed JSON is handled here; it shows the QR failure toast.
                    BToast.normal(context).text(MyApplication._context!!.getString(R.string.Fragment_QRCodeFailure)).show()
                }
            }
        }
    }

    private fun dialogCommonVideo(url: String) {
        anyDialog = AnyDialog.with(context!!)
        if (anyDialog.isShowing) return
        anyDialog.cancelableOnTouchOutside(true)
            .backgroundColorRes(R.color.DARK)
            .contentView(R.layout.dialog_video)
            .backgroundBlurPercent(0.05f)    //弹窗背景模糊
            .backgroundColorInt(resources.getColor(R.color.Ali))
            .bindData(IDataBinder { dialog ->
                val video = dialog.getView(R.id.fragDev_PLVideo) as PLVideoView
                val prog = dialog.getView(R.id.videoDialog_prog_progress) as ProgressBar
                video.run {
                    setVideoPath(url)
                    setMediaController(MediaController(this@FragmentDevice.context))
                    setDisplayAspectRatio(2)
                    setBufferingIndicator(prog)
                    start()
                }
            })
            .onClick(R.id.fragDev_cancel, object : OnDialogClickListener {
                override fun onClick(dialog: AnyDialog, v: View) {
                    val video = dialog.getView(R.id.fragDev_PLVideo) as PLVideoView
                    video.stopPlayback()
                    dialog.dismiss()
                }
            })
            .show()
    }

    /**
     * 常规Dialog
     */
    private fun dialogCommon(layout: Int, data: DataTypeModel, regDataModel: RegDataModel) {

        // Register editor for Bool and plain value registers; the caller picks the layout, which
        // must contain the view IDs for the branch chosen by data. Saving needs non-null
        // regDataModel.address and viewModel.selectReg.devId, and Enum registers are routed to
        // createDialog instead, so their branches here are empty.
        anyDialog = AnyDialog.with(context!!)
        if (anyDialog.isShowing) return
        anyDialog.cancelableOnTouchOutside(true)
            .backgroundColorRes(R.color.DARK)
            .contentView(layout)
            .backgroundBlurPercent(0.05f)    //弹窗背景模糊
            .backgroundColorInt(resources.getColor(R.color.Ali))    //弹窗背景颜色
            .bindData(IDataBinder { dialog: AnyDialog ->
                val tv: TextView = dialog.getView(R.id.dialog_title) as TextView

                tv.text = regDataModel.regName

                //判断一下是开关控件还是普通输入文本控件
                when (data) {
                    // For Bool, the prompt names the opposite action and the switch starts at the
                    // opposite of the current value, so pressing save without touching it toggles
                    // the register. Example: value "true" gives the close text, an unchecked
                    // switch, and a write of "false".
                    DataTypeModel.Bool -> {
                        val dialogTV = dialog.getView(R.id.dialog_sw_tv) as TextView
                        if (regDataModel.value == "true")
                            dialogTV.text =
                                String.format(
                                    resources.getString(R.string.Fragment_closeRelay),
                                    regDataModel.regName
                                )
                        else
                            dialogTV.text =
                                String.format(
                                    resources.getString(R.string.Fragment_openRelay),
                                    regDataModel.regName
                                )

                        val sw: Switch = dialog.getView(R.id.sw_dialog) as Switch
                        sw.isChecked = regDataModel.value != "true"
                    }
                    DataTypeModel.Enum -> {
                    }
                    else -> {
                        // Every non-Bool, non-Enum type gets a text field prefilled with the raw
                        // current value.
                        val value = dialog.getView(R.id.et_dialog_value) as EditText
                        value.setText(regDataModel.value)
                    }
                }

            })
            .onClick(R.id.bt_dialog_save, object : OnDialogClickListener {
                override fun onClick(dialog: AnyDialog, v: View) {

                    when (data) {
                        // Reads the switch state at save time and sends it as "true" or "false".
                        DataTypeModel.Bool -> {
                            val sw: Switch = dialog.getView(R.id.sw_dialog) as Switch
                            viewModel.setReg(
                                SetReg(
                                    regDataModel.address!!,
                                    viewModel.selectReg.devId!!,
                                    sw.isChecked.toString()
                                )
                            )
                        }
                        DataTypeModel.Enum -> {
                        }
                        else -> {
                            // The typed text is sent unvalidated as the new register value.
                            val value = dialog.getView(R.id.et_dialog_value) as EditText
                            viewModel.setReg(
                                SetReg(
                                    regDataModel.address!!,
                                    viewModel.selectReg.devId!!,
                                    value.text.toString()
                                )
                            )
                        }
                    }
                    // Dismisses after any branch, including the empty Enum one.
                    dialog.dismiss()

                }
            })
            .onClickToDismiss(R.id.bt_dialog_cancel)
            .show()
    }

    /**
     * Opens a wheel picker for Enum registers. Only the first of the five columns is filled, with
     * the display texts of regDataModel.enumvalue. On OK, each map entry whose display text equals
     * the picked item sends its key through setReg. Example: {"0":"Off","1":"On"} shows Off and
     * On, and picking On writes "1". The dialog is shown before its items are set.
     */
    private fun createDialog(regDataModel: RegDataModel): ColumnWheelDialog<*, *, *, *, *>? {
        var dialog: ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>? =
            null
        try {
            dialog =
                ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>(context!!)
            dialog.setTextSize(60.0f)
            dialog.setItemVerticalSpace(60)
            dialog.show()
            dialog.setTitle(resources.getString(R.string.Fragment_enumDialogTitle))
            dialog.setCancelButton(resources.getString(R.string.Fragment_enumDialogCancel), null)
            dialog.setOKButton(resources.getString(R.string.Fragment_enumDialogOK),
                ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem> { view, item1, item2, item3, item4, item5 ->
                    for (entry in regDataModel.enumvalue!!.entries) {
                        // The lookup compares display text, so if several keys share a display
                        // text, one setReg call is made for each matching key.
                        if (entry.value == item1!!.showText) {
                            viewModel.setReg(
                                SetReg(
                                    regDataModel.address!!,
                                    viewModel.selectReg.devId!!,
                                    entry.key
                                )
                            )
                        }
                    }
                    Log.e("选择的item", item1!!.showText)
                    false
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val items = initItems(regDataModel.enumvalue!!)
        dialog!!.setItems(
            items,
            null,
            null,
            null,
            null
        )
        dialog.setSelected(1, 0, 0, 0, 0)
        return dialog
    }

    /**
     * Copies the map's display values into an array in the map's iteration order; the array size
     * equals the map size, so no slot is left null.
     */
    private fun initItems(label: Map<String, String>): Array<WheelItem?> {
        val items = arrayOfNulls<WheelItem>(label.size)
        var i = 0
        for (entry in label.entries) {
            items[i] = WheelItem(entry.value)
            i++
        }
        return items
    }

    /**
     * Configures the scanner screen and starts it with REQUEST_CODE_SCAN, so its result comes back
     * through onActivityResult.
     */
    private fun showQR() {
        val intent = Intent(context, CaptureActivity::class.java)
        val zxingConfig = ZxingConfig()
        zxingConfig.setShowbottomLayout(true)
        zxingConfig.setPlayBeep(true)
        zxingConfig.setShake(true)
        zxingConfig.setShowAlbum(true)
        zxingConfig.setShowFlashLight(true)
        intent.putExtra("zxingConfig", zxingConfig)
        startActivityForResult(intent, REQUEST_CODE_SCAN)
    }

    private fun addDev() {
        // Each press creates a fresh dialog; the anonymous callback forwards the entered id and sn
        // to this fragment's AddDevice, which calls bindDev.
        mAddDevice = AddDevice.newInstance("this")
        mAddDevice.setDialog_add_device_positiveButton(object :
            Dialog_Add_Device_PositiveButton {
            override fun AddDevice(id: Int, sn: Int) {
                //将用户输入数据输送到需要执行的地方
                this@FragmentDevice.AddDevice(id, sn)
            }

        })
        // Uses childFragmentManager, so the dialog is tied to this fragment's lifecycle rather
        // than the activity's.
        mAddDevice.show(childFragmentManager, "dialog_fragment")
    }

    /**
     * Confirms an open-all or close-all command. It is offered only while the selected device's
     * status is 在线 or 报警. Any other status, including null, falls through to a toast built from
     * getDevStatusMessage, which receives -1 when the status is null.
     */
    private fun showDialog(title: String, content: String, type: Int) {
        if (viewModel.selectReg.status != null) {
            when (viewModel.selectReg.status) {
                DeviceStatus.在线, DeviceStatus.报警 -> {
                    val builder = AlertDialog.Builder(context!!)
                    builder.setTitle(title)
                    builder.setMessage(content)
                    builder.setPositiveButton(
                        resources.getString(R.string.Fragment_enumDialogOK),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                when (type) {
                                    DIALOG_OPEN_ALL -> viewModel.ctrlAll(
                                        CtrlAll(
                                            viewModel.selectReg.devId!!,
                                            true
                                        )
                                    )
                                    DIALOG_CLOSE_ALL -> viewModel.ctrlAll(
                                        CtrlAll(
                                            viewModel.selectReg.devId!!,
                                            false
                                        )
                                    )
                                }
                            }
                        })
                    builder.setNegativeButton(
                        resources.getString(R.string.Fragment_enumDialogCancel),
                        null
                    )
                    builder.show()
                    return
                }
                else -> {}
            }
        }

        // Reached for every status that did not return early above.
        BToast.normal(context)
            .text(
                String.format(
                    resources.getString(R.string.Fragment_showDialog_devStatus),
                    DeviceStatus.getDevStatusMessage(viewModel.selectReg.status?.ordinal ?: -1)
                )
            )
            .show()
    }

    /**
     * Implements Dialog_Add_Device_PositiveButton; addDev routes the dialog's input here.
     */
    override fun AddDevice(id: Int, sn: Int) {
        viewModel.bindDev(BindDev(id, sn))
    }

    /**
     * Reloads the camera list on every resume, so cameraDB rebuilds the video list each time the
     * screen returns.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getVideo()
    }

    //--------------------------------数据更新观察者---------------------------------------------------------------------
    private val pushData = Observer<String> {
        // Parses the pushed JSON with dataType and forwards only its data payload to the view
        // model.
        Log.e("推送", "设备数据推送")
        val data = Gson().fromJson<PushDataModel<PushData>>(it, dataType)
        viewModel.setPushData(data.data)
    }

    private val pushStatusData = Observer<String> {
        // Same pattern as pushData, but uses statusType for online-state pushes.
        Log.e("推送", "设备在线状态推送")
        val data = Gson().fromJson<PushDataModel<PushDevStatus>>(it, statusType)
        viewModel.setPushStatus(data.data)
    }

    //    监听界面UI的观察者
    private val loadUIStatus = Observer<UIStatusModel> { uiStatusModel ->
        dataBinding.fragDevSRL.isRefreshing = false
        // The refresh spinner is stopped on every emission; a toast is shown only on failure.
        if (!uiStatusModel.success) {
            BToast.normal(context).text(uiStatusModel.message).show()
        }
    }

    //推送token无效后的处理：重启应用
    private val pushTokenData = Observer<String> {
        // Shows a toast, starts the app's launch intent with FLAG_ACTIVITY_CLEAR_TOP, then kills
        // the current process. The intent is started before the kill so the app comes back up
        // after the process ends.
        Log.e("token", "token无效")
        BToast.normal(context).text(MyApplication._context!!.getString(R.string.Fragment_tokenFail)).show()
        val intent = requireContext().packageManager
            .getLaunchIntentForPackage(context!!.packageName)
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        this@FragmentDevice.startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    /**
     * Unbinds the device with the pushed id, then reloads the whole device list.
     */
    private val pushUnbind = Observer<Int> {
        viewModel.unBindDev(it)
        viewModel.getAllDevice()
    }

    /**
     * Forwards register name changes by register address.
     */
    private val pushRegNameData = Observer<RegDataChange> {
        viewModel.setRegName(it.regAddr, it.data)
    }

    /**
     * Forwards register unit changes by register address.
     */
    private val pushRegUnitData = Observer<RegDataChange> {
        viewModel.setRegUnit(it.regAddr, it.data)
    }

    /**
     * Device name changes are keyed by deviceId rather than regAddr.
     */
    private val pushDevNameData = Observer<RegDataChange> {
        viewModel.setDevName(it.deviceId, it.data)
    }

    /**
     * Resends a newly issued device token.
     */
    private val pushdeviceTokenData = Observer<String> {
        viewModel.pushDeviceToken(PushToken(it))
    }

    /**
     * After the index update, the device list is reloaded; regDataLiveData then re-sorts registers
     * by index.
     */
    private val pushregIndexData = Observer<PushIndex> {
        viewModel.pushIndex(it.devId, it.address, it.index)
        viewModel.getAllDevice()
    }

    /**
     * Each emission updates the count text and builds a new adapter and horizontal layout manager,
     * replacing the previous ones.
     */
    private val cameraDB: Observer<List<VideoModel>> = Observer {
        dataBinding.fragVideoCountTv.text =
            String.format(resources.getString(R.string.Fragment_VideoCount), it.size)
        val videoAdapter = AdapterVideo(R.layout.item_devvideo, it.toMutableList())
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        dataBinding.fragDevVideoList.run {
            layoutManager = linearLayoutManager
            adapter = videoAdapter

        }
        videoAdapter.setOnItemChildClickListener(OnCameraItemChildClickListener())
    }

    /**
     * Shows every message from deviceUiStates as a short toast, with no success or failure check.
     */
    private val uiStatesLiveDataChange = Observer<DeviceUiStates> {
        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Both outcomes show the message; only success reloads the device list so a newly bound device
     * appears.
     */
    private val bindStatusChangeObserver = Observer<UIStatusModel> {
        if (it.success) {
            BToast.normal(context).text(it.message)
                .show()
            viewModel.getAllDevice()
        } else
            BToast.normal(context).text(it.message).show()
    }

    /**
     * Sorts registers by ascending index before display; every register must have a non-null
     * index.
     */
    private val regDataLiveData = Observer<List<RegDataModel>> {

        adapterRegDB = AdapterRegDB(it.sortedBy { it.index!! }.toMutableList())
        dataBinding.fragDevRVReg.adapter = adapterRegDB
        adapterRegDB.setOnItemClickListener(OnRegItemClickListener())
        adapterRegDB.setOnItemChildClickListener(OnRegChildClickListener())
        // The header shows the name of the device held in selectReg, not a field of the emitted
        // list.
        dataBinding.devRegNameTv.text = viewModel.selectReg.devName
    }

    private val deviceDataLiveData = Observer<List<DeviceModel>> {
        // The list goes to the view model first, so register data is derived from the same
        // snapshot the adapter shows.
        viewModel.setRegData(it)
        adapterDeviceDB = AdapterDeviceDB(R.layout.item_device, it.toMutableList())
        adapterDeviceDB.setOnItemClickListener(OnDevItemClickListener())
        adapterDeviceDB.setOnItemChildClickListener(OnDevItemChildClickListener())
        dataBinding.fragDevRVDev.layoutManager = LinearLayoutManager(context)
        dataBinding.fragDevRVDev.adapter = adapterDeviceDB
    }
    //    ----------------------------------列表监听--------------------------
    /**
     * 点击设备item的事件
     */
    private inner class OnDevItemClickListener : BaseQuickAdapter.OnItemClickListener {
        /**
         * Tapping a device other than the open one loads its registers and slides the register
         * panel in. Tapping the open device clears devId and slides back to the menu, so a second
         * tap on the same item acts as a toggle.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            val deviceModel = adapter.data[position] as DeviceModel

            if (deviceModel.deviceid != viewModel.selectReg.devId) {
                viewModel.getSelectRegData(position)
                ClickEvents().showContent()
            } else {
                viewModel.selectReg.devId = null
                ClickEvents().showMenu()
            }

        }
    }

    /**
     * 点击寄存器item的事件
     */
    private inner class OnRegItemClickListener : BaseQuickAdapter.OnItemClickListener {
        /**
         * Opens the editor matching a register's data type. Taps are ignored while the device is
         * 离线 or 欠费, when the user has neither owner nor run permission, or when the register is
         * not RW.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            if (viewModel.selectReg.status != null) {
                when (viewModel.selectReg.status) {
                    DeviceStatus.离线, DeviceStatus.欠费 -> {
                        return
                    }
                    else -> {}
                }
            }
            // selectReg.permi must be set by the time a register can be tapped.
            if (!(viewModel.selectReg.permi!!.owner || viewModel.selectReg.permi!!.run)) return

            val regDataModel = adapter.data[position] as RegDataModel

            // Bool and Enum return from their own dialogs; every other type falls through to the
            // value dialog.
            if (regDataModel.rw == RWModel.RW) {
                when (regDataModel.data) {
                    DataTypeModel.Bool -> {
                        dialogCommon(R.layout.dialog_switch, DataTypeModel.Bool, regDataModel)
                        return
                    }
                    DataTypeModel.Enum -> {
                        createDialog(regDataModel)
                        return
                    }
                    else -> {}
                }
                dialogCommon(R.layout.dialog_value, regDataModel.data!!, regDataModel)
            }
        }
    }

    private inner class OnDevItemChildClickListener : BaseQuickAdapter.OnItemChildClickListener {
        /**
         * The settings icon passes the device id, permission, name and list position to
         * DeviceSetActivity; the chart icon passes only the id to LineChartActivity.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val deviceModel = adapter.data[position] as DeviceModel
            when (view.id) {
                R.id.item_devset_iv -> {
                    val intent = Intent(context!!, DeviceSetActivity::class.java)
                    intent.putExtra("devId", deviceModel.deviceid)
                    intent.putExtra("perm", deviceModel.permission)
                    intent.putExtra("devName", deviceModel.deviceName)
                    intent.putExtra("position", position)
                    startActivity(intent)
                }
                R.id.item_linechart_iv -> {
                    val intent = Intent(context!!, LineChartActivity::class.java)
                    intent.putExtra("devId", deviceModel.deviceid)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Opens register settings. It is blocked only by the 离线 and 欠费 statuses, with no permission
     * check, unlike a tap on the item itself.
     */
    private inner class OnRegChildClickListener : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val regDataModel = adapter.data[position] as RegDataModel

            if (viewModel.selectReg.status != null) {
                when (viewModel.selectReg.status) {
                    DeviceStatus.离线, DeviceStatus.欠费 -> {
                        return
                    }
                    else -> {}
                }
            }

            // getSetData runs before selectReg is put into the intent, so the extra carries
            // selectReg as it is after that call.
            viewModel.getSetData(adapter.data[position] as RegDataModel)
            val intent = Intent(context!!, RegSetActivity::class.java)
            intent.putExtra("regdata", viewModel.selectReg)
            intent.putExtra("addr", regDataModel.address)
            intent.putExtra("dataType", regDataModel.data)
            startActivity(intent)
        }
    }

    /**
     * 摄像机Item的事件
     */
    private inner class OnCameraItemChildClickListener : BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Only the camera icon reacts; it passes the tapped VideoModel to CameraActivity.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val videoModel = adapter.data[position] as VideoModel
            when (view.id) {
                R.id.item_came_iv -> {
                    val intent = Intent(context, CameraActivity::class.java)
                    intent.putExtra("camera", videoModel)
                    startActivity(intent)
                }
            }
        }
    }

    //    -------------------------------------列表监听结束----------------------------------------
    inner class ClickEvents {

        //设备列表向右滑动
        fun showContent() {
            // ClickEvents has no state, so the layout's instance and the fresh ones the list
            // listeners create behave the same. showContent sets the content's translationX to
            // bt1's width minus Menu's width; for example, bt1 at 200 and Menu at 600 gives -400.
            // The widths are measured values, so they read as 0 before the first layout.
            ObjectAnimator.ofFloat(
                dataBinding.mcontent, "translationX",
                (dataBinding.bt1.measuredWidth - dataBinding.Menu.measuredWidth).toFloat()
            ).setDuration(500).start()
        }

        //menu向右滑动
        fun showMenu() {
            // Moves the content right by the full measured menu width, for example 600 when the
            // menu is 600 wide, which exposes the menu.
            ObjectAnimator.ofFloat(
                dataBinding.mcontent, "translationX",
                dataBinding.Menu.measuredWidth.toFloat()
            ).setDuration(500).start()

        }


        /**
         * A refresh is sent only while the selected device is 在线 or 报警; any other or null status
         * shows the same status toast as showDialog.
         */
        fun flushDev() {
            if (viewModel.selectReg.status != null) {
                when (viewModel.selectReg.status) {
                    DeviceStatus.在线, DeviceStatus.报警 -> {
                        viewModel.refreshDev(RefreshDev(viewModel.selectReg.devId!!, false))
                        BToast.normal(context)
                            .text(resources.getString(R.string.Fragment_Toast_flushDev))
                            .show()
                        return
                    }
                    else -> {}
                }
            }

            BToast.normal(context)
                .text(
                    String.format(
                        resources.getString(R.string.Fragment_showDialog_devStatus),
                        DeviceStatus.getDevStatusMessage(viewModel.selectReg.status?.ordinal ?: -1)
                    )
                )
                .show()
        }


        fun showVideoView() {
            // Toggles the camera list. The arrow animates from its current rotation to an absolute
            // angle, 360 when shown and 180 when hidden, so repeated toggles flip it between those
            // two angles.
            if (dataBinding.fragDevVideoList.visibility == View.GONE) {
                dataBinding.fragDevVideoList.visibility = View.VISIBLE

                ObjectAnimator.ofFloat(dataBinding.fragDevShowIv, "rotation", 360f).apply {
                    duration = 500
                    start()
                }

            } else if (dataBinding.fragDevVideoList.visibility == View.VISIBLE) {
                dataBinding.fragDevVideoList.visibility = View.GONE
                ObjectAnimator.ofFloat(dataBinding.fragDevShowIv, "rotation", 180f).apply {
                    duration = 500
                    start()
                }
            }
        }

        fun devAllOpen() {
            // Confirms before sending ctrlAll with true for the selected device.
            showDialog(
                resources.getString(R.string.Fragment_DialogTitle_devAllOpen),
                resources.getString(R.string.Fragment_DialogContent_devAllOpen),
                DIALOG_OPEN_ALL
            )
        }

        fun devAllOff() {
            // Confirms before sending ctrlAll with false for the selected device.
            showDialog(
                resources.getString(R.string.Fragment_DialogTitle_devAllOff),
                resources.getString(R.string.Fragment_DialogContent_devAllOff),
                DIALOG_CLOSE_ALL
            )
        }

    }

}
