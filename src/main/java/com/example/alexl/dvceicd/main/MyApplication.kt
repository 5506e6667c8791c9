/*
 * Sets up process-wide services when the app starts: debugging, crash reporting, the LitePal
 * database, toast and event-bus settings, and Umeng push registration with vendor push channels.
 * The companion fields publish the Application and a SharedPreferences editor so other code can
 * use them without a Context. When push registration succeeds, the device token is posted on the
 * "deviceToken" LiveEventBus channel and stored in DDKService.deviceToken. Listeners and later
 * HTTP code therefore see the same value.
 */
package com.example.alexl.dvceicd.main

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.multidex.MultiDex
import com.bravin.btoast.BToast
import com.example.alexl.dvceicd.http.DDKService
import com.facebook.stetho.Stetho
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import org.litepal.LitePalApplication
import org.litepal.tablemanager.Connector

class MyApplication : LitePalApplication() {

    /**
     * It is built directly rather than through a ViewModelProvider, so it lives as long as the
     * application object.
     */
    val viewModel by lazy { FragmentViewModel() }

    companion object {
        var _context: Application? = null
        /**
         * This throws NullPointerException if it is read before onCreate assigns _context.
         */
        val context: Context
            get() = _context!!
        /**
         * This is the shared editor for the private "data" preferences file; writers must still
         * call apply or commit for changes to persist.
         */
        var _editor: SharedPreferences.Editor? = null
    }


    override fun onCreate() {
        super.onCreate()
        /** 安卓调试工具 */
        Stetho.initializeWithDefaults(this)
        /* 腾讯异常收集 */
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // It is assigned only after Stetho and crash reporting start, so anything that runs
        // earlier cannot use context.
        _context = this
        val sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE)
        _editor = sharedPreferences.edit()
        // This opens or creates the LitePal database now, so its tables exist before any query
        // runs.
        Connector.getDatabase()
        val config = BToast.Config.getInstance()
        config.setLayoutGravity(2)
                .setShortDurationMillis(5000)
                .apply(this)

        // Observers get events only while their lifecycle is active, and channel data is cleared
        // once no observers remain.
        LiveEventBus
                .config()
                .setContext(this)
                .lifecycleObserverAlwaysActive(false)
                .autoClear(true)
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", 1, "YOUR_UMENG_MESSAGE_SECRET")
        val mPushAgent: PushAgent = PushAgent.getInstance(this)
        // The token arrives asynchronously. The bus reaches observers registered by then, and the
        // static field keeps the token for code that reads it later.
        mPushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                Log.i("application", "注册成功：deviceToken：-------->  $deviceToken")
                LiveEventBus.get<String>("deviceToken").post(deviceToken)
                DDKService.deviceToken = deviceToken
            }

            override fun onFailure(s: String, s1: String) {
                Log.e("application", "注册失败：-------->  s:$s,s1:$s1")
            }
        })
        // Notifications within one second of each other are muted, and at most five are shown at
        // once.
        mPushAgent.muteDurationSeconds = 1
        mPushAgent.displayNotificationNumber = 5
        /** 初始化厂商通道  */
        //华为push初始化
        HuaWeiRegister.register(this);
        //小米push初始化
        MiPushRegistar.register(this, "YOUR_MI_APP_ID",
                "YOUR_MI_APP_KEY");

        //oppo push初始化
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY",
                "YOUR_OPPO_APP_SECRET");

        VivoRegister.register(this);
    }

    /** 在应用的attachBaseContext()方法中调用MultiDex.install(this)  */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load on older platform versions.
        MultiDex.install(this)
    }

}
