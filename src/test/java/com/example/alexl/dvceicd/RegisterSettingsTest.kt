/*
 * Tests the register settings screen (RegSetActivity) and the relay log opened from it. Each test
 * signs in, binds a device, opens the Devices tab and taps the gear on a register row. The intent
 * that tap starts is round-tripped through a Parcel and launched. Dialogs opened from the screen
 * are then filled and saved. Results are checked on the screen, in the device list behind it (held
 * in main and regs) and on the test server. Positions given to openSettings are adapter positions
 * in display order, so 2 is the register 温度 and 0 is a relay.
 */
package com.example.alexl.dvceicd

import android.app.Dialog
import android.content.Intent
import android.os.Parcel
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allen.library.SuperTextView
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.resq.OnlyDevId
import com.example.alexl.dvceicd.main.FragmentActivity
import com.example.alexl.dvceicd.ui.device_regset.RegSetActivity
import com.example.alexl.dvceicd.ui.linechart_list.RelayLogActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class RegisterSettingsTest : AppTest() {
    /**
     * Set by showDevice and read by the helpers and tests after it; reading them before openDevice
     * or showDevice throws UninitializedPropertyAccessException.
     */
    lateinit var main: FragmentActivity
    lateinit var regs: RecyclerView

    /** Signs in, binds [dev], opens the Devices tab and taps the device to show its registers. */
    fun openDevice(dev: Int = 1001, sn: Int = 20240001) {
        // Signing in and binding happen before the launch, so the device list loads with the
        // device already bound.
        signIn(); bind(dev, sn)
        showDevice()
    }

    fun showDevice() {
        main = launch(FragmentActivity::class.java)
        val devs = main.findViewById<RecyclerView>(R.id.fragDev_RV_dev)
        waitUntil("the device list") { devs.childCount > 0 }
        // Taps the first device row, which is the one just bound when it is the only device on the
        // account.
        click(devs.getChildAt(0))
        regs = main.findViewById(R.id.fragDev_RV_reg)
        waitUntil("the register list") { regs.childCount > 0 }
    }

    fun row(rv: RecyclerView, pos: Int): View {
        // Scrolls first because a row off screen has no view holder; the wait lets the layout pass
        // attach it before the holder is read.
        rv.scrollToPosition(pos)
        waitUntil("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The intent as a started activity gets it on a device: extras parcelled. */
    fun parcelled(i: Intent): Intent {
        // Writing the intent into a Parcel and reading it back gives the activity its extras only
        // as they survive that round trip, not the sender's own objects; the parcel is recycled
        // after the read.
        val p = Parcel.obtain()
        i.writeToParcel(p, 0)
        p.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(p).also { p.recycle() }
    }

    /** Taps the gear of the register row at [pos] (sorted by order) and opens the screen it starts. */
    fun openSettings(pos: Int): RegSetActivity {
        click(row(regs, pos).findViewById(R.id.item_regset_iv))
        // nextStarted gives the intent the gear tap started; the !! fails the test when the tap
        // started nothing.
        return launch(RegSetActivity::class.java, parcelled(nextStarted()!!))
    }

    fun pull(srl: SwipeRefreshLayout) {
        // Setting isRefreshing in code does not call the refresh listener, so the reload itself is
        // left to endPull.
        srl.isRefreshing = true
        endPull(srl)
    }

    fun right(a: RegSetActivity, id: Int): String = a.findViewById<SuperTextView>(id).rightString
    fun confRow(a: RegSetActivity, pos: Int) = row(a.findViewById(R.id.register_setting_rv), pos)
    /**
     * Generic, so the call site chooses the view type, as in find<Spinner>.
     */
    fun <T : View> find(d: Dialog, id: Int): T = d.findViewById(id)
    fun enter(d: Dialog, id: Int, s: String) = find<EditText>(d, id).setText(s)
    fun save(d: Dialog) = click(find(d, R.id.bt_dialog_save))
    /**
     * Polls because the toast appears only after the network reply.
     */
    fun toastIs(s: String) = waitUntil("toast $s") { toast() == s }

    @Test
    fun settingsOpenFromARegisterRowWithValuesAndAlarm() {
        openDevice()
        // Writing register 101 before opening makes the first configuration row show 1.5 instead
        // of the 0.5 it shows otherwise.
        server.writeRegister(1001, 101, "1.5")
        val a = openSettings(2)
        // Address, name, order and unit of the register at position 2, read from the right-hand
        // text of each row.
        assertEquals(listOf("3", "温度", "3", "℃"), listOf(R.id.Register_setting_tv_addr, R.id.Register_setting_tv_name,
            R.id.Register_setting_tv_index, R.id.Register_setting_tv_Unit).map { right(a, it) })
        waitUntil("the alarm setting") { right(a, R.id.Register_setting_tv_warn) == "超出上下限报警" }
        waitUntil("the configuration values") { texts(confRow(a, 0)) == "温度校准\n1.5\n" }
    }

    @Test
    fun renameRegisterShowsHereAndInTheDeviceList() {
        openDevice()
        val a = openSettings(2)
        click(a.findViewById(R.id.Register_setting_tv_name))
        // Two spaces count as an empty name and are refused with a toast; the name row is then
        // tapped again for a new dialog.
        enter(dialog(), R.id.et_dialog_value, "  ")
        save(dialog())
        toastIs("名称不能为空")
        click(a.findViewById(R.id.Register_setting_tv_name))
        enter(dialog(), R.id.et_dialog_value, "室温")
        save(dialog())
        toastIs("修改名称成功")
        assertEquals("室温", right(a, R.id.Register_setting_tv_name))
        // The rename must also reach row 2 of the device list behind this screen.
        waitUntil("the device list") { texts(row(regs, 2)).startsWith("室温\n") }
    }

    @Test
    fun unitAndOrderShowHereAndInTheDeviceList() {
        openDevice()
        val a = openSettings(2)
        click(a.findViewById(R.id.Register_setting_tv_Unit))
        enter(dialog(), R.id.et_dialog_value, "°F")
        save(dialog())
        toastIs("修改单位成功")
        assertEquals("°F", right(a, R.id.Register_setting_tv_Unit))
        waitUntil("the device list unit") { texts(row(regs, 2)).endsWith("°F\n") }

        click(a.findViewById(R.id.Register_setting_tv_index))
        val sp = find<Spinner>(dialog(), R.id.index_xml_sp)
        // The order picker offers 1 through 11; selecting index 0 picks order 1, which moves 温度 to
        // the top of the device list, as the wait below checks.
        assertEquals((1..11).toList(), (0 until sp.adapter.count).map { sp.adapter.getItem(it) })
        sp.setSelection(0)
        save(dialog())
        toastIs("修改显示顺序成功")
        assertEquals("1", right(a, R.id.Register_setting_tv_index))
        waitUntil("the device list order") {
            (0..3).map { texts(row(regs, it)).lines()[0] } == listOf("温度", "继电器1", "继电器2", "湿度")
        }
    }

    @Test
    fun setConfigurationValuesByTheirDataType() {
        openDevice()
        val a = openSettings(2)
        waitUntil("the configuration values") { texts(confRow(a, 0)).contains("0.5") }
        click(confRow(a, 0))
        // The field keeps at most four decimals, so 1.23456 becomes 1.2345, and that is the value
        // the server stores for register 101.
        enter(dialog(), R.id.et_dialog_value, "1.23456")
        assertEquals("1.2345", find<EditText>(dialog(), R.id.et_dialog_value).text.toString())
        save(dialog())
        toastIs("设置成功")
        assertEquals("1.2345", server.registerValue(1001, 101))
        waitUntil("the new value") { texts(confRow(a, 0)) == "温度校准\n1.2345\n" }

        // Row 3 holds an enumerated value set on a wheel; picking the label 继电器2 writes 2 to
        // register 104, and the row then shows the label rather than the number.
        click(confRow(a, 3))
        pickOnWheel("继电器2")
        waitUntil("the write") { server.registerValue(1001, 104) == "2" }
        waitUntil("the enum label") { texts(confRow(a, 3)) == "报警输出\n继电器2\n" }
    }

    @Test
    fun setAlarmOfNumericAndRelayRegisters() {
        openDevice()
        val a = openSettings(2)
        waitUntil("the alarm setting") { right(a, R.id.Register_setting_tv_warn) == "超出上下限报警" }
        click(a.findViewById(R.id.Register_setting_tv_warn))
        val d = dialog()
        // The alarm dialog opens prefilled with the saved mode and limits, with the limits shown
        // as decimals.
        assertEquals(listOf("超出上下限报警", "50.0", "-10.0"),
            listOf(R.id.warn_model_et, R.id.warn_up_et, R.id.warn_down_et).map { find<TextView>(d, it).text.toString() })
        click(find(d, R.id.warn_model_et))
        pickOnWheel("高于上限报警")
        assertEquals("高于上限报警", find<TextView>(d, R.id.warn_model_et).text.toString())
        enter(d, R.id.warn_up_et, "40")
        enter(d, R.id.warn_down_et, "0")
        save(d)
        toastIs("报警设置已保存")
        waitUntil("the saved mode") { right(a, R.id.Register_setting_tv_warn) == "高于上限报警" }
        click(a.findViewById(R.id.Register_setting_tv_warn))
        // Reopening shows the saved upper limit 40 as 40.0.
        assertEquals("40.0", find<TextView>(dialog(), R.id.warn_up_et).text.toString())

        // For this relay, picking on the wheel saves at once; no save tap follows pickOnWheel
        // before the toast.
        val relay = openSettings(0)
        waitUntil("the relay alarm") { right(relay, R.id.Register_setting_tv_warn) == "不报警" }
        click(relay.findViewById(R.id.Register_setting_tv_warn))
        pickOnWheel("闭合报警")
        toastIs("报警设置已保存")
        waitUntil("the relay's saved mode") { right(relay, R.id.Register_setting_tv_warn) == "闭合报警" }
    }

    @Test
    fun rowsFollowTheRegisterKind() {
        openDevice()
        val rows = listOf(R.id.Register_setting_tv_Unit, R.id.Register_setting_tv_warn, R.id.Register_setting_tv_journal)
        // Visibility of the unit, alarm and journal rows, in that order.
        fun shown(a: RegSetActivity) = rows.map { a.findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(true, true, false), shown(openSettings(2)))   // number with alarm modes
        assertEquals("蜂鸣器\nfalse\n", texts(confRow(openSettings(3), 0)))  // a switch among its settings
        assertEquals(listOf(false, true, true), shown(openSettings(0)))   // relay with alarm modes
        assertEquals(listOf(false, false, true), shown(openSettings(1)))  // relay without
        assertEquals(listOf(true, false, false), shown(openSettings(4)))  // enum
    }

    @Test
    fun settingsDoNotOpenForAnOfflineDevice() {
        // Device 1003 is bound, and the gear on its first register starts no screen.
        openDevice(1003, 20240003)
        click(row(regs, 0).findViewById(R.id.item_regset_iv))
        assertNull(nextStarted())
    }

    @Test
    fun inputRulesFollowTheDataType() {
        openDevice()
        val a = openSettings(2)
        // Each call taps a configuration row and returns the value field of the dialog it opens.
        fun input(pos: Int): EditText { click(confRow(a, pos)); return find(dialog(), R.id.et_dialog_value) }
        val number = InputType.TYPE_CLASS_NUMBER
        val float = input(0)
        assertEquals(number or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL, float.inputType)
        float.setText("-1.23456")
        // The four-decimal cut keeps the sign, and a leading point gets a zero in front.
        assertEquals("-1.2345", float.text.toString())
        float.setText(".5")
        assertEquals("0.5", float.text.toString())
        assertEquals(number, input(1).inputType)                                        // UInt16: digits
        assertEquals(number or InputType.TYPE_NUMBER_FLAG_SIGNED, input(2).inputType)   // Int16: a sign
    }

    @Test
    fun aWriteTheCloudRefusesShowsItsMessageAndKeepsTheValue() {
        openDevice()
        val a = openSettings(2)
        waitUntil("the configuration values") { texts(confRow(a, 1)) == "采样周期\n10\n" }
        // The device goes offline only after the screen has loaded, so the refusal comes from the
        // write itself, and the row keeps its old 10.
        server.setDeviceStatus(1001, 0)
        click(confRow(a, 1))
        enter(dialog(), R.id.et_dialog_value, "20")
        save(dialog())
        toastIs("设备不在线")
        assertEquals("采样周期\n10\n", texts(confRow(a, 1)))
    }

    @Test
    fun aSharedUserMayOnlyLook() {
        signIn(); bind(1001, 20240001)
        val api = DDKNetWork.apiService
        // The owner's share code for 1001 is read first; DDKService then switches to the new guest
        // account, whose token and id the bind call uses.
        val share = runBlocking { api.getsharecode(DDKService.token, DDKService.userid, OnlyDevId(1001)) }.data
        val login = account("13900000000", "访客")
        DDKService.token = login.token; DDKService.userid = login.userid.toString()
        runBlocking { api.bindShareDev(login.token, DDKService.userid, share) }
        showDevice()
        val a = openSettings(2)
        waitUntil("the alarm setting") { right(a, R.id.Register_setting_tv_warn) != "" }
        for (id in listOf(R.id.Register_setting_tv_name, R.id.Register_setting_tv_index, R.id.Register_setting_tv_Unit,
                R.id.Register_setting_tv_warn)) click(a.findViewById(id))
        // For a guest, none of the four rows opens a dialog, while a configuration row answers
        // with a permission toast.
        assertNull(ShadowDialog.getLatestDialog())
        click(confRow(a, 0))
        assertEquals("没有此项操作的权限", toast())
    }

    @Test
    fun relayLogListsSwitchingsNewestFirstAndRefreshes() {
        openDevice()
        // Writing true before opening gives the log a second entry, so two rows appear, newest
        // first.
        server.writeRegister(1001, 1, "true")
        val a = openSettings(0)
        click(a.findViewById(R.id.Register_setting_tv_journal))
        val log = launch(RelayLogActivity::class.java, parcelled(nextStarted()!!))
        val rv = log.findViewById<RecyclerView>(R.id.relay_dataHistory_RV)
        waitUntil("the log") { rv.childCount == 2 }
        assertTrue(texts(rv.getChildAt(0)).endsWith("状态\n闭合\n"))
        assertTrue(texts(rv.getChildAt(1)).endsWith("状态\n断开\n"))
        server.writeRegister(1001, 1, "false")
        pull(log.findViewById(R.id.relay_dataFreshLayout_SRL))
        waitUntil("the reloaded log") { rv.childCount == 3 }
        assertTrue(texts(rv.getChildAt(0)).endsWith("状态\n断开\n"))
        // Unbinding makes the next reload fail; the spinner must still stop, and the list keeps
        // its three rows.
        runBlocking { DDKNetWork.apiService.unBindDev(DDKService.token, DDKService.userid, OnlyDevId(1001)) }
        val srl = log.findViewById<SwipeRefreshLayout>(R.id.relay_dataFreshLayout_SRL)
        pull(srl)
        waitUntil("a failed reload to end") { !srl.isRefreshing }
        assertEquals(3, rv.childCount)
    }
}
