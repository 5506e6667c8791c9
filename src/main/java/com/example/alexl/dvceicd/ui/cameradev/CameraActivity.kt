/*
 * Shows one device tied to a camera: it reads a serialized VideoModel from the launching intent,
 * plays its stream and lists the device's registers for editing. Data goes through
 * CameraViewModel. getDevice fills deviceData, the regData observer rebuilds the register list,
 * and pushes arriving on the "devPush" event bus are parsed with Gson and handed to setPushData.
 * Tapping a register opens a dialog chosen by its data type. Confirming the dialog sends a SetReg
 * built from the register address, devid and the new value. The header and the click checks read
 * element 0 of deviceData, so they expect a non-empty device list.
 */
package com.example.alexl.dvceicd.ui.cameradev

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.DataTypeModel
import com.example.alexl.dvceicd.data.DeviceModel
import com.example.alexl.dvceicd.data.DeviceStatus
import com.example.alexl.dvceicd.data.PushData
import com.example.alexl.dvceicd.data.PushDataModel
import com.example.alexl.dvceicd.data.RWModel
import com.example.alexl.dvceicd.data.RegDataModel
import com.example.alexl.dvceicd.http.resq.IDList
import com.example.alexl.dvceicd.http.resq.SetReg
import com.example.alexl.dvceicd.tool.SpacesItemDecoration
import com.example.alexl.dvceicd.ui.camera.adapter.VideoModel
import com.example.alexl.dvceicd.ui.cameradev.adapter.AdapterRegDB
import com.example.alexl.dvceicd.video.MediaController
import com.githang.statusbar.StatusBarCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import jsc.kit.wheel.base.WheelItem
import jsc.kit.wheel.dialog.ColumnWheelDialog
import kotlinx.android.synthetic.main.activity_camera.*
import per.goweii.anydialog.AnyDialog
import per.goweii.anydialog.IDataBinder
import per.goweii.anydialog.OnDialogClickListener
import kotlin.properties.Delegates

