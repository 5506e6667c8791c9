/*
 * Completes sign-up for a phone number and code that the launching Intent supplies. It shows the
 * phone, limits password input to printable ASCII, and lets the user request an SMS code or submit
 * the registration. Layout clicks reach OnClick through data binding. OnClick runs a 60-second
 * button countdown and calls RegisterViewModel, whose SMSStatus and registerUIStatus LiveData are
 * observed in onCreate and turned into toasts. A successful registration opens FragmentActivity.
 * phone and code must be set from the Intent before initView or any click, because both read them.
 */
package com.example.alexl.dvceicd.ui.register

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bravin.btoast.BToast
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.databinding.ActivityRegisterBinding
import com.example.alexl.dvceicd.http.resq.Phone
import com.example.alexl.dvceicd.http.resq.Register
import com.example.alexl.dvceicd.main.FragmentActivity
import com.githang.statusbar.StatusBarCompat
import java.util.regex.Pattern

class RegisterActivity : AppCompatActivity() {
    /**
     * Built directly on first access rather than through ViewModelProvider, so it belongs to this
     * activity instance and is rebuilt if the activity is recreated.
     */
    val viewModel: RegisterViewModel by lazy {
        return@lazy RegisterViewModel()
    }
    lateinit var dataBinding: ActivityRegisterBinding
    /**
     * Stays null until the first SMS request creates it; later requests reuse the same timer.
     */
    private var mTimer: CountDownTimer? = null
    private val smsStatusChangeObserver = Observer<UIStatusModel> {
        // 返回已获取验证码
        if (it.success) {
            BToast.normal(this@RegisterActivity).text("获取验证码成功").show()
        } else {
            BToast.normal(this@RegisterActivity).text(it.message).show()
        }
    }
    /**
     * On success it starts FragmentActivity without finishing this activity, so back navigation
     * returns here.
     */
    private val registerUIChangeObserver = Observer<UIStatusModel> { t ->
        if (t.success) {
            BToast.normal(this@RegisterActivity).text("注册成功").show()
            var intent: Intent = Intent(this@RegisterActivity, FragmentActivity::class.java)
            startActivity(intent)

        } else {
            BToast.normal(this@RegisterActivity).text(t.message).show()
        }
    }

    /**
     * Both are filled from the launching Intent in onCreate; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phone: String
    lateinit var code: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        StatusBarCompat.setStatusBarColor(this, 0xffffff, true)
        // The layout's click bindings call the methods of this OnClick instance.
        dataBinding.setOnClick(OnClick())
        // 接收数据
        intent.apply {
            // The !! makes onCreate throw if the Intent lacks either extra.
            phone = getStringExtra("phone")!!
            code = getStringExtra("code")!!
        }

        // 注册UI状态监听
        viewModel.registerUIStatus.observe(this, registerUIChangeObserver)
        // sms发送回调事件
        viewModel.SMSStatus.observe(this, smsStatusChangeObserver)

        // 初始化
        initView()

    }

    private fun initView() {
        // phone
        dataBinding.registerEtPhone.setText(phone)
        // 密码过滤
        val filter =
            InputFilter { source, start, end, dest, dstart, dend ->

                var format =
                    Pattern.compile("^[\\x21-\\x7e]*\$")
                // Returning an empty string discards the inserted text, and null keeps it. Text
                // of printable ASCII characters is kept; register() checks the whole password.
                if (format.matcher(source.toString()).matches()) {
                    null
                } else
                    ""
            }
        // setFilters replaces any filters already on the field with this one. The filter matches
        // the whole inserted text, so pasting "ab c" is dropped entirely because the space is
        // outside \x21-\x7e.
        dataBinding.registerEtPwd.setFilters(arrayOf(filter))

    }


    override fun onDestroy() {
        // A countdown still running would go on updating this screen's views.
        mTimer?.cancel()
        super.onDestroy()
    }

    inner class OnClick {

        /**
         * 获取验证码
         */
        fun getRegisterSMS() {
            // The button stays disabled and grey until onFinish restores it, which blocks repeat
            // requests during the countdown.
            dataBinding.registerSmsCode.isEnabled = false
            dataBinding.registerSmsCode.setBackgroundColor(Color.parseColor("#FF949494"))
            // Only the first call builds the timer; each later call restarts the same instance.
            mTimer?.also {

            } ?: let {
                // 60000 ms in total with a tick every 1000 ms. Integer division truncates, so
                // 42500 ms left shows as 42 seconds.
                mTimer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Skips label updates once the activity is finishing.
                        if (isFinishing) return

                        val remainTime = (millisUntilFinished / 1000).toInt()
                        // runOnUiThread runs the update at once when already on the main thread,
                        // and otherwise posts it there.
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                dataBinding.registerSmsCode.text = "${remainTime}秒后重试"
                            }

                        })
                        Log.e("重试", "======remainTime=====$remainTime")
                    }

                    // Re-enables the button and restores its drawable and label so that a new code
                    // can be requested.
                    override fun onFinish() {

                        dataBinding.registerSmsCode.isEnabled = true
                        dataBinding.registerSmsCode.setBackgroundResource(R.drawable.shape_bt_login)
                        dataBinding.registerSmsCode.text = "获取验证码"
                        Log.e("重试", "======onFinish=====")
                    }
                }

            }
            // The countdown starts before the request is sent, so the button stays locked even if
            // the SMS call fails.
            mTimer!!.start()
            // The result comes back through SMSStatus and is shown by smsStatusChangeObserver.
            viewModel.getRegisterSMS(Phone(phone))
        }


        /**
         * 注册
         */
        fun register() {
            // For example, "abc123" passes, while "abcdef" (no digit) and "ab1" (too short) are
            // rejected.
            var format =
                Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}\$")
            // The password needs 6 to 20 printable ASCII characters with at least one letter and
            // one digit.
            if (!format.matcher(dataBinding.registerEtPwd.text).matches()) {
                BToast.normal(this@RegisterActivity).text("密码需为6-20位字母和数字组合").show()
                return
            }

            // trim() makes a nickname of only spaces count as blank, but the untrimmed text is
            // what gets sent.
            dataBinding.registerEtNick.text.apply {
                if (trim().isBlank()) {
                    BToast.normal(this@RegisterActivity).text("请输入昵称").show()
                } else {
                    // Integer.parseInt throws NumberFormatException if the code extra is not a
                    // decimal int. The outcome arrives through registerUIStatus.
                    viewModel.register(
                        Register(
                            1,
                            phone,
                            Integer.parseInt(code),
                            "${dataBinding.registerEtNick.text}"
                        )
                    )

                }
            }

        }
    }
}
