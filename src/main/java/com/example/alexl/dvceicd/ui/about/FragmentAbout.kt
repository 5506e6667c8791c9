/*
 * Profile and about screen. It inflates a data-bound layout and hands the layout an AboutIntent
 * whose methods open other activities. It also shows the app version. On startup it requests the
 * user's info, and it requests it again whenever a "userName" event arrives. Each result updates
 * the name row and saves a PersonNews record.
 */
package com.example.alexl.dvceicd.ui.about

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.allen.library.SuperTextView
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.PersonNews
import com.example.alexl.dvceicd.databinding.FragmentAboutBinding
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.resp.UserInfoResp
import com.example.alexl.dvceicd.http.resq.UserInfo
import com.example.alexl.dvceicd.ui.camera.VideoActivity
import com.example.alexl.dvceicd.ui.feedback.FeedbackActivity
import com.example.alexl.dvceicd.ui.recharge.ActivityRecharge
import com.example.alexl.dvceicd.ui.setting.ActivitySetting
import com.example.alexl.dvceicd.ui.user.ActivityUserInfo
import com.jeremyliao.liveeventbus.LiveEventBus

class FragmentAbout : Fragment() {

    private lateinit var viewModel: AboutViewModel

    private lateinit var dataBinding: FragmentAboutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        // The layout's click bindings call the methods of this object.
        dataBinding.aboutintent = AboutIntent()
        // If the package lookup fails, the exception is swallowed and the version row stays unset.
        try {
            dataBinding.fragAboutSTVersion.setRightString(
                context?.packageManager?.getPackageInfo(
                    this.context!!.packageName,
                    0
                )?.versionName
            )
        } catch (e: Exception) {
        }
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AboutViewModel::class.java)

        // toInt throws NumberFormatException if the stored user id is not numeric.
        val userid=DDKService.userid.toInt()
        viewModel.getUserInfo(UserInfo(userid))
        // The request is started before this observer is attached, which is fine because LiveData
        // delivers its latest value on observe. Binding to viewLifecycleOwner removes the observer
        // when the view is destroyed.
        viewModel.userInfoData.observe(viewLifecycleOwner, userInfoDataChange)
        // 用户名修改后重新获取用户信息
        LiveEventBus.get("userName", String::class.java)
            .observe(viewLifecycleOwner, Observer { viewModel.getUserInfo(UserInfo(userid)) })

    }

     /**
      * This is an inner class so each handler can use the enclosing fragment to start activities.
      */
     inner class AboutIntent {

        fun startRechargeIntent() {
            actionStart(this@FragmentAbout, ActivityRecharge::class.java)
        }
        fun startFeedback() {
            actionStart(this@FragmentAbout, FeedbackActivity::class.java)
        }
        fun startSettingIntent() {
            actionStart(this@FragmentAbout, ActivitySetting::class.java)
        }

        fun startUserIntent() {
            actionStart(this@FragmentAbout, ActivityUserInfo::class.java)
        }
        fun update() {
            ddkUpdate()
        }

        fun video() {
            actionStart(this@FragmentAbout, VideoActivity::class.java)
        }
    }

     fun ddkUpdate()
    { }

    /**
     * It runs on the main thread only while the view lifecycle is active, which is what makes
     * view!! hold here.
     */
    private val userInfoDataChange = Observer<UserInfoResp> { t ->
        //更新本地数据库
        view!!.findViewById<SuperTextView>(R.id.frag_about_ST_person).setRightString(t.name)
        // It persists the returned phone and name along with the current user id.
        val personNews=PersonNews(t.phone,t.name,DDKService.userid)
        personNews.save()
    }

    companion object {
        fun newInstance() = FragmentAbout()
        /**
         * This uses the fragment's context, so the fragment must be attached or startActivity
         * throws IllegalStateException.
         */
        fun actionStart(fragment: Fragment, clazz: Class<*>) {
            fragment.startActivity(Intent(fragment.context, clazz))
        }
    }
}
