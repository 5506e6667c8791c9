package com.example.alexl.dvceicd

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.resp.LoginResp
import com.example.alexl.dvceicd.http.resq.BindDev
import com.example.alexl.dvceicd.http.resq.Phone
import com.example.alexl.dvceicd.http.resq.PwdLogin
import com.example.alexl.dvceicd.http.resq.Register
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.CloudServer
import java.time.Duration

/** Base of the job tests: the app under Robolectric against the device-cloud stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: CloudServer by lazy { CloudServer.start() }
        const val PHONE = "13800000000"
        const val PASSWORD = "123456"
    }

    val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetCloud() {
        server.reset()
        DDKService.token = ""
        DDKService.userid = ""
    }

    /** Runs the main looper, with the network on its own threads, until [cond] holds. */
    fun waitUntil(what: String = "the screen to update", ms: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Lets time pass on the main looper (delayed posts, countdowns). */
    fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Signs in to the stand-in through the app's own service and keeps the session as the app does. */
    fun signIn(phone: String = PHONE, pwd: String = PASSWORD) {
        val login = runBlocking { DDKNetWork.apiService.pwdlogin(PwdLogin(phone, pwd, 1)) }.data
        DDKService.token = login.token
        DDKService.userid = login.userid.toString()
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putString("token", login.token).putInt("userid", login.userid).commit()
    }

    /** Registers another account through the app's own service, with the code the stand-in texted. */
    fun account(phone: String, name: String): LoginResp = runBlocking {
        DDKNetWork.apiService.getRegistCode(Phone(phone))
        DDKNetWork.apiService.register(Register(1, phone, server.smsCode(phone)!!, name)).data
    }

    fun bind(id: Int, sn: Int) {
        val r = runBlocking { DDKNetWork.apiService.bindDev(DDKService.token, DDKService.userid, BindDev(id, sn)) }
        assertEquals(r.msg, 0, r.code)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Starts a screen; it is closed after the test, so that its observers of the app's events end with it. */
    fun <T : Activity> control(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T = control(cls, intent).get()

    @After
    fun closeScreens() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity the app started, from [from] or the application. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun click(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Robolectric draws no frames, so a pull-to-refresh spinner's animation never ends: deliver the refresh it ends with. */
    fun endPull(srl: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    /** Picks [label] on the wheel dialog shown last and confirms it. */
    fun pickOnWheel(label: String) {
        val root = dialog().window!!.decorView
        fun <T : View> first(v: View, c: Class<T>): List<T> = if (c.isInstance(v)) listOf(c.cast(v)!!)
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { first(v.getChildAt(it), c) } else listOf()
        val picker = first(root, android.widget.NumberPicker::class.java)[0]
        picker.value = picker.displayedValues.indexOf(label)
        click(first(root, android.widget.Button::class.java).first { it.text == app.getString(R.string.RegSetActivity_dialogOk) })
    }

    /** Every text the views under [v] show, for checks on what a user sees. */
    fun texts(v: View): String {
        val out = StringBuilder()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is TextView) out.append(x.text).append('\n')
            if (x is android.view.ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out.toString()
    }
}
