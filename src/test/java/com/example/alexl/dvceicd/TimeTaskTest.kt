/*
 * Drives the device time-task screens through the UI under Robolectric and checks each result
 * against what the cloud API stores. Private helpers either call the API directly (addTask seeds
 * tasks, tasks reads them back) or walk the screens: openTasks reaches the list from device
 * settings, openAdd opens the add form, and pickTime, pickWeek and pickRegister fill the form
 * through its dialogs and the register picker. Every test signs in and binds a device before any
 * API call or screen, because the calls carry DDKService's token and user id. After a form saves,
 * the list is paused and resumed, and the test waits until the reloaded rows match.
 */
package com.example.alexl.dvceicd

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.TimedTask
import com.example.alexl.dvceicd.http.resq.AddTimerTask
import com.example.alexl.dvceicd.http.resq.DelTimerTask
import com.example.alexl.dvceicd.http.resq.GetTimeTask
import com.example.alexl.dvceicd.ui.timetask_add.TimeTaskAddActivity
import com.example.alexl.dvceicd.ui.timetask_address.TimeTaskRegAddress
import com.example.alexl.dvceicd.ui.timetask_list.TimeTaskActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.text.SimpleDateFormat

class TimeTaskTest : AppTest() {
    /**
     * Seeds a task straight through the API, bypassing the form, so it needs signIn first; the
     * response is returned but no caller reads it.
     */
    private fun addTask(devId: Int, open: String, close: String, days: List<Int>, reg: Int = 1) = runBlocking {
        val t = TimedTask().apply {
            // Only the clock part is parsed, so "08:00" becomes a Date at 08:00 on the epoch day
            // in the default time zone; the list is expected to show it back as "08:00".
            openTime = SimpleDateFormat("HH:mm").parse(open); closeTime = SimpleDateFormat("HH:mm").parse(close)
            week = days; regAddr = reg; enable = true
        }
        DDKNetWork.apiService.addTimerTask(DDKService.token, DDKService.userid, AddTimerTask(devId, t))
    }

    /**
     * Reads the tasks as the cloud stores them, which lets tests check the saved week and enable
     * flag that the list row does not show.
     */
    private fun tasks(devId: Int) =
        runBlocking { DDKNetWork.apiService.gettimertask(DDKService.token, DDKService.userid, GetTimeTask(false, devId)) }.data.tasks

    /** Devices tab -> the device's settings -> 定时任务; the list has loaded when this returns. */
    private fun openTasks(devId: Int): ActivityController<TimeTaskActivity> {
        click(openDeviceSettings(devId).second.findViewById(R.id.DeviceSetting_TimeTask))
        val c = control(TimeTaskActivity::class.java, nextStarted())
        // A non-null adapter only means the load finished; rows may not be laid out yet, which is
        // why callers that read rows also wait on childCount.
        waitUntil("the task list") { rv(c.get()).adapter != null }
        return c
    }

    private fun rv(a: Activity) = a.findViewById<RecyclerView>(R.id.timetask_list_rv)

    /** The row's register name, address, on and off times, as shown. */
    private fun row(a: Activity, i: Int = 0) = rv(a).getChildAt(i).let { r ->
        listOf(R.id.textView, R.id.textView4, R.id.textView5, R.id.textView6).joinToString(" ") { r.findViewById<android.widget.TextView>(it).text }
    }

    private fun openAdd(list: TimeTaskActivity): TimeTaskAddActivity {
        shadowOf(list).clickMenuItem(R.id.DeviceSetting_TimeTask_Toolbar_add)
        return launch(TimeTaskAddActivity::class.java, nextStarted())
    }

