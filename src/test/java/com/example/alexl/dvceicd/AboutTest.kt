/*
 * Robolectric tests for the About tab and the screens it opens. Each test signs in, reaches the
 * tab through aboutTab, and then drives the profile, feedback, settings, recharge and camera
 * screens by clicking rows. The tests check views, toasts, the feedback the server recorded and
 * the LitePal camera table. The helpers open and back assert that a row starts the expected
 * activity and that the up arrow finishes it.
 */
package com.example.alexl.dvceicd

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.example.alexl.dvceicd.data.CameraNews
import com.example.alexl.dvceicd.main.FragmentActivity
import com.example.alexl.dvceicd.ui.about.FragmentAbout
import com.example.alexl.dvceicd.ui.camera.VideoActivity
import com.example.alexl.dvceicd.ui.camera.adapter.DevSpinner
import com.example.alexl.dvceicd.ui.feedback.FeedbackActivity
import com.example.alexl.dvceicd.ui.recharge.ActivityRecharge
import com.example.alexl.dvceicd.ui.setting.ActivitySetting
import com.example.alexl.dvceicd.ui.user.ActivityUserInfo
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.litepal.LitePal
import org.robolectric.Shadows.shadowOf

class AboutTest : AppTest() {
    /**
     * The expected user name: aboutTab waits for it on the person row, and the rename tests
     * compare against it.
     */
    private val name = "测试用户"

    /** Signs in, opens the main screen, switches to the About tab and waits for the user's name. */
    private fun aboutTab(bound: Boolean = false): Fragment {
        signIn()
        // Binding a device first, then waiting for its single row, gives the camera screen a
        // device to offer in its spinner.
        if (bound) bind(1001, 20240001)
        val main = launch(FragmentActivity::class.java)
        if (bound) waitUntil("the device list") { main.findViewById<RecyclerView>(R.id.fragDev_RV_dev).childCount == 1 }
        // About is the second page, at index 1.
        main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(1)!!.select()
        val about = main.supportFragmentManager.fragments.first { it is FragmentAbout }
        // The tab counts as ready only once the person row shows the expected name.
        waitUntil("the user's name") { row(about, R.id.frag_about_ST_person).rightString == name }
        return about
    }

    private fun row(f: Fragment, id: Int) = f.requireView().findViewById<SuperTextView>(id)

    /** Taps a row of the About tab and launches the screen it starts. */
    private fun <T : Activity> open(about: Fragment, id: Int, cls: Class<T>): T {
        click(row(about, id))
        // nextStarted gives the intent the click started; its target class is checked, and then it
        // is launched for real.
        val next = nextStarted()!!
        assertEquals(cls.name, next.component!!.className)
        return launch(cls, next)
    }

    private fun back(a: Activity) {
        // Presses the up arrow through Robolectric's shadow; isFinishing confirms that the screen
        // handles home as back.
        shadowOf(a).clickMenuItem(android.R.id.home)
        assertTrue(a.isFinishing)
    }

    /**
     * Depth-first list of a view and all of its descendants, e.g. a layout holding two buttons
     * yields three views.
     */
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /**
     * Finds the save button by its text among every view in the window.
     */
    private fun saveButton(video: Activity) = all(video.window.decorView).filterIsInstance<Button>()
        .first { it.text == app.getString(R.string.VideoActivity_xml_save) }

    // ---- jobs ----

    @Test
    fun aboutTabShowsUserNameAndVersion() {
        val about = aboutTab()
        // The version row is expected to read 1.0.
        assertEquals("1.0", row(about, R.id.frag_about_ST_version).rightString)
    }

    @Test
    fun userScreenShowsNameAndPhone() {
        val user = open(aboutTab(), R.id.frag_about_ST_person, ActivityUserInfo::class.java)
        assertEquals(name, user.findViewById<SuperTextView>(R.id.setting_activity_STV_phone).rightString)
        assertEquals(PHONE, user.findViewById<SuperTextView>(R.id.setting_activity_STV_about).rightString)
    }

    @Test
    fun changeUserName() {
        val about = aboutTab()
        val user = open(about, R.id.frag_about_ST_person, ActivityUserInfo::class.java)
        val nameRow = user.findViewById<SuperTextView>(R.id.setting_activity_STV_phone)
        click(nameRow)
        val d = dialog()
        assertEquals(name, d.findViewById<EditText>(R.id.et_dialog_value).text.toString())
        // The spaces around the new name are expected to be trimmed, leaving 新名字 everywhere it is
        // shown.
        d.findViewById<EditText>(R.id.et_dialog_value).setText(" 新名字 ")
        click(d.findViewById(R.id.bt_dialog_save))
        waitUntil("the new name") { nameRow.rightString == "新名字" }
        assertEquals(app.getString(R.string.UserInfoViewModel_setUserName_success), toast())
        // The About tab must pick up the new name too, and reopening the user screen must show it
        // as well.
        waitUntil("the About tab") { row(about, R.id.frag_about_ST_person).rightString == "新名字" }
        val again = open(about, R.id.frag_about_ST_person, ActivityUserInfo::class.java)
        assertEquals("新名字", again.findViewById<SuperTextView>(R.id.setting_activity_STV_phone).rightString)
    }

    @Test
    fun sendFeedback() {
        val fb = open(aboutTab(), R.id.frag_about_ST_feedback, FeedbackActivity::class.java)
        fb.findViewById<EditText>(R.id.feedback_activity_MET_message).setText(" 很好用 ")
        click(fb.findViewById(R.id.feedback_send_bt))
        waitUntil("the screen to close") { fb.isFinishing }
        assertEquals(app.getString(R.string.FeedbackRepository_feedBack_success), toast())
        val sent = server.feedback().single()
        // The content is the fixed prefix plus the trimmed message, and the phone is the signed-in
        // PHONE.
        assertEquals("点点控Android2.0意见反馈内容：很好用", sent["content"].asString)
        assertEquals(PHONE, sent["phone"].asString)
    }

