/*
 * Shows and edits one device register: its address, name, index, unit, alarm setup and the list of
 * child registers taken from its conf. onCreate reads the register, address and data type from the
 * intent, registers observers on a RegSetViewModel, builds the header rows and the list, and asks
 * for the child values and the alarm config. Taps open AnyDialog or ColumnWheelDialog pop-ups
 * whose save buttons send set requests through the view model, often after writing the new value
 * into selectReg first. The observers then redraw rows from selectReg, re-request data, and post
 * name, unit or index changes on LiveEventBus channels for other screens.
 */
package com.example.alexl.dvceicd.ui.device_regset

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.allen.library.SuperTextView
import com.bravin.btoast.BToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.DataTypeModel
import com.example.alexl.dvceicd.data.PushIndex
import com.example.alexl.dvceicd.data.RWModel
import com.example.alexl.dvceicd.data.RegDataChange
import com.example.alexl.dvceicd.data.RegDataModel
import com.example.alexl.dvceicd.data.SelectReg
import com.example.alexl.dvceicd.databinding.ActivityRegSetBinding
import com.example.alexl.dvceicd.http.resp.GetWarnConfResp
import com.example.alexl.dvceicd.http.resp.RegResp
import com.example.alexl.dvceicd.http.resp.SetWarnConf
import com.example.alexl.dvceicd.http.resq.GetReg
import com.example.alexl.dvceicd.http.resq.GetWarnConf
import com.example.alexl.dvceicd.http.resq.SetIndex
import com.example.alexl.dvceicd.http.resq.SetReg
import com.example.alexl.dvceicd.http.resq.SetRegName
import com.example.alexl.dvceicd.http.resq.SetRegUnit
import com.example.alexl.dvceicd.main.PublicResources
import com.example.alexl.dvceicd.tool.ResourceOperation
import com.example.alexl.dvceicd.tool.SpacesItemDecoration
import com.example.alexl.dvceicd.ui.device.FragmentDevice
import com.example.alexl.dvceicd.ui.device_regset.adapter.AdapterRegSet
import com.example.alexl.dvceicd.ui.device_regset.adapter.IndexSpinnerAdapter
import com.example.alexl.dvceicd.ui.linechart_list.RelayLogActivity
import com.githang.statusbar.StatusBarCompat
import com.jeremyliao.liveeventbus.LiveEventBus

import java.io.Serializable

import jsc.kit.wheel.base.WheelItem
import jsc.kit.wheel.dialog.ColumnWheelDialog

import kotlin.properties.Delegates

import per.goweii.anydialog.AnyDialog
import per.goweii.anydialog.IDataBinder
import per.goweii.anydialog.OnDialogClickListener

/**
 * Serves as the click listener for both the SuperTextView header rows and the warn mode text view
 * inside the alarm dialog, dispatching by view id in onClickListener and onClick.
 */
class RegSetActivity : AppCompatActivity(), SuperTextView.OnSuperTextViewClickListener, View.OnClickListener {

    //布局绑定数据
    private lateinit var dataBinding: ActivityRegSetBinding

    //数据对接选择的数据类
    lateinit var selectReg: SelectReg

    //弹窗
    private lateinit var anyDialog: AnyDialog

    //RecyclerViewAdapter
    private var adapterRegSet: AdapterRegSet? = null

    //警报下限 上限 -> EditText
    lateinit var upEt: EditText
    /**
     * upEt, downEt and warnTV are bound each time dialogWarn binds its view, and they stay in
     * fields because the save button, onClick and warnDialog read them after bind returns; reading
     * them before dialogWarn has ever been shown throws UninitializedPropertyAccessException.
     */
    lateinit var downEt: EditText
    lateinit var warnTV: TextView

    //寄存器数据请求参数
    lateinit var getReg: GetReg

    private val fraDevice = FragmentDevice()


    //地址
    var addr by Delegates.notNull<Int>()

    //数据类型
    lateinit var dataType: DataTypeModel

