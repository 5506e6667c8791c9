/*
 * Covers the way into the app: the launch screen, SMS-code and password login, and registration of
 * a new phone. It also covers the permission rationale, the privacy text, and logout or a rejected
 * token sending the app back to login. Screens are not opened by the app itself. Its startActivity
 * intents are read back with nextStarted, and started, next and splash turn them into launched
 * activities, so each step waits for the intent before launching its target. A session is checked
 * through the token and userid kept in the data preferences and in DDKService.
 */
package com.example.alexl.dvceicd

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.resq.Permissions
import com.example.alexl.dvceicd.main.FragmentActivity
import com.example.alexl.dvceicd.ui.about.FragmentAbout
import com.example.alexl.dvceicd.ui.device_devset.DeviceSetActivity
import com.example.alexl.dvceicd.ui.launch.LaunchActivity
import com.example.alexl.dvceicd.ui.login.LoginActivity
import com.example.alexl.dvceicd.ui.loginway.LoginWayActivity
import com.example.alexl.dvceicd.ui.register.RegisterActivity
import com.example.alexl.dvceicd.ui.user.ActivityUserInfo
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

class SignInTest : AppTest() {
    /**
     * A phone the server has no account for, used to reach registration and to make a code request
     * fail.
     */
    private val newPhone = "13900000001"

    /**
     * The preferences file where the app keeps token and userid.
     */
    private fun prefs() = app.getSharedPreferences("data", Context.MODE_PRIVATE)