class CameraActivity : AppCompatActivity() {
    private lateinit var anyDialog: AnyDialog
    /**
     * Gson type token that keeps the generic argument, so fromJson in pushData builds PushData
     * objects for the nested data field rather than falling back to generic maps.
     */
    private val dataType = object : TypeToken<PushDataModel<PushData>>() {}.type
    lateinit var viewModel: CameraViewModel
    lateinit var camera: VideoModel
    lateinit var camUrl: String
    /**
     * The notNull delegate throws if devid is read before onCreate assigns it from camera.devId.
     */
    var devid by Delegates.notNull<Int>()
    lateinit var adapterRegDB: AdapterRegDB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        // Needs a VideoModel under the extra "camera": a missing extra fails the cast, and a null
        // devId throws on the next line.
        camera = intent.getSerializableExtra("camera") as VideoModel
        devid = camera.devId!!
        camUrl = camera.cameraUrl.toString()
        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        // Both observers use this activity as lifecycle owner, so they only receive updates while
        // it is active.
        viewModel.regData.observe(this, regDataChange)
        viewModel.deviceData.observe(this, devDataChange)
        LiveEventBus.get("devPush", String::class.java).observe(this, pushData)
        initListView()
        initView()
        // A devid of -1 means no device: the device request is skipped.
        if (devid != -1) viewModel.getDevice(IDList(arrayListOf(devid)))
        if (camUrl.isNotBlank()) initCamera(camUrl)
    }

    private fun initView() {
        setSupportActionBar(DevCamera_tool_back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    private fun initCamera(path: String) {
        DevCamera_PLVideo.setVideoPath(path)
        val controller = MediaController(this)
        DevCamera_PLVideo.setMediaController(controller)
        DevCamera_PLVideo.setDisplayAspectRatio(2)
        DevCamera_PLVideo.start()
    }

    private fun initListView() {
        val decoration = SpacesItemDecoration()
        // Gives every list item a spacing of 10 on each of its four sides.
        decoration.setSpaces(10, 10, 10, 10)
        DevCamera_RegList_RV.addItemDecoration(decoration)
    }

    private inner class OnRegItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View?,
            position: Int
        ) {
            // Offline or overdue devices cannot be operated
            when (viewModel.deviceData.value?.get(0)?.deviceState) {
                DeviceStatus.离线, DeviceStatus.欠费 -> return
                else -> {}
            }
            // A null device, null permission or run not true counts as no permission. Registers
            // whose rw is not RWModel.RW ignore taps, so read-only registers never open a dialog.
            if (viewModel.deviceData.value?.get(0)?.permission?.run == true) {
                val regDataModel = adapter.data[position] as RegDataModel
                if (regDataModel.rw == RWModel.RW) when (regDataModel.data) {
                    DataTypeModel.Bool -> dialogCommon(R.layout.dialog_switch, DataTypeModel.Bool, regDataModel)
                    DataTypeModel.Enum -> createDialog(regDataModel)
                    else -> dialogCommon(R.layout.dialog_value, regDataModel.data!!, regDataModel)
                }
            }
        }
    }

    /**
     * One builder serves both the switch layout and the value layout. dataTypeModel decides which
     * views are filled in bind and which view is read on save, so the layout passed in must
     * contain those view ids.
     */
    private fun dialogCommon(layout: Int, dataTypeModel: DataTypeModel, regDataModel: RegDataModel) {
        anyDialog = AnyDialog.with(this)
        if (anyDialog.isShowing) return
        anyDialog.cancelableOnTouchOutside(true)
            .backgroundColorRes(R.color.DARK)
            .contentView(layout)
            .backgroundBlurPercent(0.05f)
            .backgroundColorInt(resources.getColor(R.color.Ali))
            .bindData(object : IDataBinder {
                override fun bind(anyDialog: AnyDialog) {
                    anyDialog.getView<TextView>(R.id.dialog_title).text = regDataModel.regName
                    when (dataTypeModel) {
                        DataTypeModel.Bool -> {
                            // The label is inverted on purpose: a current value of "true" shows
                            // the close text, and any other value shows the open text.
                            anyDialog.getView<TextView>(R.id.dialog_sw_tv).text =
                                if (regDataModel.value == "true")
                                    String.format(resources.getString(R.string.Fragment_closeRelay), regDataModel.regName)
                                else
                                    String.format(resources.getString(R.string.Fragment_openRelay), regDataModel.regName)
                            // The switch starts opposite to the current value, so pressing save
                            // without touching it writes the toggled state. For example, value
                            // "true" leaves the switch unchecked, and save sends "false".
                            anyDialog.getView<Switch>(R.id.sw_dialog).isChecked = regDataModel.value != "true"
                        }
                        // The click listener routes Enum to createDialog, so this branch does
                        // nothing.
                        DataTypeModel.Enum -> {}
                        else -> anyDialog.getView<EditText>(R.id.et_dialog_value).setText(regDataModel.value)
                    }
                }
            })
            .onClick(R.id.bt_dialog_save,
                OnDialogClickListener { dialog, _ ->
                    when (dataTypeModel) {
                        // Bool registers are written as the switch state converted to "true" or
                        // "false".
                        DataTypeModel.Bool -> viewModel.setReg(
                            SetReg(
                                regDataModel.address!!,
                                devid,
                                dialog.getView<Switch>(R.id.sw_dialog).isChecked.toString()
                            )
                        )
                        DataTypeModel.Enum -> {}
                        else -> viewModel.setReg(
                            SetReg(
                                regDataModel.address!!,
                                devid,
                                dialog.getView<EditText>(R.id.et_dialog_value).text.toString()
                            )
                        )
                    }
                    // The dialog closes right after setReg is called, without waiting for the
                    // write to finish.
                    dialog.dismiss()
                })
            .onClickToDismiss(R.id.bt_dialog_cancel)
            .show()
    }

    /**
     * Builds a wheel dialog with a single used column of enum labels. show() is called before the
     * title and buttons are set, and the items are filled in after the try block.
     */
    private fun createDialog(regDataModel: RegDataModel): ColumnWheelDialog<*, *, *, *, *> {
        var dialog: ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>? = null
        try {
            dialog = ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>(this)
            dialog.setTextSize(60f)
            dialog.setItemVerticalSpace(60)
            dialog.show()
            dialog.setTitle(resources.getString(R.string.Fragment_enumDialogTitle))
            dialog.setCancelButton(resources.getString(R.string.Fragment_enumDialogCancel), null)
            dialog.setOKButton(resources.getString(R.string.Fragment_enumDialogOK),
                object : ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem> {
                    override fun callBack(
                        view: View?, item0: WheelItem?, item1: WheelItem?,
                        item2: WheelItem?, item3: WheelItem?, item4: WheelItem?
                    ): Boolean {
                        // Write the key whose label matches the selected item
                        for (entry in regDataModel.enumvalue!!.entries) {
                            // The wheel only shows labels, so the key is found by comparing
                            // labels. If two keys share the selected label, each of them is
                            // written.
                            if (entry.value == item0!!.showText) {
                                viewModel.setReg(SetReg(regDataModel.address!!, devid, entry.key))
                            }
                        }
                        Log.e("选择的item", item0!!.showText)
                        return false
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Column 0 gets the labels in map iteration order, and the other four columns stay null.
        dialog!!.setItems(initItems(regDataModel.enumvalue!!), null, null, null, null)
        dialog.setSelected(1, 0, 0, 0, 0)
        return dialog
    }

    /**
     * Fills an array sized to the map in its iteration order, so wheel position i holds the i-th
     * entry's value. An empty map gives an empty array.
     */
    private fun initItems(label: Map<String, String>): Array<WheelItem?> {
        val items = arrayOfNulls<WheelItem>(label.size)
        var i = 0
        for (entry in label.entries) {
            items[i++] =
                WheelItem(entry.value)
        }
        return items
    }

    /**
     * Each emission builds a new adapter, layout manager and click listener. Registers are sorted
     * by index in ascending order, and a register with a null index throws at !!.
     */
    private val regDataChange =
        Observer<List<RegDataModel>> {
            DevCamera_devName.text = viewModel.deviceData.value?.get(0)?.deviceName ?: ""
            DevCamera_devStatus.text = viewModel.deviceData.value?.get(0)?.deviceState?.name ?: ""
            adapterRegDB = AdapterRegDB(it.sortedBy { num -> num.index!! }.toMutableList())
            DevCamera_RegList_RV.layoutManager = LinearLayoutManager(this)
            DevCamera_RegList_RV.adapter = adapterRegDB
            adapterRegDB.setOnItemClickListener(OnRegItemClickListener())
        }
    /**
     * Refreshes only the header. It reads it[0], so an empty device list throws.
     */
    private val devDataChange = Observer<List<DeviceModel>> {
        DevCamera_devName.text = it[0].deviceName
        DevCamera_devStatus.text = it[0].deviceState?.name ?: ""
    }

    /**
     * Parses the pushed JSON string into PushDataModel<PushData> and passes only its data field
     * on. Gson throws on malformed JSON.
     */
    private val pushData = Observer<String> {
        Log.e("推送", "设备数据推送")
        viewModel.setPushData(Gson().fromJson<PushDataModel<PushData>>(it, dataType).data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops the stream after the default back handling has started finishing the activity.
        DevCamera_PLVideo.stopPlayback()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home arrow goes through onBackPressed, so it also stops the video.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
