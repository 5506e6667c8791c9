/*
 * Shows the settings screen for one device. It reads the device id, list position, name and
 * permissions from the launching Intent, fills the name and id rows, and sends each row click
 * either to another screen or to a dialog. Renaming and unbinding go through DeviceSetViewModel,
 * and its two UI-status LiveData streams come back to observers here. A rename updates the label
 * before the reply arrives and reverts if the server refuses it. A successful unbind posts the id
 * on the event bus and closes the screen. Users with neither owner nor set permission get a
 * refusal toast for every row except unbind.
 */
package com.example.alexl.dvceicd.ui.device_devset

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.allen.library.SuperTextView
import com.bravin.btoast.BToast
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.RegDataChange
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.resq.OnlyDevId
import com.example.alexl.dvceicd.http.resq.Permissions
import com.example.alexl.dvceicd.http.resq.SetDevName
import com.example.alexl.dvceicd.ui.device_status.DeviceHistoryActivity
import com.example.alexl.dvceicd.ui.relieve.ShareActivity
import com.example.alexl.dvceicd.ui.sharelist.ShareListActivity
import com.example.alexl.dvceicd.ui.timetask_list.TimeTaskActivity
import com.githang.statusbar.StatusBarCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.Serializable
import kotlin.properties.Delegates
import kotlin.text.trim
import per.goweii.anydialog.AnyDialog
import per.goweii.anydialog.OnDialogClickListener

