/*
 * Phone-number entry screen: the bound layout calls LoginOnclickEvents.intentLogin, which checks
 * the input and asks LoginViewModel to verify the number. The view model's uiStatus answer
 * re-enables the button and either opens LoginWayActivity or shows the message as a toast.
 */
package com.example.alexl.dvceicd.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bravin.btoast.BToast
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.databinding.ActivityLoginBinding
import com.example.alexl.dvceicd.http.resq.Phone
import com.example.alexl.dvceicd.ui.loginway.LoginWayActivity
import com.githang.statusbar.StatusBarCompat

/**
 * 输入手机号, 校验后进入登录界面
 */
class LoginActivity : AppCompatActivity() {

    lateinit var dataBinding: ActivityLoginBinding

    /**
     * Created directly rather than through ViewModelProvider, so it belongs to this activity
     * instance only.
     */
    private val viewModel by lazy { LoginViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        viewModel.uiStatus.observe(this, checkPhoneObserver)
        dataBinding.onclick = LoginOnclickEvents()
    }

    inner class LoginOnclickEvents {
        fun intentLogin() {
            // Input made only of whitespace counts as empty and sends nothing.
            if (dataBinding.loginPhonenumberEt.text.trim().isBlank()) {
                //手机号为空
                BToast.normal(this@LoginActivity)
                    .text(resources.getString(R.string.LoginWayActivity_xml_checkPhone)).show()
                return
            }
            // 校验期间禁止重复点击
            dataBinding.loginNextBt.isEnabled = false
            // Sends the trimmed number, e.g. " 138 " becomes "138".
            viewModel.checkPhone(Phone(dataBinding.loginPhonenumberEt.text.trim().toString()))
        }
    }

    private val checkPhoneObserver = Observer<UIStatusModel> {
        // Re-enabled for every answer, success or not, so a failed check lets the user try again.
        dataBinding.loginNextBt.isEnabled = true
        // This screen is not finished on success, so going back from LoginWayActivity returns
        // here.
        if (it.success) {
            //手机号校验成功, 进入登录界面
            startActivity(Intent(this, LoginWayActivity::class.java))
        } else {
            BToast.normal(this).text(it.message).show()
        }
    }
}