    /**
     * The double-bang throws if no fragment has that tag is showing; the time picker uses "dialog"
     * and the week picker uses "dialog_fragment".
     */
    private fun dialogView(a: AppCompatActivity, tag: String): View = a.supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    private fun pickTime(a: AppCompatActivity, field: Int, hour: Int, minute: Int) {
        click(a.findViewById(field))
        dialogView(a, "dialog").findViewById<TimePicker>(R.id.time1).apply { this.hour = hour; this.minute = minute }
        click(dialogView(a, "dialog").findViewById(R.id.save))
    }

    private fun pickWeek(a: AppCompatActivity, vararg rows: Int) {
        click(a.findViewById(R.id.DeviceSettingTimeTask_week))
        // A caller that also passes Dialog_Week_Save closes the dialog; a caller that passes only
        // the custom option leaves it open for the custom-day buttons.
        for (r in rows) click(dialogView(a, "dialog_fragment").findViewById(r))
    }

    private fun pickRegister(a: TimeTaskAddActivity, name: String) {
        click(a.findViewById(R.id.DeviceSettingTimeTask_RegAddress))
        // The intent is kept because the picker's result must be handed back to the form by hand,
        // together with that same request intent.
        val asked = nextStarted()!!
        val picker = launch(TimeTaskRegAddress::class.java, asked)
        val regs = picker.findViewById<RecyclerView>(R.id.timeTaskRegAddress_RV)
        waitUntil("the relay registers") { regs.childCount > 0 }
        // The picker must list exactly two relay registers; each row's first text line is
        // compared.
        assertEquals(listOf("继电器1", "继电器2"), (0 until regs.childCount).map { texts(regs.getChildAt(it)).lines()[0] })
        // Picks the first row whose texts contain the name; if no row matches, first throws.
        click((0 until regs.childCount).map { regs.getChildAt(it) }.first { texts(it).contains(name) })
        shadowOf(a).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Device 1001 with one task (08:00-18:30, day 7), its task list open and shown. */
    private fun listWithOneTask(): TimeTaskActivity {
        signIn(); bind(1001, 20240001)
        addTask(1001, "08:00", "18:30", listOf(7))
        val list = openTasks(1001).get()
        waitUntil("the task") { rv(list).childCount == 1 }
        return list
    }

    private fun center(a: Activity, id: Int) = a.findViewById<SuperTextView>(id).centerString

    @Test
    fun listShowsRegisterTimesAndEnabled() {
        signIn(); bind(1001, 20240001)
        addTask(1001, "08:00", "18:30", listOf(1, 2, 3, 4, 5))
        val list = openTasks(1001).get()
        assertEquals("继电器1 1 08:00 18:30", row(list))
        assertTrue(rv(list).getChildAt(0).findViewById<Switch>(R.id.timetask_switch).isChecked)
    }

    @Test
    fun addTaskFromFormIsSavedAndListed() {
        signIn(); bind(1001, 20240001)
        val c = openTasks(1001)
        val add = openAdd(c.get())
        pickTime(add, R.id.DeviceSettingTimeTask_onTime, 7, 30)
        pickTime(add, R.id.DeviceSettingTimeTask_offTime, 21, 5)
        pickWeek(add, R.id.DeviceSetting_TimeTask_everyday, R.id.Dialog_Week_Save)
        assertEquals(app.getString(R.string.Dialog_Week_everyday), center(add, R.id.DeviceSettingTimeTask_week))
        pickRegister(add, "继电器2")
        val enable = add.findViewById<SuperTextView>(R.id.DeviceSettingTimeTask_Enable)
        // In SuperTextView the Switch is the last child added, so this reads the form's default
        // enable state, which the list must later show.
        val shown = (enable.getChildAt(enable.childCount - 1) as Switch).isChecked
        click(add.findViewById(R.id.DeviceSettingTimeTask_Bt_Save))
        waitUntil("the form to close") { add.isFinishing }
        assertEquals(app.getString(R.string.TimeTaskAddActivity_addTimeTask_success), toast())
        // Pausing and resuming the list is what makes it reload after the form closes.
        c.pause().resume()
        waitUntil("the new task in the list") { rv(c.get()).childCount == 1 }
        assertEquals("继电器2 2 07:30 21:05", row(c.get()))
        assertEquals(shown, rv(c.get()).getChildAt(0).findViewById<Switch>(R.id.timetask_switch).isChecked)
        // The everyday option is stored as all seven days, 0 through 6.
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6), tasks(1001)[0].week)
    }

    @Test
    fun addFormPromptsForEachMissingFieldAndRefusesEqualTimes() {
        signIn(); bind(1001, 20240001)
        val add = openAdd(openTasks(1001).get())
        fun saveSays(msg: Int) {
            click(add.findViewById(R.id.DeviceSettingTimeTask_Bt_Save))
            assertEquals(app.getString(msg), toast())
        }
        // The prompts come in field order (on time, off time, week, register), and each save
        // attempt reports only the first field still missing.
        saveSays(R.string.TimeTaskAddActivity_onTime)
        pickTime(add, R.id.DeviceSettingTimeTask_onTime, 8, 0)
        saveSays(R.string.TimeTaskAddActivity_OffTime)
        pickTime(add, R.id.DeviceSettingTimeTask_offTime, 8, 0)
        saveSays(R.string.TimeTaskAddActivity_TaskWeek)
        pickWeek(add, R.id.DeviceSetting_TimeTask_cusom)
        // Saving a custom week with no day ticked is refused, and the cancel button then closes
        // that dialog.
        click(dialogView(add, "dialog_fragment").findViewById(R.id.TimeTask_Custom_Week_SaveBt))
        assertEquals(app.getString(R.string.Dialog_Week_Custom_toast_checkData), toast())
        click(dialogView(add, "dialog_fragment").findViewById(R.id.TimeTask_Custom_Week_CancelBt))
        pickWeek(add, R.id.DeviceSetting_TimeTask_onece, R.id.Dialog_Week_Save)
        assertEquals("仅一次", center(add, R.id.DeviceSettingTimeTask_week))
        saveSays(R.string.TimeTaskAddActivity_RegAddress)
        pickRegister(add, "继电器1")
        // With every field filled, the equal 08:00 on and off times are the only remaining cause
        // of refusal.
        saveSays(R.string.TimeTaskAddActivity_toast_checktime)
        // Lets pending work run so that an empty task list proves nothing was sent.
        pass(1)
        assertTrue(tasks(1001).isEmpty())
    }

    @Test
    fun addIsRefusedWhenQuotaIsFullOrZero() {
        signIn(); bind(1001, 20240001); bind(1002, 20240002)
        // Five tasks fill device 1001's quota, so the add menu shows the count toast and starts no
        // screen.
        repeat(5) { addTask(1001, "08:00", "09:00", listOf(7)) }
        shadowOf(openTasks(1001).get()).clickMenuItem(R.id.DeviceSetting_TimeTask_Toolbar_add)
        assertEquals(app.getString(R.string.TimeTaskActivity_toast_timetaskCount, 5), toast())
        assertNull(nextStarted())
        // Device 1002 is expected to allow no tasks at all, so it gets the not-supported toast
        // instead.
        shadowOf(openTasks(1002).get()).clickMenuItem(R.id.DeviceSetting_TimeTask_Toolbar_add)
        assertEquals(app.getString(R.string.TimeTaskActivity_toast_timetaskNoSuppert), toast())
        assertNull(nextStarted())
    }

    @Test
    fun tappingTaskOpensFilledFormAndSavesChange() {
        signIn(); bind(1001, 20240001)
        addTask(1001, "08:00", "18:30", listOf(1, 2, 3, 4, 5))
        val c = openTasks(1001)
        waitUntil("the task") { rv(c.get()).childCount == 1 }
        click(rv(c.get()).getChildAt(0))
        val edit = launch(TimeTaskAddActivity::class.java, nextStarted())
        // The weekday seed 1..5 fills the week field as "周一至周五", and register address 1 shows as
        // "1".
        assertEquals(listOf("08:00", "18:30", "周一至周五", "1"), listOf(R.id.DeviceSettingTimeTask_onTime,
            R.id.DeviceSettingTimeTask_offTime, R.id.DeviceSettingTimeTask_week, R.id.DeviceSettingTimeTask_RegAddress).map { center(edit, it) })
        pickTime(edit, R.id.DeviceSettingTimeTask_offTime, 20, 0)
        pickWeek(edit, R.id.DeviceSetting_TimeTask_cusom)
        for (day in listOf(R.id.TimeTask_Custom_Week_Sunday, R.id.TimeTask_Custom_Week_Monday, R.id.TimeTask_Custom_Week_SaveBt))
            click(dialogView(edit, "dialog_fragment").findViewById(day))
        assertEquals("周一周日", center(edit, R.id.DeviceSettingTimeTask_week))
        click(edit.findViewById(R.id.DeviceSettingTimeTask_Bt_Save))
        waitUntil("the form to close") { edit.isFinishing }
        assertEquals(app.getString(R.string.TimeTaskAddActivity_updateTimerTask_success), toast())
        c.pause().resume()
        // Both conditions are checked because the reload may still show the old 18:30 row for a
        // moment.
        waitUntil("the changed task in the list") { rv(c.get()).childCount == 1 && row(c.get()) == "继电器1 1 08:00 20:00" }
        // Sunday was clicked before Monday, but the week is expected back as [1, 0].
        assertEquals(listOf(1, 0), tasks(1001).single().week)
    }

    @Test
    fun longPressDeletesTaskAfterConfirm() {
        val list = listWithOneTask()
        // Drains every already started intent, so the later null check shows that the long press
        // opened no edit form.
        while (nextStarted() != null) Unit
        val t = SystemClock.uptimeMillis()
        // The up event comes 1000 ms of event time after the down event at the same point, so the
        // row sees a held press rather than a tap.
        rv(list).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        pass(1)
        rv(list).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5f, 5f, 0))
        pass(1)
        assertNull(nextStarted())
        click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the list to empty") { rv(list).adapter!!.itemCount == 0 }
        assertEquals(app.getString(R.string.TimeTaskActivity_delete_timetaskSuccess), toast())
        assertTrue(tasks(1001).isEmpty())
    }

    @Test
    fun deletingATaskTheCloudNoLongerHasShowsTheFailure() {
        val list = listWithOneTask()
        // The long press only opens the confirmation; the task is deleted through the API before
        // confirming, so the app's own delete must fail.
        rv(list).getChildAt(0).performLongClick()
        runBlocking { DDKNetWork.apiService.delTimerTask(DDKService.token, DDKService.userid, DelTimerTask(1001, tasks(1001).single().id)) }
        click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the failure") { toast() == app.getString(R.string.TimeTaskRepository_delTimerTask_fail) }
    }

    @Test
    fun switchingTaskOffFromListSendsItAfterConfirmAndReloads() {
        val list = listWithOneTask()
        // The old adapter is kept because a reload is expected to install a new adapter instance.
        val before = rv(list).adapter
        val switch = rv(list).getChildAt(0).findViewById<Switch>(R.id.timetask_switch)
        click(switch)
        // Cancelling must leave the switch checked, so nothing is sent until the positive button
        // is pressed.
        click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        assertTrue(switch.isChecked)
        click(switch)
        click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the reloaded list to show the task off") {
            rv(list).adapter !== before && rv(list).childCount == 1 &&
                !rv(list).getChildAt(0).findViewById<Switch>(R.id.timetask_switch).isChecked
        }
        val sent = tasks(1001).single()
        // Only the enable flag changes; the week [7] set in listWithOneTask is sent back
        // unchanged.
        assertEquals(false to listOf(7), sent.enable to sent.week)
        assertEquals("继电器1 1 08:00 18:30", row(list))
    }
}