class DeviceSetActivity : AppCompatActivity() {
    companion object {
        fun newInstance() = DeviceSetActivity()
    }
    /**
     * Set in onCreate from the "devName" extra. After a Save it already holds the new name while
     * the server reply is still pending.
     */
    private lateinit var devName: String
    /**
     * Holds the name in effect before the latest Save, so devNameUiStatus can restore it on
     * failure. It stays empty until a Save happens.
     */
    private var lastName = ""
    /**
     * Reading devId or position before onCreate assigns them throws IllegalStateException from the
     * notNull delegate.
     */
    var devId: Int by Delegates.notNull()
    var position: Int by Delegates.notNull()
    /**
     * Created lazily on first access, when onCreate attaches the observers, and owned by this
     * activity instance.
     */
    private val viewModel: DeviceSetViewModel by lazy { DeviceSetViewModel() }
    private var anyDialog: AnyDialog? = null
    /**
     * Its owner and set flags gate every row handled by onClickListener. It is forwarded as a
     * Serializable extra to the time-task and share-list screens.
     */
    lateinit var permissions: Permissions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_set)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        // 获取启动Intent
        val startIntent: Intent = intent

        // A missing devId extra leaves -1, which is then shown in the ID row and sent in requests.
        devId = startIntent.getIntExtra("devId", -1)
        position = startIntent.getIntExtra("position", 0)
        // The !! here and the cast below throw if the launcher omits devName or perm, so callers
        // must supply both.
        devName = startIntent.getStringExtra("devName")!!
        permissions = startIntent.getSerializableExtra("perm") as Permissions
        // initView runs before the observers attach, so the rows exist by the time a status
        // callback writes to them.
        initView()
        viewModel.uBindUiStatus.observe(this, uBindSetUiStatus)
        viewModel.devNameUiStatus.observe(this, devNameUiStatus)
        // Any String posted under "userStatus" triggers pushTokenData while this screen is active.
        LiveEventBus.get("userStatus", String::class.java).observe(this, pushTokenData)
    }

    private fun initView() {
        val toolbar: Toolbar? = findViewById(R.id.deviceSet_activity_toolbar_back)
        // The toolbar becomes the action bar, and the !! below throws if the layout lacks it.
        // Presses on the Up arrow it enables arrive in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar)
        // Get a support ActionBar corresponding to this toolbar
        val actionBar: ActionBar? = supportActionBar
        // Enable the Up button
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
        // 改变item value内容
        val name: SuperTextView = findViewById(R.id.DeviceSetting_Name)
        name.rightString = devName
        val id: SuperTextView = findViewById(R.id.DeviceSetting_ID)
        id.rightString = devId.toString()
        val share: SuperTextView = findViewById(R.id.DeviceSetting_Share)
        share.setOnSuperTextViewClickListener(onClickListener)
        val shareUsers: SuperTextView = findViewById(R.id.DeviceSetting_ShareUsers)
        shareUsers.setOnSuperTextViewClickListener(onClickListener)
        val timeTask: SuperTextView = findViewById(R.id.DeviceSetting_TimeTask)
        timeTask.setOnSuperTextViewClickListener(onClickListener)
        // This is the same row as the name row above. All these rows share one listener that
        // branches on the view id.
        val deviceName: SuperTextView = findViewById(R.id.DeviceSetting_Name)
        deviceName.setOnSuperTextViewClickListener(onClickListener)
        // The logic row has no branch in onClickListener, so an authorised click on it does
        // nothing.
        val deviceLogic: SuperTextView = findViewById(R.id.DeviceSetting_logic_ST)
        deviceLogic.setOnSuperTextViewClickListener(onClickListener)
        findViewById<SuperTextView>(R.id.DeviceSetting_Status_ST).setOnSuperTextViewClickListener(onClickListener)
        val deviceUnbind: SuperTextView = findViewById(R.id.DeviceSetting_Unbind)
        // Unbind uses its own listener, so it skips the owner/set gate that onClickListener
        // applies to the other rows.
        deviceUnbind.setOnSuperTextViewClickListener(object : SuperTextView.OnSuperTextViewClickListener {
            override fun onClickListener(view: SuperTextView?) {
                unbindDevice()
            }
        })
    }

    private fun unbindDevice() {
        try {
            // Both branches build the same confirmation. The positive button sends
            // OnlyDevId(devId) to the view model, whose reply arrives in uBindSetUiStatus, and the
            // negative button only closes the dialog.
            if (permissions.owner || permissions.set) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.DeviceSetActivity_dialogTitle_ubind))
                // The message resource is a format string whose placeholder is filled with
                // devName.
                builder.setMessage(
                    String.format(
                        resources.getString(R.string.DeviceSetActivity_dialogContent_ubind),
                        devName
                    )
                )
                builder.setPositiveButton(
                    resources.getString(R.string.DeviceSetActivity_dialogPositive_ubind),
                    DialogInterface.OnClickListener { di, i ->
                        viewModel.unBindDev(OnlyDevId(devId))
                    })
                builder.setNegativeButton(
                    resources.getString(R.string.DeviceSetActivity_dialogNegative_ubind),
                    null
                )
                builder.show()
            } else {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.DeviceSetActivity_dialogTitle_ubind))
                val dialogContent: String = resources.getString(R.string.DeviceSetActivity_dialogContent_ubind)
                builder.setMessage(String.format(dialogContent, devName))
                builder.setPositiveButton(
                    resources.getString(R.string.DeviceSetActivity_dialogPositive_ubind),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            viewModel.unBindDev(OnlyDevId(devId))
                        }
                    })
                builder.setNegativeButton(
                    resources.getString(R.string.DeviceSetActivity_dialogNegative_ubind),
                    null
                )
                builder.show()
            }

        } catch (e: Exception) {
            // Any exception while building or showing the dialog is printed, and the screen stays
            // as it was.
            e.printStackTrace()
        }
    }

    /**
     * Reacts to any posted value without reading it. It shows the token-invalid message,
     * relaunches the app's launch activity with CLEAR_TOP, then kills the current process.
     */
    private val pushTokenData = Observer<String>() {
        BToast.normal(this).text(resources.getString(R.string.DeviceSetActivity_tokenInvalid)).show()

        // The !! throws if the package has no launch intent.
        val intent = packageManager.getLaunchIntentForPackage(getPackageName())!!
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    /**
     * 设置项点击
     */
    private val onClickListener = object : SuperTextView.OnSuperTextViewClickListener {
        override fun onClickListener(view: SuperTextView) {

            // One check guards every row below; a user lacking both owner and set sees only the
            // no-authority toast.
            if (permissions.owner || permissions.set) {
                when (view.id) {
                    R.id.DeviceSetting_Share -> {
                        /**
                         * 设备分享
                         */
                        val intent: Intent = Intent(
                            this@DeviceSetActivity,
                            ShareActivity::class.java
                        )
                        intent.putExtra("devId", devId)
                        startActivity(intent)
                    }

                    R.id.DeviceSetting_Name -> {
                        /**
                         * 修改设备名称
                         */
                        val dialogTitle: String = resources.getString(R.string.DeviceSetActivity_dialogtitle_rename)
                        // Opens the rename dialog prefilled with the current devName.
                        dialogDevName(R.layout.dialog_value, devName, dialogTitle)

                    }

                    R.id.DeviceSetting_TimeTask -> {
                        /**
                         *任务定时
                         */
                        val intent: Intent = Intent(
                            this@DeviceSetActivity,
                            TimeTaskActivity::class.java
                        )
                        intent.putExtra("devId", devId)
                        // The cast selects the Serializable overload of putExtra, so the next
                        // screen receives the same flags this one checks.
                        intent.putExtra("perm", permissions as Serializable)
                        startActivity(intent)
                    }

                    R.id.DeviceSetting_Status_ST -> {
                        /**
                         * 历史数据
                         */
                        val intent: Intent = Intent(
                            this@DeviceSetActivity,
                            DeviceHistoryActivity::class.java
                        )

                        intent.putExtra("devId", devId)
                        startActivity(intent)

                    }

                    R.id.DeviceSetting_ShareUsers -> {
                        /**
                         * 共享用户列表
                         */
                        val intent: Intent = Intent(
                            this@DeviceSetActivity,
                            ShareListActivity::class.java
                        )
                        intent.putExtra("devId", devId)
                        intent.putExtra("perm", permissions as Serializable)
                        startActivity(intent)
                    }
                }
            } else {
                Toast.makeText(
                    this@DeviceSetActivity,
                    resources.getString(R.string.DeviceSetActivity_toast_Noauthority),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * 取消设备绑定
     */
    private val uBindSetUiStatus = Observer<UIStatusModel> {
        // On success the id is posted under "unbind" so any observer of that key learns which
        // device left. The screen then closes as if Back were pressed.
        if (it.success) {
            BToast.normal(this).text(resources.getString(R.string.DeviceSetViewModel_unBindDev_success)).show()
            LiveEventBus.get<Int>("unbind").post(devId)
            onBackPressed()
        } else {
            // On failure the model's message is shown and the screen stays open.
            BToast.normal(this).text(it.message).show()
        }
    }

    /**
     * 更改名称
     */
    private val devNameUiStatus = Observer<UIStatusModel> {
        if (it.success) {
            BToast.normal(this).text(it.message).show()

            // devName already holds the name set at Save, so the posted RegDataChange carries it
            // with devId and type 0.
            postPushValue(0, devName)
        } else {
            BToast.normal(this).text(it.message).show()
            // The refused name gives way to the one shown before Save.
            devName = lastName
            findViewById<SuperTextView>(R.id.DeviceSetting_Name).rightString = devName
        }
    }

    /** 单个dialog修改
     * @param id    dialog布局
     * @param value   dialog内容
     * @param titleName   dialog标题
     */
    private fun dialogDevName(id: Int, value: String, titleName: String) {
        anyDialog = AnyDialog.with(this)
        if (anyDialog!!.isShowing) {
            return
        } else {

            // Tapping outside the dialog or pressing Cancel closes it without a request. bindData
            // fills the title with titleName and the edit box with value.
            anyDialog!!.cancelableOnTouchOutside(true) // 点击外部可关闭
                .backgroundColorRes(R.color.DARK) // 遮罩背景颜色
                .contentView(id) // ContentView
                .backgroundBlurPercent(0.05f)
                .backgroundColorInt(resources.getColor(R.color.Ali))
                .bindData { anyDialog ->
                    (anyDialog.getView(R.id.dialog_title) as TextView).text = titleName

                    (anyDialog.getView(R.id.et_dialog_value) as EditText).setText(value)
                }

                .onClick(R.id.bt_dialog_save, object : OnDialogClickListener {
                    override fun onClick(anyDialog: AnyDialog, view: View?) {
                        val value = anyDialog.getView(R.id.et_dialog_value) as EditText
                        // Blank input, such as only spaces, shows a toast and sends nothing. The
                        // dialog closes either way at the dismiss below.
                        if (!value.text.isBlank()) {
                            // The text is trimmed before sending, so "  Lamp " is saved as "Lamp".
                            viewModel.setDevName(SetDevName(devId, value.text.trim().toString()))
                            // The local name and the label change right away, before the server's
                            // reply reaches devNameUiStatus; a refusal puts lastName back.
                            lastName = devName
                            // Renaming "Lamp" to "Desk lamp" leaves lastName = "Lamp" and devName
                            // = "Desk lamp"; a later refusal shows "Lamp" again.
                            devName = value.text.trim().toString()
                            val name: SuperTextView = findViewById(R.id.DeviceSetting_Name)
                            name.rightString = devName
                        } else {
                            BToast.normal(this@DeviceSetActivity)
                                .text(resources.getString(R.string.DeviceSetActivity_toast_devName))
                                .show()
                        }
                        anyDialog.dismiss()
                    }
                }
                ) // AnyLayer的条目点击监听
                .onClickToDismiss(R.id.bt_dialog_cancel) // 点击后dismiss
                .show()
        }
    }

    /**
     * 点击回退按钮
     */
    override fun onOptionsItemSelected(menu: MenuItem): Boolean {
        when (menu.itemId) {
            // Up behaves like Back. The super call still runs, and its result is returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(menu)
    }

    /**
     * Only type 0 posts anything, under the "devName" key, and value must be non-null there or the
     * !! throws.
     */
    private fun postPushValue(type: Int, value: String?) {
        if (type == 0) {
            LiveEventBus.get<RegDataChange>("devName").post(RegDataChange(devId, 0, value!!))
        }

    }

}
