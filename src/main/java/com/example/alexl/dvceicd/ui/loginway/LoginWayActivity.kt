/*
 * Runs the login screen, which offers password login and SMS-code login on two layouts that are
 * swapped in and out, and asks for camera and storage permissions on start. onCreate binds the
 * layout, attaches four observers to LiveData in LoginWayViewModel, and gives the binding a
 * LoginWayOnClick handler whose methods check input and call the view model. Results come back
 * only through those observers, which show toasts or a progress dialog, or move to the next
 * screen. The SMS path runs in order: getCode starts a countdown and calls checkPhone, that
 * observer requests a code, and phoneLogin reads the stored check result.
 */
package com.example.alexl.dvceicd.ui.loginway

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.bravin.btoast.BToast
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.databinding.ActivityLoginwayBinding
import com.example.alexl.dvceicd.http.resq.Phone
import com.example.alexl.dvceicd.http.resq.SmsLogin
import com.example.alexl.dvceicd.main.FragmentActivity
import com.example.alexl.dvceicd.ui.register.RegisterActivity
import com.githang.statusbar.StatusBarCompat

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class LoginWayActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {


    /**
     * Assigned in onCreate; any access before that throws, so the listeners and observers rely on
     * onCreate having run first.
     */
    lateinit var dataBinding: ActivityLoginwayBinding

    /**
     * Built on first access, which happens in onCreate when the observers attach, directly from
     * the application object rather than through a ViewModelProvider.
     */
    val viewModel by lazy {
        LoginWayViewModel(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_loginway)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        // The observer properties below are initialised during construction, so they already exist
        // here even though they are declared later in the class.
        viewModel.uiState.observe(this, changeObserver)
        viewModel.loginUIStatus.observe(this, loginUIStatusChangeObserver)
        viewModel.checkPhoneUIStatus.observe(this, checkPhoneUiStatusDataChange)
        viewModel.smsStatus.observe(this, smsStatusChangeObserver)

        // initView reads views through dataBinding, so it must follow setContentView; onclick and
        // viewmodel are set afterwards for the layout's own bindings.
        initView()
        dataBinding.onclick = LoginWayOnClick()
        dataBinding.viewmodel = viewModel
        //获取权限
        getPermission()

    }


    private fun initView() {


        val typeFace =
            Typeface.createFromAsset(this.assets, "huawenxingkai.ttf")
        dataBinding.startActivitySloganText2.typeface = typeFace


        // Both watchers pass the current phone and password pair on every edit, so the view model
        // always checks the two fields together, whichever one changed.
        dataBinding.loginwayPhonenumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.loginDataChanged(s.toString(), dataBinding.loginPasswordEt.text.toString())
            }
        })

        dataBinding.loginPasswordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.loginDataChanged( dataBinding.loginwayPhonenumberEt.text.toString(), s.toString())
            }
        })

        val privacyNotice = SpannableString("登录即表示您同意《用户协议和隐私政策》")
        // With end exclusive, indices 9 to 19 cover the nine characters inside the book-title
        // marks plus the closing mark, while the opening mark at index 8 stays uncoloured; the
        // string is 19 characters long, so the end equals its length.
        privacyNotice.setSpan(ForegroundColorSpan(Color.parseColor("#FF4FA1FF")), 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        dataBinding.loginwayPrivacyTv.setText(privacyNotice)

    }


    /**
     * Created by the first getCode call and reused afterwards; the failure observers cancel it and
     * call onFinish to reset the code button early.
     */
    private var mTimer: CountDownTimer? = null


    /**
     * Bound to the layout through dataBinding.onclick; being inner gives each method access to the
     * activity's binding, view model and timer.
     */
    inner class LoginWayOnClick {

        /**
         * The two layouts are always toggled together, so exactly one login form is visible at a
         * time.
         */
        fun switchPhone() {
            //切换成手机登录
            findViewById<ConstraintLayout>(R.id.loginway_phone_Layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.loginway_userpsaa_Layout).visibility = View.VISIBLE
        }

        fun switchPass() {
            //切换成密码登录
            findViewById<ConstraintLayout>(R.id.loginway_phone_Layout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.loginway_userpsaa_Layout).visibility = View.GONE
        }

        /**
         * Both fields are trimmed before checking and sending, so a field holding only spaces
         * counts as empty and surrounding spaces never reach login.
         */
        fun pwdLogin() {
            if (dataBinding.loginwayPhonenumberEt.text.trim().isBlank()) {
                //手机号为空
                showToast(this@LoginWayActivity.resources.getString(R.string.LoginWayActivity_xml_checkUserName))
                return
            }
            if (dataBinding.loginPasswordEt.text.trim().isBlank()) {
                //密码为空
                showToast(this@LoginWayActivity.resources.getString(R.string.LoginWayActivity_xml_checkPassword))
                return
            }
            //点击了登录按钮
            viewModel.login(
                dataBinding.loginwayPhonenumberEt.text.trim().toString(),
                dataBinding.loginPasswordEt.text.trim().toString()
            )
        }

        fun phoneLogin() {


            // The code field is checked before the phone field, so with both empty only the code
            // message appears.
            if (dataBinding.loginwayPhonenumberVercode.text.trim().isBlank()) {
                //验证码为空
                BToast.normal(this@LoginWayActivity)
                    .text(this@LoginWayActivity.resources.getString(R.string.LoginWayActivity_xml_checksms)).show()

                return
            }

            if (dataBinding.loginwayPhonenumberEt.text.trim().isBlank()) {
                //手机号为空
                BToast.normal(this@LoginWayActivity)
                    .text(this@LoginWayActivity.resources.getString(R.string.LoginWayActivity_xml_checkPhone)).show()
                return
            }
            //判断用户是否需要注册
            viewModel.checkPhoneUIStatus.value?.let {

                when (it.type) {
                    1 -> {

                        //登录
                        viewModel.smsLogin(
                            SmsLogin(
                                dataBinding.loginwayPhonenumberEt.text.trim().toString(),
                                dataBinding.loginwayPhonenumberVercode.text.trim().toString().toInt(),
                                1
                            )
                        )


                    }
                    2 -> {
                        //跳转到注册界面
                        val intent = Intent(this@LoginWayActivity, RegisterActivity::class.java)
                        // The registration screen receives the phone number and the entered code
                        // under the keys phone and code; finish then removes this screen from the
                        // back stack.
                        intent.putExtra(
                            "phone",
                            dataBinding.loginwayPhonenumberEt.text.trim().toString()
                        )
                        intent.putExtra("code", dataBinding.loginwayPhonenumberVercode.text.trim().toString())
                        startActivity(intent)
                        finish()
                    }
                    3 -> {
                        //友情提示
                        BToast.normal(this@LoginWayActivity)
                            .text(it.message).show()
                    }
                }
            }
        }

        fun getCode() {

            // This check does not trim first, but isBlank already treats a field of only spaces as
            // blank.
            if (dataBinding.loginwayPhonenumberEt.text.isBlank()) {
                //手机号为空
                BToast.normal(this@LoginWayActivity)
                    .text(this@LoginWayActivity.resources.getString(R.string.LoginWayActivity_xml_checkPhone)).show()
                return
            }
            // The button stays disabled until the countdown's onFinish runs, either after 60
            // seconds or when a failure observer ends it early.
            dataBinding.loginGetvercodeTv.setEnabled(false)

            if (mTimer == null)
                // Sixty seconds with one-second ticks; remainTime truncates, so a tick at 59,998
                // ms left shows 59.
                mTimer = object : CountDownTimer(60 * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Skips updating once the activity is finishing, so no text is set on a
                        // screen that is closing.
                        if (!isFinishing) {
                            //倒计时中
                            val remainTime = (millisUntilFinished / 1000).toInt()
                            runOnUiThread {
                                dataBinding.loginGetvercodeTv.setText(
                                    String.format(
                                        this@LoginWayActivity.resources.getString(R.string.LoginWayActivity_countdown),
                                        remainTime
                                    )
                                )
                            }
                            Log.e("重试", "======remainTime=====" + remainTime)
                        }
                    }

                    override fun onFinish() {
                        //倒计时结束后发生的
                        dataBinding.loginGetvercodeTv.setEnabled(true)
                        dataBinding.loginGetvercodeTv.setText("获取验证码")
                        Log.e("重试", "======onFinish=====")

                    }
                }

            // start runs the same timer again from 60 seconds, so a new tap after onFinish begins
            // a fresh countdown.
            mTimer!!.start()
            //开始请求接口
            viewModel.checkPhone(Phone(dataBinding.loginwayPhonenumberEt.text.trim().toString()))

        }

        fun forget() {
        }

        fun privacyPolicy() {
            initPrivacyPolicyDialog()
        }

    }

    /**
     * showSuccess and showError are only tested for presence, and their values are not used. A
     * model carrying both showProgress and a result shows the dialog and then dismisses it in the
     * same pass.
     */
    private val changeObserver = Observer<LoginWayViewModel.LoginWayUiModel> {

        if (it.showProgress)
            showProgressDialog()
        it.showSuccess?.let {
            dismissProgressDialog()
            showToast(resources.getString(R.string.LoginWayActivity_LoginSuccess))
            // The next screen is started before finish, so it opens as this one leaves the back
            // stack.
            actionStart(this, FragmentActivity::class.java)
            finish()
        }
        it.showError?.let {
            dismissProgressDialog()
            showToast(resources.getString(R.string.LoginWayActivity_LoginFail))
        }
    }

    /**
     * On failure the countdown is cancelled and onFinish is called directly, which re-enables the
     * code button and restores its label without waiting out the 60 seconds.
     */
    private val loginUIStatusChangeObserver = Observer<UIStatusModel> {
        if (it.success) {
            BToast.normal(this).text(it.message).show()
        } else {
            BToast.normal(this).text(it.message).show()
            mTimer!!.cancel()
            mTimer!!.onFinish()
        }
    }
    /**
     * On success, type 1 requests a login code, type 2 a registration code, and type 3 only shows
     * the message; phoneLogin later reads the same type to choose between login, registration and
     * the message.
     */
    private val checkPhoneUiStatusDataChange = Observer<LoginWayViewModel.CheckPhoneModel> {
        if (it.success) {
            //查询手机号成功
            when (it.type) {
                1 -> {
                    viewModel.getLoginCode(Phone(dataBinding.loginwayPhonenumberEt.text.trim().toString()))
                }
                2 -> {
                    viewModel.getRegisterSMS(Phone(dataBinding.loginwayPhonenumberEt.text.trim().toString()))
                }
                3 -> {
                    BToast.normal(this)
                        .text(it.message).show()
                }
            }
        } else {
            //查询手机号失败
            BToast.normal(this)
                .text(it.message).show()
        }
    }

    /**
     * Handled the same way as loginUIStatusChangeObserver: a failure ends the countdown early so
     * another code can be requested.
     */
    private val smsStatusChangeObserver = Observer<UIStatusModel> {
        if (it.success) {
            BToast.normal(this).text(it.message).show()
        } else {
            BToast.normal(this).text(it.message).show()
            mTimer!!.cancel()
            mTimer!!.onFinish()
        }
    }

    /**
     * 显示
     */

    private var progressDialog: ProgressDialog? = null

    /**
     * One dialog is created on first use and reused, so repeated progress states show the same
     * dialog instead of stacking new ones.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) progressDialog = ProgressDialog(this)
        progressDialog?.show()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }


    /**
     * Cancelling stops further ticks from touching the binding after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
    }


    private fun initPrivacyPolicyDialog() {
        // initAssets returns null when the asset cannot be read, and !! then throws instead of
        // opening an empty dialog.
        val policyText = initAssets("ddkPrivacy.txt")!!
        //利用AlertDialog.Builder和自定义布局来加载dialog
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi, null)

        //拿到组件
        val tv_title = dialogView.findViewById<TextView>(R.id.tv_title)
        tv_title.setText(R.string.dialog_Privacy_policy)
        val tv_content = dialogView.findViewById<TextView>(R.id.tv_content)
        tv_content.setText(policyText)


        // setCanceledOnTouchOutside applies to the dialog returned by show, so a tap outside does
        // not close it; the button or back does.
        AlertDialog.Builder(this)
            .setView(dialogView)
            .setPositiveButton(R.string.save, object : DialogInterface.OnClickListener {
                override fun onClick(
                    dialogInterface: DialogInterface,
                    i: Int
                ) {
                    // 关闭当前dialog
                    dialogInterface.dismiss()
                }
            })
            .show()
            .setCanceledOnTouchOutside(false)


    }


    /**
     * Returns null if opening or reading the asset throws IOException; use closes the stream in
     * both cases.
     */
    private fun initAssets(fileName: String?): String? {
        var body: String? = null
        try {
            assets.open(fileName!!).use { body = getString(it) }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return body
    }

    /**
     * This overload differs from Context.getString(int) by parameter type, so the
     * getString(R.string...) call in getPermission still resolves to the resource lookup.
     */
    private fun getString(inputStream: InputStream): String {
        var inputStreamReader: InputStreamReader? = null
        try {
            inputStreamReader = InputStreamReader(inputStream, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        val reader = BufferedReader(inputStreamReader)
        var line: String?
        val result = StringBuilder("")
        try {
            // Each line gets a trailing newline, so "a\nb" comes back as "a\nb\n"; a read error
            // returns whatever was collected up to that point.
            while (reader.readLine().also { line = it } != null) {
                result.append(line)
                result.append("\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return result.toString()
    }

    fun showToast(str: String) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // KEYCODE_BACK is the back key. Instead of closing, this sends the user to the home screen
        // and leaves this activity alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The HOME category with FLAG_ACTIVITY_CLEAR_TOP brings the launcher forward, and
            // returning true stops the default back handling that would finish this activity.
            val launcherIntent = Intent(Intent.ACTION_MAIN)
            launcherIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            launcherIntent.addCategory(Intent.CATEGORY_HOME)
            startActivity(launcherIntent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    companion object {
        private const val RC_PERMS = 10000
        private const val TAG = "UseEasyPermission"

        /**
         * Requested together in one call by getPermission.
         */
        var myPerms = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        fun newInstance(): LoginWayActivity {
            return LoginWayActivity()
        }

        /**
         * 跳转到指定activity
         * @param activity
         * @param clazz
         */
        fun actionStart(
            activity: Activity,
            clazz: Class<*>
        ) {
            // Starts clazz with a bare intent; the caller decides whether to finish its own screen
            // afterwards.
            val intent = Intent(activity, clazz)
            activity.startActivity(intent)
        }
    }

    /*
        权限申请
     */

    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)
    }

    private fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun hasReadStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * The annotation makes EasyPermissions call this again once every permission requested with
     * RC_PERMS is granted; the check then passes and nothing more is requested.
     */
    @AfterPermissionGranted(RC_PERMS)
    fun getPermission() {
        // If any of the three is missing, all three are requested, including those already held.
        if (!hasCameraPermission() || !hasStoragePermission() || !hasReadStoragePermission()) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.PERMISSION_STORAGE_MSG),
                RC_PERMS,
                *myPerms
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can split grants from denials and call
        // onPermissionsGranted, onPermissionsDenied and the annotated getPermission.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从应用权限设置页返回后重新检查权限
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            getPermission()
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        // Both rationale callbacks only log; declining the rationale starts no further request
        // here.
        Log.d(TAG, "onRationaleDenied:$requestCode")
    }

    override fun onRationaleAccepted(requestCode: Int) {
        Log.d(TAG, "onRationaleAccepted:$requestCode")
    }

    // 请求失败回调
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // 未被永久拒绝时重新申请
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Asks again only for the denied permissions, with a different rationale text; if any
            // of them is permanently denied, nothing is requested and no settings dialog is shown.
            EasyPermissions.requestPermissions(
                this,
                resources.getString(R.string.LoginWayActivity_Permissions_contet),
                RC_PERMS,
                *perms.toTypedArray()
            )
        }
    }

    // 请求成功回调
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }
}
