/*
 * Shows the signed-in user's stored name and phone, lets the user change the name, and logs out.
 * onCreate sets up the layout and click handler, subscribes userNameStatus to the view model,
 * loads the PersonNews rows for DDKService.userid from LitePal, and only then fills the rows.
 * Saving a name keeps the value in userName and sends a request. On success the observer writes
 * that same value to the row and posts it on the "userName" LiveEventBus channel. Logout clears
 * the "data" preferences and relaunches the app.
 */
package com.example.alexl.dvceicd.ui.user

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.allen.library.SuperTextView
import com.bravin.btoast.BToast
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.PersonNews
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.databinding.ActivityUserinfoBinding
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.resq.SetUserName
import com.githang.statusbar.StatusBarCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import per.goweii.anydialog.AnyDialog
import per.goweii.anydialog.OnDialogClickListener

import org.litepal.LitePal

/**
 *  用户信息界面
 *  用户名
 *  手机号
 */
@Suppress("INACCESSIBLE_TYPE")
class ActivityUserInfo : AppCompatActivity() {
    /**
     * Assigned in onCreate before initView reads it, so initView must not run earlier.
     */
    private lateinit var personNews: List<PersonNews>

    lateinit var binding: ActivityUserinfoBinding
    private val viewModel: UserInfoViewModel by lazy { UserInfoViewModel() }
    /**
     * Holds the last submitted name until the view model reports the result, which the observer
     * then displays and broadcasts.
     */
    private var userName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_userinfo)

        // 设置状态栏颜色，浅色模式
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        /*绑定点击事件*/
        binding.click = UserOnClick()
        // The observer is tied to this activity's lifecycle, so results only arrive while it is
        // active.
        viewModel.userNameStatus.observe(this, userNameStatus)
        personNews = LitePal.where(
            "userId = ?", DDKService.userid).find(
            PersonNews::class.java
        )
        initView()
    }

    inner class UserOnClick {
        fun setUserName() {
            AnyDialog.with(this@ActivityUserInfo).cancelableOnTouchOutside(true)
                .backgroundColorRes(R.color.DARK)
                .contentView(R.layout.dialog_value)
                .backgroundBlurPercent(0.05f)
                .backgroundColorInt(resources.getColor(R.color.Ali))
                .bindData { dialog ->
                    (dialog.getView(R.id.dialog_title) as TextView).text = getString(R.string.UserInfoActivity_xml_name)
                    (dialog.getView(R.id.et_dialog_value) as EditText).setText(binding.settingActivitySTVPhone.rightString)
                }
                .onClick(R.id.bt_dialog_save, OnDialogClickListener { dialog, _ ->
                    val value = (dialog.getView(R.id.et_dialog_value) as EditText).text.trim().toString()
                    // Input that is blank after trimming sends no request and shows a toast
                    // instead. The dialog is dismissed in both cases.
                    if (value.isNotEmpty()) {
                        userName = value
                        viewModel.setUserName(SetUserName(value))
                    } else {
                        BToast.normal(this@ActivityUserInfo).text(getString(R.string.UserInfoActivity_toast_userName)).show()
                    }
                    dialog.dismiss()
                })
                .onClickToDismiss(R.id.bt_dialog_cancel)
                .show()
        }

        fun logout() {
            val sharedPreferences: SharedPreferences =
                getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.clear()
            // commit writes synchronously and returns whether it succeeded. The restart happens
            // only on success, otherwise the user stays on this screen.
            if (editor.commit()) {
                restartApplication(this@ActivityUserInfo)
            }
            Log.e("退出登录", "退出")

        }
    }

    /**
     * 修改成功后显示新用户名, 并通知关于页重新获取用户信息
     */
    private val userNameStatus = Observer<UIStatusModel> {
        // The message toast shows for both success and failure.
        BToast.normal(this).text(it.message).show()
        if (it.success) {
            binding.settingActivitySTVPhone.setRightString(userName)
            LiveEventBus.get("userName", String::class.java).post(userName)
        }
    }

    private fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.userinfo_activity_toolbar_back))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // Each matching record overwrites both rows, so the last one wins. An empty result leaves
        // the rows as the layout defines them.
        for (personNew in personNews){
            // The row with the phone id receives the name, and the about row receives the phone,
            // as the dialog above expects.
            findViewById<SuperTextView>(R.id.setting_activity_STV_phone).setRightString(
                personNew.name)
            findViewById<SuperTextView>(R.id.setting_activity_STV_about).setRightString(
                personNew.phone)
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Returns the superclass result even after handling the home button.
        return super.onOptionsItemSelected(item)
    }

    /**
     * 重启整个APP
     */
    fun restartApplication(context: Context) {
        val intent: Intent? =
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        // The launch intent is started before the current process is killed, so the app comes back
        // at its entry screen with freshly read preferences.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        Process.killProcess(Process.myPid())
    }

}
