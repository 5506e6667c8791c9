/*
 * Shows a device's share code as a QR image. onCreate reads the device id from the intent, binds
 * the layout, observes the view model's shareCode and requests a code for that id.
 * ShareonClick.refreshShareCode requests a new code for the same id. Each emitted response is
 * wrapped in a ModelBean with Action "bindshare2", serialized by Gson and drawn as a 400 by 400
 * bitmap into shareCodeIv.
 */
package com.example.alexl.dvceicd.ui.relieve

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.ModelBean
import com.example.alexl.dvceicd.databinding.ActivityShareBinding
import com.example.alexl.dvceicd.http.resp.GetShareCodeResp
import com.example.alexl.dvceicd.http.resq.OnlyDevId
import com.githang.statusbar.StatusBarCompat
import com.google.gson.Gson
import com.yzq.zxinglibrary.encode.CodeCreator
import kotlin.properties.Delegates

//分享
class ShareActivity : AppCompatActivity() {
    private val viewModel: ShareViewModel by lazy { ShareViewModel() }
    /**
     * Throws if read before onCreate assigns it, so ShareonClick relies on onCreate having run.
     */
    var devId by Delegates.notNull<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields 0, and 0 is then sent as the device id.
        devId = intent.getIntExtra("devId", 0)
        // Must come before the onClick assignment and initView, because both dereference the
        // lateinit databinding.
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_share)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        databinding.onClick = ShareonClick()
        viewModel.shareCode.observe(this, shareCodeDataChangeLiveData)
        viewModel.getShareCode(OnlyDevId(devId))
        initView()
    }

    private fun initView() {
        setSupportActionBar(databinding.shareToolbarBack)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)//返回箭头
        supportActionBar!!.setHomeButtonEnabled(true)//添加返回按钮
    }

    inner class ShareonClick {
        fun refreshShareCode() {
            viewModel.refreshShareCode(
                OnlyDevId(
                    devId
                )
            )
        }
    }

    //databinding对象
    private lateinit var databinding: ActivityShareBinding
    private val shareCodeDataChangeLiveData = object : Observer<GetShareCodeResp> {
        // A null response makes t!! throw. That error, and any encoding error, lands in the empty
        // catch, so the previous image stays on screen.
        override fun onChanged(t: GetShareCodeResp?) {
            //刷新二维码
            try {
                val modelBean: ModelBean<Any> = ModelBean()
                modelBean.Action = "bindshare2"
                modelBean.Content = (
                    GetShareCodeResp(
                        t!!.deviceid,
                        t.shareCode
                    )
                )
                val modelBeanJson = Gson().toJson(modelBean)
                // No logo is passed. A null result leaves the image view unchanged.
                val result = CodeCreator.createQRCode(modelBeanJson,400, 400,null)
                if (result != null) {
                    databinding.shareCodeIv.setImageBitmap(result)
                }
            } catch (e: Exception) {
            }
        }
    }

    //toolbar点击事件
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {//点击返回
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