    private fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)

    private fun tap(a: Activity, id: Int) = click(a.findViewById(id))

    /** Waits for the app to start [cls] and returns the intent. */
    private fun started(cls: Class<*>): Intent {
        var i: Intent? = null
        // nextStarted consumes intents, so each non-null one is kept in i; the wait ends once the
        // latest one targets cls, skipping any that were started before it.
        waitUntil(cls.simpleName) { nextStarted().also { if (it != null) i = it }?.component?.className == cls.name }
        return i!!
    }

    private fun <T : Activity> next(cls: Class<T>): T = launch(cls, started(cls))

    /** Runs the launch screen (from [intent], as the launcher starts it) and returns the screen it opens. */
    @Suppress("UNCHECKED_CAST")
    private fun splash(intent: Intent? = null): Activity {
        // Drains intents left from earlier steps so the intent read below is the one the launch
        // screen starts.
        while (nextStarted() != null) Unit
        launch(LaunchActivity::class.java, intent)
        // The launch screen moves on only after this pass(3), as
        // launcherShowsThenGoesToLoginWithoutSession shows by finding nothing started before it.
        pass(3)
        var i: Intent? = null
        waitUntil("the next screen") { nextStarted().also { i = it } != null }
        // The class comes from the intent's component, so the caller gets whichever screen the
        // launch screen chose and checks it with is.
        return launch(Class.forName(i!!.component!!.className) as Class<Activity>, i)
    }

    /** On the login screen: types the phone and asks for a code until the stand-in has sent one. */
    private fun getCode(phone: String): LoginWayActivity {
        val a = launch(LoginWayActivity::class.java)
        type(a, R.id.loginway_phonenumber_et, phone)
        tap(a, R.id.login_getvercode_tv)
        // The code is sent asynchronously, so this waits for the success toast before any caller
        // reads server.smsCode.
        waitUntil("the code sent") { toast() == app.getString(R.string.LoginWayActivity_getSmsSuccess) }
        return a
    }

    private fun smsLogin(a: LoginWayActivity, code: String) {
        type(a, R.id.loginway_phonenumber_Vercode, code)
        tap(a, R.id.loginway_login_bt)
    }

    // ---- jobs ----

    @Test
    fun launcherShowsThenGoesToLoginWithoutSession() {
        val launch = launch(LaunchActivity::class.java)
        assertEquals(app.getString(R.string.slogan), text(launch, R.id.start_activity_slogan_text))
        assertNull(nextStarted())
        pass(3)
        assertEquals(LoginWayActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun savedSessionOpensMainScreenWithTabs() {
        signIn()
        val token = DDKService.token
        // With the in-memory token cleared, the equality below proves the launch screen restored
        // it from what signIn saved.
        DDKService.token = ""
        val main = splash() as FragmentActivity
        assertEquals(token, DDKService.token)
        assertEquals("1", DDKService.userid)
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        assertEquals(listOf(app.getString(R.string.MainActivity_device), app.getString(R.string.MainActivity_about)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun rejectedSavedSessionGoesToLogin() {
        // A saved token the server does not accept, so the launch screen must fall back to login.
        prefs().edit().putString("token", "expired").putInt("userid", 1).commit()
        assertTrue(splash() is LoginWayActivity)
    }

    @Test
    fun switchSmsAndPasswordPanels() {
        val a = launch(LoginWayActivity::class.java)
        val sms = a.findViewById<View>(R.id.loginway_phone_Layout)
        val pwd = a.findViewById<View>(R.id.loginway_userpsaa_Layout)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(sms.visibility, pwd.visibility))
        tap(a, R.id.loginway_passlogin_tv)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(sms.visibility, pwd.visibility))
        tap(a, R.id.loginway_phonelogin_tv)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(sms.visibility, pwd.visibility))
    }

    @Test
    fun getLoginCodeCountsDown() {
        val a = getCode(PHONE)
        val bt = a.findViewById<TextView>(R.id.login_getvercode_tv)
        assertTrue(server.smsCode(PHONE) != null)
        assertFalse(bt.isEnabled)
        pass(1)
        // One second after the request the button shows the countdown format filled with 59; after
        // 60 more it is enabled again with its original text.
        assertEquals(String.format(app.getString(R.string.LoginWayActivity_countdown), 59), bt.text.toString())
        pass(60)
        assertTrue(bt.isEnabled)
        assertEquals(app.getString(R.string.LoginWayActivity_xml_getCode), bt.text.toString())
    }

    @Test
    fun smsLoginSavesSessionAndOpensMain() {
        val a = getCode(PHONE)
        smsLogin(a, server.smsCode(PHONE).toString())
        next(FragmentActivity::class.java)
        assertEquals(app.getString(R.string.LoginWayActivity_LoginSuccess), toast())
        // The login screen finishes once main has been started.
        assertTrue(a.isFinishing)
        assertEquals(DDKService.token, prefs().getString("token", ""))
        assertNotEquals("", DDKService.token)
        // The first account has userid 1; the new phone registered below gets 2.
        assertEquals(1, prefs().getInt("userid", -1))
    }

    @Test
    fun passwordLoginOpensMain() {
        val a = launch(LoginWayActivity::class.java)
        tap(a, R.id.loginway_passlogin_tv)
        type(a, R.id.loginway_phonenumber_et, PHONE)
        type(a, R.id.login_password_et, PASSWORD)
        tap(a, R.id.login_userlogin_bt)
        next(FragmentActivity::class.java)
        assertEquals(app.getString(R.string.LoginWayActivity_LoginSuccess), toast())
        assertEquals(DDKService.token, prefs().getString("token", ""))
    }

    @Test
    fun newPhoneRegistersAndOpensMain() {
        val a = getCode(newPhone)
        val code = server.smsCode(newPhone).toString()
        smsLogin(a, code)
        val reg = next(RegisterActivity::class.java)
        assertTrue(a.isFinishing)
        assertEquals(newPhone, text(reg, R.id.register_et_phone))
        type(reg, R.id.register_et_pwd, "123456")
        // 123456 is refused by the password rule while abc123 passes; then the missing nickname is
        // reported, and only with both filled does registration open main.
        tap(reg, R.id.button2)
        assertEquals("密码需为6-20位字母和数字组合", toast())
        type(reg, R.id.register_et_pwd, "abc123")
        assertEquals("abc123", text(reg, R.id.register_et_pwd))
        tap(reg, R.id.button2)
        assertEquals("请输入昵称", toast())
        type(reg, R.id.register_et_nick, "新用户")
        tap(reg, R.id.button2)
        next(FragmentActivity::class.java)
        assertEquals("注册成功", toast())
        assertEquals(2, prefs().getInt("userid", -1))
        assertEquals(DDKService.token, prefs().getString("token", ""))
    }

    @Test
    fun registrationCodeCanBeRequestedAgain() {
        // Registration is opened directly with the phone and code extras, as the SMS login path
        // starts it.
        val reg = launch(RegisterActivity::class.java,
            Intent(app, RegisterActivity::class.java).putExtra("phone", newPhone).putExtra("code", "1"))
        val bt = reg.findViewById<TextView>(R.id.register_sms_code)
        click(bt)
        waitUntil("the code sent") { toast() == "获取验证码成功" }
        assertNotNull(server.smsCode(newPhone))
        assertFalse(bt.isEnabled)
        assertTrue(bt.text.endsWith("秒后重试"))
        pass(60)
        assertTrue(bt.isEnabled)
        assertEquals("获取验证码", bt.text.toString())
    }

    @Test
    fun deniedPermissionsAreAskedForAgain() {
        val a = launch(LoginWayActivity::class.java)
        val perms = LoginWayActivity.myPerms
        // On creation the screen asks for every permission in myPerms.
        assertEquals(perms.toList(), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        perms.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // Every permission is answered as denied while a rationale is to be shown, using the
        // request code 10000 passed here; a DialogFragment holding an AlertDialog should follow.
        a.onRequestPermissionsResult(10000, perms, IntArray(perms.size) { PackageManager.PERMISSION_DENIED })
        // Idling the main looper lets the fragment transaction run before the fragment list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val rationale = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        assertTrue(texts(rationale.window!!.decorView).contains(app.getString(R.string.LoginWayActivity_Permissions_contet)))
    }

    @Test
    fun privacyTextFromLoginScreen() {
        val a = launch(LoginWayActivity::class.java)
        tap(a, R.id.loginway_privacy_tv)
        val shown = texts(dialog().window!!.decorView)
        assertTrue(shown.contains(app.getString(R.string.dialog_Privacy_policy)))
        // The third line of the privacy asset must appear among the dialog's texts.
        assertTrue(shown.contains(app.assets.open("ddkPrivacy.txt").reader().readLines()[2]))
    }

    @Test
    fun loginActivityChecksPhoneThenGoesToLogin() {
        val a = launch(LoginActivity::class.java)
        tap(a, R.id.login_next_bt)
        assertEquals(app.getString(R.string.LoginWayActivity_xml_checkPhone), toast())
        type(a, R.id.login_phonenumber_et, PHONE)
        tap(a, R.id.login_next_bt)
        next(LoginWayActivity::class.java)
    }

    @Test
    fun logoutFromUserScreenRestartsAtLogin() {
        signIn()
        val main = launch(FragmentActivity::class.java)
        main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(1)!!.select()
        val about = main.supportFragmentManager.fragments.first { it is FragmentAbout }
        click(about.requireView().findViewById(R.id.frag_about_ST_person))
        val user = next(ActivityUserInfo::class.java)
        tap(user, R.id.userinfo_logout_bt)
        assertTrue(prefs().all.isEmpty())
        // Logout clears every preference and kills the process; Robolectric only records the kill,
        // so the restart intent is run through splash by hand.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertTrue(splash(started(LaunchActivity::class.java)) is LoginWayActivity)
    }

    @Test
    fun rejectedTokenOnDeviceScreenRestartsAtLogin() {
        signIn()
        server.reset()
        // After server.reset the saved token is rejected, so opening main shows the tokenFail
        // toast, kills the process and starts LaunchActivity.
        val main = control(FragmentActivity::class.java)
        val restart = started(LaunchActivity::class.java)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.Fragment_tokenFail)))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        main.destroy() // the process is gone
        assertTrue(splash(restart) is LoginWayActivity)
    }

    // ---- rules and error paths ----

    @Test
    fun rejectedTokenOnDeviceSettingsRestarts() {
        signIn()
        server.reset()
        val dev = launch(DeviceSetActivity::class.java, Intent(app, DeviceSetActivity::class.java)
            .putExtra("devId", 1001).putExtra("devName", "一号控制器").putExtra("perm", Permissions(true, true, true, true)))
        click(dev.findViewById(R.id.DeviceSetting_Name))
        click(dialog().findViewById(R.id.bt_dialog_save))
        started(LaunchActivity::class.java)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.DeviceSetActivity_tokenInvalid)))
    }

    @Test
    fun blankFieldsShowTheirMessages() {
        val a = launch(LoginWayActivity::class.java)
        // Order of checks: the code request needs a phone; SMS login checks the code before the
        // phone; password login checks the user name before the password.
        tap(a, R.id.login_getvercode_tv)
        assertEquals(app.getString(R.string.LoginWayActivity_xml_checkPhone), toast())
        tap(a, R.id.loginway_login_bt)
        assertEquals(app.getString(R.string.LoginWayActivity_xml_checksms), toast())
        type(a, R.id.loginway_phonenumber_Vercode, "1234")
        tap(a, R.id.loginway_login_bt)
        assertEquals(app.getString(R.string.LoginWayActivity_xml_checkPhone), toast())
        tap(a, R.id.loginway_passlogin_tv)
        tap(a, R.id.login_userlogin_bt)
        assertEquals(app.getString(R.string.LoginWayActivity_xml_checkUserName), toast())
        type(a, R.id.loginway_phonenumber_et, PHONE)
        tap(a, R.id.login_userlogin_bt)
        assertEquals(app.getString(R.string.LoginWayActivity_xml_checkPassword), toast())
    }

    @Test
    fun wrongCodeOrPasswordShowsFailureAndKeepsNoSession() {
        val a = getCode(PHONE)
        // Adding 1 to the sent code makes it wrong.
        smsLogin(a, (server.smsCode(PHONE)!! + 1).toString())
        val fail = app.getString(R.string.LoginWayActivity_LoginFail)
        waitUntil("the failure") { toast() == fail }
        tap(a, R.id.loginway_passlogin_tv)
        type(a, R.id.login_password_et, "wrong")
        // Clears the toast record so the next wait needs a new failure toast, not the one from the
        // SMS attempt.
        ShadowToast.reset()
        tap(a, R.id.login_userlogin_bt)
        waitUntil("the failure") { toast() == fail }
        assertFalse(a.isFinishing)
        assertFalse(prefs().contains("token"))
    }

    @Test
    fun failedCodeRequestEndsCountdown() {
        val a = launch(LoginWayActivity::class.java)
        type(a, R.id.loginway_phonenumber_et, PHONE)
        // The click passes the phone check with PHONE; the field then changes to newPhone, and the
        // refusal 手机号未注册 that follows must stop the countdown.
        a.findViewById<View>(R.id.login_getvercode_tv).performClick()
        type(a, R.id.loginway_phonenumber_et, newPhone)
        waitUntil("the failure") { toast() == "手机号未注册" }
        val bt = a.findViewById<TextView>(R.id.login_getvercode_tv)
        assertTrue(bt.isEnabled)
        assertEquals(app.getString(R.string.LoginWayActivity_xml_getCode), bt.text.toString())
    }

    @Test
    fun registrationErrorsShowTheServerMessage() {
        val reg = launch(RegisterActivity::class.java,
            Intent(app, RegisterActivity::class.java).putExtra("phone", newPhone).putExtra("code", "1"))
        type(reg, R.id.register_et_pwd, "abc123")
        type(reg, R.id.register_et_nick, "新用户")
        tap(reg, R.id.button2)
        // The server refuses code 1 for newPhone; for PHONE, which already has an account, the
        // resend is refused, and neither failure starts a screen.
        waitUntil("the failure") { toast() == "无效短信验证码" }
        val again = launch(RegisterActivity::class.java,
            Intent(app, RegisterActivity::class.java).putExtra("phone", PHONE).putExtra("code", "1"))
        tap(again, R.id.register_sms_code)
        waitUntil("the failure") { toast() == "手机号已注册" }
        assertNull(nextStarted())
    }
}
