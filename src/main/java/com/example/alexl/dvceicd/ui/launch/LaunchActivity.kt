/*
 * Shows a splash screen, reads the saved token and user id from the "data" preferences, and three
 * seconds later either asks LaunchViewModel to validate them or opens LoginWayActivity. The
 * observer on viewModel.uiStatus handles the validation result: on success it copies the
 * credentials into DDKService and opens FragmentActivity, and otherwise it opens LoginWayActivity.
 */
package com.example.alexl.dvceicd.ui.launch

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.resq.CheckToken
import com.example.alexl.dvceicd.main.FragmentActivity
import com.example.alexl.dvceicd.ui.login.LaunchUiStatus
import com.example.alexl.dvceicd.ui.login.LaunchViewModel
import com.example.alexl.dvceicd.ui.loginway.LoginWayActivity
import com.githang.statusbar.StatusBarCompat
import kotlinx.coroutines.runBlocking
import kotlin.properties.Delegates

class LaunchActivity : AppCompatActivity() {

    /**
     * Set in onCreate; it is an empty string when no token was saved.
     */
    private lateinit var token:String

    @get:JvmName("launchUserId") @set:JvmName("launchUserId")
    private var userId: Int by Delegates.notNull()

    private val viewModel by lazy {

        LaunchViewModel()
    }

    /**
     * Created while the activity is constructed, so the delayed check runs on that thread's
     * looper.
     */
    private val handler = Handler()

    private val uiStatusDataChange = Observer<LaunchUiStatus>{
        if(it.success){
            // Stored as text, so a saved id of 42 becomes "42".
            DDKService.userid = userId.toString()
            DDKService.token = token
            val intent = Intent(this,FragmentActivity::class.java)
            startActivity(intent)
        } else{
            val intent = Intent(this,LoginWayActivity::class.java)
            startActivity(intent)

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        initView()
        val sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE)
        token = sharedPreferences.getString("token","")!!
        userId = sharedPreferences.getInt("userid",-1)

        // Observe before runCheck so the login result reaches uiStatusDataChange.
        viewModel.uiStatus.observe(this,uiStatusDataChange)

        runCheck()
    }

    fun initView(){
        val typeface = Typeface.createFromAsset(assets,"huawenxingkai.ttf")
        findViewById<TextView>(R.id.start_activity_slogan_text).typeface = typeface
    }

    /**
     * Returns postDelayed's result right away, which is true once the message is queued;
     * runBlocking does not wait out the three seconds.
     */
    private fun runCheck(): Boolean = runBlocking{
     handler.postDelayed({intentToDev()},3000)

    }

    override fun onDestroy() {
        // Leaving the splash screen within the three seconds opens nothing after it.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }



    fun intentToDev(){
        //有token 有userid进行登录就在viewModel
        //没有进入登陆方式页面重输密码或者用QQ微信
        if(!token.isNullOrBlank() && userId != -1) {
            viewModel.login( CheckToken(userId,token))

        } else{
            val intent = Intent(this,LoginWayActivity :: class.java)
            startActivity(intent)
          }
    }
}