    @Test
    fun feedbackIsSentBeforeTheProfileHasLoaded() {
        signIn()
        val fb = launch(FeedbackActivity::class.java)
        fb.findViewById<EditText>(R.id.feedback_activity_MET_message).setText("很好用")
        click(fb.findViewById(R.id.feedback_send_bt))
        waitUntil("the screen to close") { fb.isFinishing }
        // Launched straight after signIn, without the main screen or the About tab, the feedback
        // is still sent, with an empty phone.
        assertEquals("", server.feedback().single()["phone"].asString)
    }

    @Test
    fun settingsOpensAndGoesBack() {
        back(open(aboutTab(), R.id.frag_about_ST_setting, ActivitySetting::class.java))
    }

    @Test
    fun rechargeOpensAndGoesBack() {
        val r = open(aboutTab(), R.id.frag_about_ST_recharge, ActivityRecharge::class.java)
        // The recharge screen must show the unavailable text somewhere in its window.
        assertTrue(texts(r.window.decorView).contains(app.getString(R.string.ActivityRecharge_unavailable)))
        back(r)
    }

    @Test
    fun manageCameras() {
        val about = aboutTab(bound = true)
        val video = open(about, R.id.frag_about_ST_video, VideoActivity::class.java)
        val save = saveButton(video)
        fun add(n: String, url: String) {
            video.findViewById<EditText>(R.id.camera_name_et).setText(n)
            video.findViewById<EditText>(R.id.camera_url_et).setText(url)
            click(save)
        }
        val spinner = video.findViewById<Spinner>(R.id.camera_devid_sp)
        // Position 0 is a placeholder entry and position 1 is the bound device's name.
        assertEquals(listOf("未绑定设备", "一号控制器"), (0 until spinner.count).map { (spinner.getItemAtPosition(it) as DevSpinner).devName })
        spinner.setSelection(1)
        add("门口", "rtmp://127.0.0.1/live/door")
        assertEquals(app.getString(R.string.VideoActivity_toast_AddSuccess), toast())
        // Choosing spinner position 1 stores the camera under device 1001, the id bound in
        // aboutTab.
        assertEquals(1001, LitePal.findAll(CameraNews::class.java).single().devId)
        add("车库", "rtmp://127.0.0.1/live/garage")
        val list = video.findViewById<RecyclerView>(R.id.camera_list_rv)
        waitUntil("the list") { list.childCount == 2 }
        assertTrue(texts(list).contains("门口") && texts(list).contains("车库"))
        // A successful save clears the name field.
        assertEquals("", video.findViewById<EditText>(R.id.camera_name_et).text.toString())
        click(list.getChildAt(1).findViewById(R.id.content))
        // Tapping the second row, the garage camera, copies its URL back into the URL field, so
        // rows keep the order they were added in.
        assertEquals("rtmp://127.0.0.1/live/garage", video.findViewById<EditText>(R.id.camera_url_et).text.toString())
        click(list.getChildAt(0).findViewById(R.id.item_came_delete))
        // Reopening the screen shows that deleting row 0, the door camera, has lasted.
        val again = open(about, R.id.frag_about_ST_video, VideoActivity::class.java)
        val list2 = again.findViewById<RecyclerView>(R.id.camera_list_rv)
        waitUntil("the list") { list2.childCount == 1 }
        assertFalse(texts(list2).contains("门口"))
    }

    // ---- rules and error paths ----

    @Test
    fun blankInputsSendNothing() {
        val about = aboutTab()
        val fb = open(about, R.id.frag_about_ST_feedback, FeedbackActivity::class.java)
        fb.findViewById<EditText>(R.id.feedback_activity_MET_message).setText("  ")
        click(fb.findViewById(R.id.feedback_send_bt))
        // Blank feedback leaves the button enabled, sends nothing and keeps the screen open.
        assertTrue(fb.findViewById<Button>(R.id.feedback_send_bt).isEnabled)
        assertTrue(server.feedback().isEmpty())
        assertFalse(fb.isFinishing)

        val video = open(about, R.id.frag_about_ST_video, VideoActivity::class.java)
        val save = saveButton(video)
        video.findViewById<EditText>(R.id.camera_name_et).setText("门口")
        click(save)
        // A camera with a name but no URL, and one with a blank name, are both refused with the
        // add-fail toast, and nothing is listed.
        assertEquals(app.getString(R.string.VideoActivity_toast_AddFail), toast())
        video.findViewById<EditText>(R.id.camera_name_et).setText(" ")
        video.findViewById<EditText>(R.id.camera_url_et).setText("rtmp://127.0.0.1/live/door")
        click(save)
        assertEquals(app.getString(R.string.VideoActivity_toast_AddFail), toast())
        assertEquals(0, video.findViewById<RecyclerView>(R.id.camera_list_rv).childCount)

        val user = open(about, R.id.frag_about_ST_person, ActivityUserInfo::class.java)
        click(user.findViewById(R.id.setting_activity_STV_phone))
        dialog().findViewById<EditText>(R.id.et_dialog_value).setText(" ")
        click(dialog().findViewById(R.id.bt_dialog_save))
        // A blank user name gives a toast and leaves the shown name unchanged.
        assertEquals(app.getString(R.string.UserInfoActivity_toast_userName), toast())
        assertEquals(name, user.findViewById<SuperTextView>(R.id.setting_activity_STV_phone).rightString)
    }
}