    //创建ViewModel
    private val viewModel: RegSetViewModel by lazy {
        // Built directly, not through a ViewModelProvider, so it belongs to this activity
        // instance; the lazy delegate creates it on the first observe call in onCreate.
        RegSetViewModel()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //绑定布局数据
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_reg_set)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)

        //设置监听
        viewModel.regData.observe(this, regDataLiveDataChange)
        viewModel.warnData.observe(this, warnData)
        viewModel.uiStatus.observe(this, uiStatusChange)
        viewModel.indexData.observe(this, indexDataChange)

        // Any value posted on the userStatus channel, whatever its text, triggers pushTokenData,
        // which restarts the app.
        LiveEventBus.get("userStatus", String::class.java).observe(this, pushTokenData)

        //获取传参地址类型
        selectReg = intent.getSerializableExtra("regdata") as SelectReg
        // A missing addr extra falls back to 0, while a missing regdata or dataType extra makes
        // the cast throw before the screen is built.
        addr = intent.getIntExtra("addr", 0)
        // dataType from the intent steers the warn row and the alarm dialogs, while initView
        // decides row visibility from selectReg.reg.data; the two are read independently.
        dataType = intent.getSerializableExtra("dataType") as DataTypeModel
        //初始化界面
        initView()
        //初始化RecyclerView
        initRV()
        //获取警报数据
        viewModel.getWarnConf(GetWarnConf(selectReg.devId!!, addr))

    }

    private val indexDataChange: Observer<RegSetViewModel.RegIndexUiStatus> =
        object : Observer<RegSetViewModel.RegIndexUiStatus> {
            // Fired after the SetIndex request sent from dialogIndex. dialogIndex already wrote
            // the chosen index into selectReg.reg, so on success the row is redrawn from there;
            // the toast shows status.message whether or not the request succeeded.
            override fun onChanged(status: RegSetViewModel.RegIndexUiStatus) {
                if (status.success) {
                    dataBinding.RegisterSettingTvIndex.rightString = selectReg.reg?.index.toString()
                    //设备id或index缺失时发送null
                    val devId = selectReg.devId
                    val index = selectReg.reg?.index
                    // Listeners on regIndex get the device id, this screen's addr and the new
                    // index; for example devId present and index 3 posts PushIndex(devId, addr,
                    // 3), while a null reg, index or devId posts null.
                    LiveEventBus.get<PushIndex?>("regIndex")
                        .post(if (devId != null && index != null) PushIndex(devId, addr, index) else null)

                }
                //反馈信息
                BToast.normal(this@RegSetActivity).text(status.message).show()
            }
        }


    private val pushTokenData: Observer<String> = object : Observer<String> {
        // The posted string is ignored; the toast text comes from a fixed string resource.
        override fun onChanged(t: String) {
            BToast.normal(this@RegSetActivity)
                .text(resources.getString(R.string.RegSetActivity_tokenInvalid)).show()
            // Relaunches the app through its launcher intent with FLAG_ACTIVITY_CLEAR_TOP, then
            // kills the current process straight away.
            val intent: Intent = packageManager.getLaunchIntentForPackage(packageName)!!
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            android.os.Process.killProcess(android.os.Process.myPid())    //结束当前进程
        }

    }

    //初始化RecyclerView && 获取设备数据
    private fun initRV() {
        // A register without conf gets an empty list.
        adapterRegSet = AdapterRegSet(selectReg.reg!!.conf.orEmpty().toMutableList())
        // Item taps go through OnConfItemClickListener, which checks permissions and picks the
        // dialog by data type.
        adapterRegSet?.setOnItemClickListener(OnConfItemClickListener())
        //初始化
        dataBinding.registerSettingRv.layoutManager = LinearLayoutManager(this)
        dataBinding.registerSettingRv.adapter = adapterRegSet
        val decoration = SpacesItemDecoration()
        decoration.setSpaces(
            30,
            30,
            0,
            0
        )
        dataBinding.registerSettingRv.addItemDecoration(decoration)
        //如果寄存器有子conf则请求conf数据
        if (selectReg.reg!!.conf != null) {
            // getReg is assigned only on this path, when conf is non-null; uiStatusChange reuses
            // it after a successful write, and writes are only sent from list items, which exist
            // only when conf is non-null.
            getReg = GetReg(ResourceOperation.getResourceAddr(selectReg.reg!!.conf!!), false, selectReg.devId!!)
            // The response arrives in regDataLiveDataChange.
            viewModel.getReg(getReg)
        }
    }

    //初始化界面
    private fun initView() {

        // The toolbar's home arrow is handled in onOptionsItemSelected.
        setSupportActionBar(dataBinding.registerSetActivityToolbarBack)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // toString on a nullable value renders a missing reg or field as the text null.
        dataBinding.RegisterSettingTvAddr.rightString = selectReg.reg?.address.toString()
        dataBinding.RegisterSettingTvName.rightString = selectReg.reg?.regName.toString()
        // The name, index, journal, unit and warn rows all report to this activity's
        // onClickListener, which checks permissions row by row.
        dataBinding.RegisterSettingTvName.setOnSuperTextViewClickListener(this)
        dataBinding.RegisterSettingTvIndex.rightString = selectReg.reg?.index.toString()
        dataBinding.RegisterSettingTvIndex.setOnSuperTextViewClickListener(this)
        //设置操作日志跳转监听
        dataBinding.RegisterSettingTvJournal.setOnSuperTextViewClickListener(this)
        //开关类型隐藏单位，显示操作日志
        if (selectReg.reg!!.data == DataTypeModel.Bool) {
            // Bool registers hide the unit row and show the operation journal row; other types
            // keep the layout's own visibility for both.
            dataBinding.RegisterSettingTvUnit.visibility = View.GONE
            //非开关寄存器不显示操作日志进入键
            dataBinding.RegisterSettingTvJournal.visibility = View.VISIBLE

        }
        dataBinding.RegisterSettingTvUnit.rightString = selectReg.reg?.unit.toString()
        dataBinding.RegisterSettingTvUnit.setOnSuperTextViewClickListener(this)
        //是否显示警报跳转按钮 如果没有默认无
        if (selectReg.reg!!.warnConf!!.enum.isEmpty()) {
            // An empty warnConf enum hides the warn row; warnConf must be non-null or the !! above
            // throws. For the Enum type, the warnData observer can hide the row later as well.
            dataBinding.RegisterSettingTvWarn.visibility = View.GONE
        }
        dataBinding.RegisterSettingTvWarn.setOnSuperTextViewClickListener(this)
    }

    // 设置列表 dialog 命令下发
    private fun dialogCommon(layoutId: Int, dataType: DataTypeModel, data: RegDataModel) {
        // Each call creates a new AnyDialog and overwrites anyDialog, which the bind callback
        // below also reads.
        anyDialog = AnyDialog.with(this@RegSetActivity)
        if (anyDialog.isShowing) return
        anyDialog.cancelableOnTouchOutside(true)
            .backgroundColorRes(R.color.DARK)
            .contentView(layoutId)
            .backgroundBlurPercent(0.05f)
            .backgroundColorInt(resources.getColor(R.color.Ali))
            .bindData(object : IDataBinder {
                // Runs when the dialog binds its view: it fills the title with the register name
                // and the field with the current value, then picks the keyboard and input
                // filtering by data type.
                override fun bind(dialog: AnyDialog) {
                    val title: TextView = dialog.getView(R.id.dialog_title)!!
                    title.text = data.regName
                    val value: EditText = anyDialog.getView(R.id.et_dialog_value)!!
                    value.setText(data.value)


                    when (dataType) {
                        // Float types get a signed decimal keyboard plus a watcher that caps the
                        // digits after the last dot at four and turns a leading dot into 0.
                        DataTypeModel.Float32, DataTypeModel.Float64 -> {
                            value.inputType = (InputType.TYPE_CLASS_NUMBER
                                    or InputType.TYPE_NUMBER_FLAG_SIGNED
                                    or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            value.addTextChangedListener(object : TextWatcher {
                                // Carries the decision from onTextChanged to afterTextChanged,
                                // where the edit is applied; it keeps its last value while the
                                // text holds no dot.
                                var deleteLastChar = false
                                override fun beforeTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                    // The flag is set when five or more characters follow the last
                                    // dot: for 1.23456, the length 7 minus the dot index 1 gives
                                    // 6, so the flag is set.
                                    if (s.toString().contains(".")) {
                                        deleteLastChar = s.length - s.toString()
                                            .lastIndexOf(".") >= 6
                                    }
                                }

                                // setText here re-enters the watcher, and the nested onTextChanged
                                // recomputes the flag on the shorter text; for 1.2345, 6 - 1 = 5
                                // clears it and ends the recursion. After each rewrite the caret
                                // moves to the end.
                                override fun afterTextChanged(s: Editable) {
                                    if (deleteLastChar) {
                                        value.setText(
                                            s.toString().substring(
                                                0,
                                                s.toString().length - 1
                                            )
                                        )
                                        value.setSelection(value.text!!.length)
                                    }
                                    // A value typed as .5 becomes 0.5.
                                    if (s.toString().startsWith(".")) {
                                        value.setText("0$s");
                                        value.setSelection(value.text!!.length)
                                    }

                                }
                            })
                        }
                        // Signed integer keyboard without the decimal flag; the watcher applies
                        // the same dot rules as the float branch.
                        DataTypeModel.Int16, DataTypeModel.Int32 -> {
                            value.inputType =
                                (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                            value.addTextChangedListener(object : TextWatcher {
                                var deleteLastChar = false

                                override fun beforeTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                    if (s.toString().contains(".")) {
                                        deleteLastChar = s.length - s.toString()
                                            .lastIndexOf(".") >= 6
                                    }
                                }

                                override fun afterTextChanged(s: Editable) {
                                    if (deleteLastChar) {
                                        value.setText(
                                            s.toString().substring(
                                                0,
                                                s.toString().length - 1
                                            )
                                        )
                                        value.setSelection(value.text!!.length)
                                    }
                                    if (s.toString().startsWith(".")) {
                                        value.setText("0$s");
                                        value.setSelection(value.text!!.length)
                                    }

                                }
                            })
                        }
                        // Unsigned types get a plain number keyboard with no sign or decimal key,
                        // and no watcher.
                        DataTypeModel.UInt16, DataTypeModel.UInt32, DataTypeModel.UInt64 -> {
                            value.inputType =
                                (InputType.TYPE_CLASS_NUMBER)
                        }
                        //其他类型无法输入则关闭弹窗
                        else -> {
                            // Any other type, such as Bool, cannot be edited as text, so the
                            // dialog closes as soon as it binds.
                            anyDialog.dismiss()
                        }

                    }
                }
            })
            //保存
            .onClick(R.id.bt_dialog_save, object : OnDialogClickListener {
                // Enum sends nothing here, since OnConfItemClickListener routes Enum registers to
                // enumDialog. Every other type sends the trimmed text as a SetReg for this child
                // register's own address, and the reply comes back to uiStatusChange through its
                // setReg flag. The dialog is dismissed either way.
                override fun onClick(dialog: AnyDialog, view: View) {
                    val value: EditText = dialog.getView(R.id.et_dialog_value)!!
                    when (dataType) {
                        DataTypeModel.Enum -> {
                        }
                            else -> {
                                //发送数据
                                viewModel.setReg(
                                    SetReg(
                                        data.address!!,
                                        selectReg.devId!!,
                                        value.text.trim().toString()
                                    )
                                )
                            }

                    }
                    dialog.dismiss()
                }

            })
            //取消
            .onClickToDismiss(R.id.bt_dialog_cancel)
            .show()
    }

    //设置名称单位类型对话框
    private fun dialogNameUnit(layoutId: Int, type: Int, value: String) {
        // type picks the field: 1 edits the register name and 2 the unit; any other value leaves
        // the layout's title and saves nothing.
        anyDialog = AnyDialog.with(this@RegSetActivity)
        if (anyDialog.isShowing) return
        anyDialog.cancelableOnTouchOutside(true)
            .backgroundColorRes(R.color.DARK)
            .contentView(layoutId)
            .backgroundBlurPercent(0.05f)
            .backgroundColorInt(resources.getColor(R.color.Ali))
            .bindData(object : IDataBinder {
                override fun bind(dialog: AnyDialog) {
                    val title: TextView = dialog.getView(R.id.dialog_title)!!
                    val et: EditText = dialog.getView(R.id.et_dialog_value)!!
                    et.setText(value)
                    when (type) {
                        1 -> {
                            title.text =
                                resources.getString(R.string.RegSetActivity_dialogtitle_regName)
                        }
                        2 -> {
                            title.text =
                                resources.getString(R.string.RegSetActivity_dialogtitle_unit)
                        }
                    }
                }
            })
            .onClick(R.id.bt_dialog_save, object : OnDialogClickListener {
                override fun onClick(dialog: AnyDialog, view: View) {
                    val et: EditText = dialog.getView(R.id.et_dialog_value)!!
                    when (type) {
                        1 -> {
                            // A blank name is refused with a toast and nothing is sent; a unit can
                            // be saved blank.
                            if (et.text.isNotBlank()) {
                                viewModel.setRegName(
                                    SetRegName(
                                        selectReg.reg?.address!!,
                                        selectReg.devId!!, et.text.trim().toString()
                                    )
                                )
                                // selectReg is updated before the reply; uiStatusChange redraws
                                // the row and posts the change on regName only when the status
                                // carries the regName flag.
                                selectReg.reg?.regName = et.text.trim().toString()
                            } else {
                                BToast.normal(this@RegSetActivity)
                                    .text(resources.getString(R.string.RegSetActivity_toast_devName))
                                    .show()
                            }
                        }
                        2 -> {
                            viewModel.setRegUnit(
                                SetRegUnit(
                                    selectReg.reg?.address!!,
                                    selectReg.devId!!, et.text.trim().toString()
                                )
                            )
                            // Like the name, the unit is stored locally now and shown once
                            // uiStatusChange sees the unit flag.
                            selectReg.reg?.unit = et.text.trim().toString()
                        }

                    }
                    // Dismissed in every case, including a refused blank name.
                    dialog.dismiss()
                }
            })
            //取消
            .onClickToDismiss(R.id.bt_dialog_cancel)
            .show()

    }

    //index选择对话框
    private fun dialogIndex() {
        anyDialog = AnyDialog.with(this@RegSetActivity)
        if (anyDialog.isShowing) return
        anyDialog.cancelableOnTouchOutside(true)
            .backgroundColorRes(R.color.DARK)
            .contentView(R.layout.dialog_index)
            .backgroundBlurPercent(0.05f)
            .backgroundColorInt(resources.getColor(R.color.Ali))
            .bindData(object : IDataBinder {
                override fun bind(dialog: AnyDialog) {
                    val sp: Spinner = dialog.getView(R.id.index_xml_sp)!!
                    // The spinner's choices come from PublicResources.getRegArrayListNum for this
                    // device.
                    sp.adapter = IndexSpinnerAdapter(
                        this@RegSetActivity,
                        PublicResources.getRegArrayListNum(selectReg.devId!!)
                    )
                }
            })
            .onClick(R.id.bt_dialog_save, object : OnDialogClickListener {
                override fun onClick(dialog: AnyDialog, view: View) {
                    val sp: Spinner = dialog.getView(R.id.index_xml_sp)!!
                    // selectedItem is cast to Int, so the spinner adapter must hold Int values.
                    // The index is sent for this screen's addr and also written into
                    // selectReg.reg, so that indexDataChange can show it once the reply succeeds.
                    viewModel.setIndex(SetIndex(addr, selectReg.devId!!, sp.selectedItem as Int))
                    selectReg.reg?.index = sp.selectedItem as Int
                    dialog.dismiss()
                }

            })
            //取消
            .onClickToDismiss(R.id.bt_dialog_cancel)
            .show()
    }

    /**
     * Edits the alarm mode and the upper and lower limits from a GetWarnConfResp. The mode field
     * is not typed: tapping it calls onClick, which opens warnDialog, and that wheel's OK button
     * writes the chosen label into warnTV.
     */
    private fun dialogWarn(getWarnConfResp: GetWarnConfResp) {
        anyDialog = AnyDialog.with(this@RegSetActivity)
        if (anyDialog.isShowing) return
        anyDialog.cancelableOnTouchOutside(true)
            .backgroundColorRes(R.color.DARK)
            .contentView(R.layout.dialog_warn)
            .backgroundBlurPercent(0.05f)
            .backgroundColorInt(resources.getColor(R.color.Ali))
            .bindData(object : IDataBinder {
                override fun bind(dialog: AnyDialog) {
                    warnTV = dialog.getView(R.id.warn_model_et)!!
                    warnTV.setOnClickListener(this@RegSetActivity)
                    // Shows the label for the current mode, looked up in the enum map by the mode
                    // as a string; for example, mode 2 reads enum["2"].
                    warnTV.setText(getWarnConfResp.warn.enum[getWarnConfResp.warn.mode.toString()])
                    upEt = dialog.getView(R.id.warn_up_et)!!
                    // The limit fields use the same four-decimal cap and leading-dot rule as the
                    // value dialog.
                    upEt.addTextChangedListener(object : TextWatcher {
                        var deleteLastChar = false
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            if (s.toString().contains(".")) {
                                deleteLastChar = s.length - s.toString()
                                    .lastIndexOf(".") >= 6
                            }
                        }

                        override fun afterTextChanged(s: Editable) {
                            if (deleteLastChar) {
                                upEt.setText(
                                    s.toString().substring(
                                        0,
                                        s.toString().length - 1
                                    )
                                )
                                upEt.setSelection(upEt.text!!.length)
                            }
                            if (s.toString().startsWith(".")) {
                                upEt.setText("0$s");
                                upEt.setSelection(upEt.text!!.length)
                            }

                        }
                    })
                    // The watcher is attached before the first text is set, so the stored limit
                    // also passes through it: 12.345678 (9 - 2 = 7) is trimmed to 12.34567 (8 - 2
                    // = 6) and then to 12.3456 (7 - 2 = 5), where trimming stops.
                    upEt.setText(getWarnConfResp.warn.up.toString())
                    downEt = dialog.getView(R.id.warn_down_et)!!
                    downEt.addTextChangedListener(object : TextWatcher {
                        var deleteLastChar = false
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            if (s.toString().contains(".")) {
                                deleteLastChar = s.length - s.toString()
                                    .lastIndexOf(".") >= 6
                            }
                        }

                        override fun afterTextChanged(s: Editable) {
                            if (deleteLastChar) {
                                downEt.setText(
                                    s.toString().substring(
                                        0,
                                        s.toString().length - 1
                                    )
                                )
                                downEt.setSelection(downEt.text!!.length)
                            }
                            if (s.toString().startsWith(".")) {
                                downEt.setText("0$s");
                                downEt.setSelection(downEt.text!!.length)
                            }

                        }
                    })
                    downEt.setText(getWarnConfResp.warn.down.toString())
                }
            })
            .onClick(R.id.bt_dialog_save, object : OnDialogClickListener {
                override fun onClick(dialog: AnyDialog, view: View) {

                    for ((k, v) in getWarnConfResp.warn.enum) {
                        if (v == warnTV.text.trim()) {

                            viewModel.setWarnConf(
                                SetWarnConf(
                                    selectReg.devId!!, addr, k.toInt(),
                                    upEt.text.trim().toString().toDouble(),
                                    downEt.text.trim().toString().toDouble(),
                                    0
                                )
                            )
                        }
                    }

                    dialog.dismiss()
                }

            })
            //取消
            .onClickToDismiss(R.id.bt_dialog_cancel)
            .show()
    }

    // 枚举类型寄存器写入对话框
    private fun enumDialog(data: RegDataModel): ColumnWheelDialog<*, *, *, *, *>? {
        // Offers the register's enum labels on a wheel. On OK, the key whose label equals the
        // picked text is sent as the new value through SetReg, and the reply is handled by
        // uiStatusChange like any other write.
        var dialog: ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>? =
            null
        try {
            dialog =
                ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>(
                    this
                )
            dialog.setTextSize(60f)
            dialog.setItemVerticalSpace(60)
            // The dialog is shown before title, buttons and items are set. Items are filled after
            // the try block, so a failure inside it leaves dialog null at the !! below.
            dialog.show()
            dialog.setTitle(resources.getString(R.string.RegSetActivity_dialogtitle_set))
            dialog.setCancelButton(
                resources.getString(R.string.RegSetActivity_dialogCancel),
                null
            )
            dialog.setOKButton(
                resources.getString(R.string.RegSetActivity_dialogOk),
                object : ColumnWheelDialog.OnClickCallBack<
                        WheelItem, WheelItem, WheelItem, WheelItem, WheelItem> {
                    override fun callBack(
                        view: View?,
                        item: WheelItem,
                        item1: WheelItem?,
                        item2: WheelItem?,
                        item3: WheelItem?,
                        item4: WheelItem?
                    ): Boolean {
                        // If several keys share the picked label, one SetReg is sent per matching
                        // key; a label with no key sends nothing.
                        for ((k, v) in data.enumvalue!!) {
                            if (v == item.showText) {
                                viewModel.setReg(
                                    SetReg(
                                        data.address!!,
                                        selectReg.devId!!,
                                        k
                                    )
                                )
                            }
                        }
                        Log.e("选择的item", item.showText)
                        return false
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog!!.setItems(initItems(data.enumvalue!!), null, null, null, null)
        dialog.setSelected(1, 0, 0, 0, 0)
        return dialog
    }

    /**
     * 警报模式选择滚轮对话框
     */
    private fun warnDialog(
        dataType: DataTypeModel,
        getWarnConfResp: GetWarnConfResp
    ): ColumnWheelDialog<*, *, *, *, *>? {
        // Shows the alarm mode labels on a wheel. For Bool the pick is sent at once as a
        // SetWarnConf with null limits and 1 as the last argument, using selectReg.reg.address
        // rather than addr. For Enum nothing happens. For other types the label only goes into
        // warnTV, to be sent later by dialogWarn's save button.
        var dialog: ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>? =
            null
        try {

            dialog =
                ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>(
                    this
                )
            dialog.setTextSize(60f)
            dialog.setItemVerticalSpace(60)
            dialog.show()
            dialog.setTitle(resources.getString(R.string.RegSetActivity_dialogtitle_set))
            dialog.setCancelButton(
                resources.getString(R.string.RegSetActivity_dialogCancel),
                null
            )
            dialog.setOKButton(
                resources.getString(R.string.RegSetActivity_dialogOk),
                object : ColumnWheelDialog.OnClickCallBack<
                        WheelItem, WheelItem, WheelItem, WheelItem, WheelItem> {
                    override fun callBack(
                        view: View?,
                        item: WheelItem,
                        item1: WheelItem?,
                        item2: WheelItem?,
                        item3: WheelItem?,
                        item4: WheelItem?
                    ): Boolean {
                        for ((k, v) in getWarnConfResp.warn.enum) {
                            if (v == item.showText) {

                                when (dataType) {
                                    DataTypeModel.Bool -> {
                                        viewModel.setWarnConf(
                                            SetWarnConf(
                                                selectReg.devId!!, selectReg.reg!!.address!!,
                                                k.toInt(), null, null, 1
                                            )
                                        )
                                    }
                                    DataTypeModel.Enum -> {
                                    }
                                    else -> {
                                        // This branch is reached only through onClick on the mode
                                        // field of dialogWarn, so warnTV is already bound here.
                                        warnTV.setText(item.showText.toString())

                                    }
                                }
                            }
                        }

                        Log.e("选择的item", item.showText)
                        return false
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog!!.setItems(initItems(getWarnConfResp.warn.enum), null, null, null, null)
        dialog.setSelected(1, 0, 0, 0, 0)
        return dialog
    }

    /**
     * 将Map<*, String>转为WheelItem的子类
     */
    private fun initItems(map: Map<String, String>): Array<WheelItem> {
        // Builds one WheelItem per map value, in the map's key iteration order. Every slot is
        // filled because the loop runs over exactly count keys, which is what lets the nullable
        // array be cast; an empty map gives an empty array.
        val length: Int = map.count()
        val items = arrayOfNulls<WheelItem>(length)
        var i = 0
        for (key in map.keys) {
            items[i] = WheelItem(map[key])
            i++
        }
        return items as Array<WheelItem>
    }

    /**
     * The home arrow acts like the back button, and the call still falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { // 返回键
                onBackPressed()

            }
        }
        return super.onOptionsItemSelected(item)
    }

    //点击RecyclerView子项监听
    private inner class OnConfItemClickListener : BaseQuickAdapter.OnItemClickListener {
        /**
         * Only owners or users with set permission may edit, and only entries marked RWModel.RW
         * react; read-only entries are ignored without a message. Enum entries open the wheel
         * dialog and all others the text value dialog.
         */
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View?,
            position: Int
        ) {
            //判断是否有权限设置 所有者或者设置者
            if (selectReg.permi!!.owner || selectReg.permi!!.set) {
                //拿到点击的寄存器
                val data: RegDataModel = adapter.data[position] as RegDataModel
                //如果可写则添加点击事件
                if (data.rw == RWModel.RW) {
                    //弹出设置框
                    when (data.data) {
                        DataTypeModel.Enum -> {
                            //enum 另外写枚举dialog
                            enumDialog(data)
                            return
                        }
                        else -> {
                            Log.e("设置列表点击", "点击")
                            dialogCommon(R.layout.dialog_value, data.data!!, data)
                        }
                    }
                }
            } else {
                //没有权限 提示
                Toast.makeText(
                    this@RegSetActivity,
                    resources.getString(R.string.RegSetActivity_toast_NoAuthority),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    //根据权限处理SuperTextView点击
    override fun onClickListener(superTextView: SuperTextView) {
        // Name, index and unit need owner permission and warn needs set permission; a tap without
        // permission does nothing, whereas list items show a toast. The journal row has no
        // permission check and opens RelayLogActivity with addr and the device id.
        when (superTextView.id) {
            //设备名称
            R.id.Register_setting_tv_name -> {
                if (selectReg.permi!!.owner) {
                    dialogNameUnit(R.layout.dialog_value, 1, selectReg.reg?.regName.toString())
                }
            }
            //index
            R.id.Register_setting_tv_index -> {
                if (selectReg.permi!!.owner) {
                    dialogIndex()
                }
            }
            //操作记录
            R.id.Register_setting_tv_journal -> {
                val intent = Intent(this@RegSetActivity, RelayLogActivity::class.java)
                intent.putExtra("addr", addr)
                intent.putExtra("deviceID", selectReg.devId as Serializable?)
                startActivity(intent)
            }
            //单位
            R.id.Register_setting_tv_Unit -> {
                if (selectReg.permi!!.owner) {
                    dialogNameUnit(R.layout.dialog_value, 2, selectReg.reg?.unit.toString())
                }
            }
            //跳转警报
            R.id.Register_setting_tv_warn -> {
                if (selectReg.permi!!.set) {
                    // Chosen by the intent's dataType: Bool opens the mode wheel, which sends at
                    // once; Enum does nothing; other types open the limits dialog.
                    when (dataType) {
                        // warnData.value is set by the getWarnConf response requested in onCreate;
                        // a tap before that response arrives does nothing.
                        DataTypeModel.Bool -> warnDialog(dataType, viewModel.warnData.value ?: return)
                        DataTypeModel.Enum -> {

                        }
                        else -> {
                            dialogWarn(viewModel.warnData.value ?: return)
                        }
                    }
                }
            }

        }
    }

    //寄存器数据变化详情页监听事件
    private val uiStatusChange = object : Observer<RegSetViewModel.RegSetUiStatus> {
        // Only the first set flag is handled, in the order regName, setReg, unit, warn. The toast
        // with status.message is shown for every status, including one with no flag set.
        override fun onChanged(status: RegSetViewModel.RegSetUiStatus) {
            if (status.regName) {
                if (status.regName) {
                    dataBinding.RegisterSettingTvName.rightString = selectReg.reg?.regName.toString()
                    //通知修改寄存器名称
                    postPushValue(0, selectReg.reg?.regName.toString())
                }
            } else if (status.setReg) {
                if (status.setReg) {
                    // Re-reads the child values after a write; getReg was assigned in initRV
                    // because write dialogs only open from list items, which exist only when conf
                    // is non-null.
                    viewModel.getReg(getReg)
                }

            } else if (status.unit) {
                if (status.unit) {
                    dataBinding.RegisterSettingTvUnit.rightString = selectReg.reg?.unit.toString()
                    //通知寄存器单位变化
                    postPushValue(1, selectReg.reg?.unit.toString())
                }
            } else if (status.warn) {
                if (status.warn) {
                    // Re-fetches the alarm config so that the warnData observer redraws the warn
                    // row with the new mode.
                    viewModel.getWarnConf(GetWarnConf(selectReg.devId!!, addr))
                }

            }
            //反馈信息
            BToast.normal(this@RegSetActivity).text(status.message).show()

        }
    }

    //修改警报变量 否则需要弹窗选择
    override fun onClick(v: View) {
        // Fires only for the mode field in dialogWarn, and dialogWarn is only opened with a
        // non-null warnData value, which the !! relies on.
        when (v.id) {
            R.id.warn_model_et -> {
                warnDialog(dataType, viewModel.warnData.value!!)
            }
        }
    }

    //寄存器数据变化监听
    private val regDataLiveDataChange = object : Observer<RegResp> {
        // Copies each returned value into the conf entry with the same address; entries with no
        // match keep their old value. The adapter's list was made with toMutableList, which copies
        // references, so it holds these same objects.
        override fun onChanged(regResp: RegResp) {

            //data数值赋值   //寄存器数据变化
            for (data in regResp.datas) {
                for (reg in selectReg.reg!!.conf!!) {
                    if (data.addr == reg.address) reg.value = data.value
                }
            }


        }
    }

    /**
     * 当前寄存器警报数据
     */
    private val warnData = object : Observer<GetWarnConfResp> {
        // Redraws the warn row from the alarm config. An empty enum changes nothing; for the
        // intent's Enum type the row is hidden, and otherwise its right text becomes the label of
        // the current mode. Any exception thrown during the update is caught and dropped.
        override fun onChanged(warnConfResp: GetWarnConfResp) {
            //更新警报数据
            try {
                if (warnConfResp.warn.enum.isNotEmpty()) {
                    when (dataType) {
                        //如果是枚举类型 则隐藏 警报
                        DataTypeModel.Enum -> findViewById<SuperTextView>(R.id.Register_setting_tv_warn).visibility =
                            View.GONE
                        else -> {
                            findViewById<SuperTextView>(R.id.Register_setting_tv_warn).setRightString(
                                warnConfResp.warn.enum[warnConfResp.warn.mode.toString()]
                            )
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    //通知寄存器名称或单位变化
    private fun postPushValue(type: Int, data: String) {
        // 0 posts the new name on regName and 1 the new unit on regUnit, each tagged with the
        // device id and this screen's addr; any other type value posts nothing.
        when (type) {
            0 -> {
                //修改名称需要发送主题
                LiveEventBus.get<RegDataChange>("regName")
                    .post(RegDataChange(selectReg.devId!!, addr, (data)))
            }
            1 -> {
                //修改单位需要发送主题
                LiveEventBus.get<RegDataChange>("regUnit")
                    .post(RegDataChange(selectReg.devId!!, addr, (data)))
            }
        }
    }


}
