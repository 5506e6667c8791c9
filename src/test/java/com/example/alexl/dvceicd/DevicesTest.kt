/*
 * Tests the Devices tab of the main screen end to end against the test cloud server. It covers
 * listing and pull-to-refresh, and opening a device's register list. It writes relays, numbers and
 * enums through their dialogs and tries all-on and all-off. It binds by typed ID and SN or by a
 * scanned QR code, and checks the camera strip, value formatting and refusals. Helpers bind
 * devices, launch the main screen and find rows by the first line of their visible text, which is
 * the device or register name. A 1600dp-tall screen lets long lists such as the eleven registers
 * lay out as attached children at once.
 */
package com.example.alexl.dvceicd

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.alexl.dvceicd.data.CameraNews
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.resq.OnlyDevId
import com.example.alexl.dvceicd.http.resq.SetIndex
import com.example.alexl.dvceicd.main.FragmentActivity
import com.yzq.zxinglibrary.android.CaptureActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Devices tab (FragmentDevice inside the main screen) against the device-cloud stand-in. */
@Config(qualifiers = "h1600dp")
class DevicesTest : AppTest() {

    /**
     * Waits for exactly as many rows as devices bound, so a call with no IDs returns once the
     * empty list shows. Calling it with 1001 and 1003 binds SNs 20240001 and 20240003.
     */
    private fun main(vararg bound: Int): FragmentActivity {
        signIn()
        bound.forEach { bind(it, 20240000 + it - 1000) }
        val a = launch(FragmentActivity::class.java)
        waitUntil("the device list") { devices(a).childCount == bound.size }
        return a
    }

    private fun devices(a: Activity) = a.findViewById<RecyclerView>(R.id.fragDev_RV_dev)
    private fun regs(a: Activity) = a.findViewById<RecyclerView>(R.id.fragDev_RV_reg)
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }
    /**
     * Compares the first line of each attached row's text with the name and throws if no row
     * matches.
     */
    private fun row(rv: RecyclerView, name: String) = rows(rv).first { texts(it).lines()[0] == name }

    private fun open(a: Activity, name: String) {
        click(row(devices(a), name))
        // Also checks the header name, because rows of a device opened earlier could still be
        // attached.
        waitUntil("the register list") { regs(a).childCount > 0 && text(a, R.id.devReg_name_tv) == name }
    }

    private fun View.byText(t: String): View? = when {
        this is TextView && text.toString() == t -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).byText(t) }
        else -> null
    }

    private fun dialogView(id: Int): View = dialog().findViewById(id)

    private fun scan(a: Activity, content: String) {
        click(a.findViewById(R.id.floatingActionButton))
        click(a.findViewById(R.id.floatingActionButton_QRcode))
        // The scanner is started for a result. The test checks that it is the ZXing capture
        // screen, then returns the scanned text under codedContent.
        val req = shadowOf(a).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, req.intent.component!!.className)
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, Intent().putExtra("codedContent", content))
    }

    private fun typeIdSn(a: Activity, id: String, sn: String) {
        click(a.findViewById(R.id.floatingActionButton))
        click(a.findViewById(R.id.floatingActionButton_Add))
        saveIdSn(id, sn)
    }

    private fun saveIdSn(id: String, sn: String) {
        (dialogView(R.id.Dialog_Add_Device_ed_ID) as EditText).setText(id)
        (dialogView(R.id.Dialog_Add_Device_ed_SN) as EditText).setText(sn)
        click(dialogView(R.id.Dialog_Add_Device_bt_Save))
    }

    @Test
    fun listsMyDevicesAndPullToRefreshReloadsThem() {
        val a = main(1001, 1003)
        // Each row shows the name, ID and status, and 1003 is expected offline.
        assertEquals(listOf("一号控制器\n1001\n在线\n", "三号控制器\n1003\n离线\n"), rows(devices(a)).map { texts(it) })
        bind(1002, 20240002)
        val srl = a.findViewById<SwipeRefreshLayout>(R.id.fragDev_SRL)
        val t = SystemClock.uptimeMillis()
        // One gesture dragging from y 100 to 1400 pulls well past the trigger distance, so the
        // layout starts refreshing.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 1400f, MotionEvent.ACTION_UP to 1400f)
            .forEach { (action, y) -> srl.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 200f, y, 0)) }
        assertTrue(srl.isRefreshing)
        // The list reloads only when the refresh listener runs, which here has to be done by hand.
        endPull(srl)
        waitUntil("the reloaded list") { devices(a).childCount == 3 }
        // Device 1002, bound after launch, shows up in the middle after the reload.
        assertEquals("二号控制器\n1002\n在线\n", texts(rows(devices(a))[1]))
        assertFalse(srl.isRefreshing)
    }

    @Test
    fun openingADeviceListsItsRegistersByOrderAndKind() {
        signIn()
        bind(1001, 20240001)
        // Changes a register's order index on the server before the list loads, and the expected
        // order below reflects it.
        runBlocking { DDKNetWork.apiService.setRegIndex(DDKService.token, DDKService.userid, SetIndex(3, 1001, 1)) }
        val a = launch(FragmentActivity::class.java)
        waitUntil { devices(a).childCount == 1 }
        open(a, "一号控制器")
        val list = regs(a)
        // Device 1001 has eleven registers, and all must be attached before the order is read.
        waitUntil { list.childCount == 11 }
        assertEquals(listOf("温度", "继电器1", "继电器2", "湿度", "运行模式", "输入1", "偏移量", "计数", "累计时间", "总电量", "压力设定"),
            rows(list).map { texts(it).lines()[0] })
        // Floats show two decimals and their unit, enums show their label, and a large counter
        // shows every digit.
        assertEquals("温度\n25.50\n℃\n", texts(row(list, "温度")))
        assertEquals("运行模式\n自动\n\n", texts(row(list, "运行模式")))
        assertEquals("总电量\n9876543210\nkWh\n", texts(row(list, "总电量")))
        assertFalse(row(list, "继电器1").findViewById<Switch>(R.id.RegisterValue_switch).isChecked)
        assertTrue(row(list, "继电器2").findViewById<Switch>(R.id.RegisterValue_switch).isChecked)
    }

    @Test
    fun refreshReadsAnOnlineDeviceAndAnOfflineOneShowsItsStatus() {
        val a = main(1001, 1003)
        click(a.findViewById(R.id.fragDev_flush_bt))
        // With no device opened, both refresh and all-on are refused with this toast.
        assertEquals("设备，无法操作", toast())
        click(a.findViewById(R.id.fragDev_allOpen_bt))
        assertEquals("设备，无法操作", toast())
        open(a, "一号控制器")
        click(a.findViewById(R.id.fragDev_flush_bt))
        waitUntil("the refresh result") { toast() == "刷新成功" }
        click(a.findViewById(R.id.fragDev_back_iv))
        open(a, "三号控制器")
        click(a.findViewById(R.id.fragDev_flush_bt))
        // The offline device refuses at once, so no wait is needed before reading the toast.
        assertEquals("设备离线，无法操作", toast())
    }

    @Test
    fun relaySwitchesOnAndOffThroughTheSwitchDialog() {
        val a = main(1001)
        open(a, "一号控制器")
        val sw = row(regs(a), "继电器1").findViewById<Switch>(R.id.RegisterValue_switch)
        click(row(regs(a), "继电器1"))
        // The dialog's wording follows the switch: it offers open while off and close while on.
        assertEquals("确定打开 继电器1 吗？", (dialogView(R.id.dialog_sw_tv) as TextView).text.toString())
        click(dialogView(R.id.bt_dialog_save))
        waitUntil("the relay on") { sw.isChecked }
        assertEquals("true", server.registerValue(1001, 1))
        click(row(regs(a), "继电器1"))
        assertEquals("确定关闭 继电器1 吗？", (dialogView(R.id.dialog_sw_tv) as TextView).text.toString())
        click(dialogView(R.id.bt_dialog_save))
        waitUntil("the relay off") { !sw.isChecked }
        assertEquals("false", server.registerValue(1001, 1))
    }

    @Test
    fun numericRegisterIsSetThroughTheValueDialog() {
        val a = main(1001)
        open(a, "一号控制器")
        click(row(regs(a), "压力设定"))
        val input = dialogView(R.id.et_dialog_value) as EditText
        // The dialog starts filled with the current value.
        assertEquals("1.25", input.text.toString())
        input.setText("2.5")
        click(dialogView(R.id.bt_dialog_save))
        // The input 2.5 is shown with two decimals as 2.50 but stored on the server as the string
        // 2.5.
        waitUntil("the new value") { texts(row(regs(a), "压力设定")) == "压力设定\n2.50\nMPa\n" }
        assertEquals("2.5", server.registerValue(1001, 11))
    }

    @Test
    fun enumRegisterIsSetThroughTheWheelDialog() {
        val a = main(1001)
        open(a, "一号控制器")
        click(row(regs(a), "运行模式"))
        pickOnWheel("停止")
        waitUntil("the new label") { texts(row(regs(a), "运行模式")) == "运行模式\n停止\n\n" }
        // The wheel shows the label 停止, and the register receives its key 2.
        assertEquals("2", server.registerValue(1001, 5))
    }

    @Test
    fun allRelaysSwitchOnAndOffAfterConfirming() {
        val a = main(1001)
        open(a, "一号控制器")
        click(a.findViewById(R.id.fragDev_allOpen_bt))
        assertTrue(dialog().isShowing)
        click((dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitUntil("all on") { toast() == "控制指令已执行" }
        // All-on must close both relays, registers 1 and 2.
        assertEquals(listOf("true", "true"), listOf(1, 2).map { server.registerValue(1001, it) })
        click(a.findViewById(R.id.fragDev_allOff_bt))
        click((dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        // Waits on relay 2 and then checks relay 1, so both are confirmed off.
        waitUntil("all off") { server.registerValue(1001, 2) == "false" }
        assertEquals("false", server.registerValue(1001, 1))
    }

    @Test
    fun bindsADeviceByTypingItsIdAndSn() {
        val a = main()
        // An empty ID or SN is refused in the app and keeps the dialog open.
        typeIdSn(a, "", "20240001")
        assertEquals("请输入设备ID", toast())
        assertTrue(dialog().isShowing)
        saveIdSn("1001", "")
        assertEquals("请输入设备SN", toast())
        assertTrue(dialog().isShowing)
        // A wrong SN reaches the server and comes back as 无效SN.
        saveIdSn("1001", "12345")
        waitUntil("the error") { toast() == "无效SN" }
        typeIdSn(a, "1001", "20240001")
        waitUntil("the new device") { devices(a).childCount == 1 }
        assertEquals("设备绑定成功", toast())
        assertEquals("一号控制器\n1001\n在线\n", texts(rows(devices(a))[0]))
    }

    @Test
    fun bindsADeviceByScanningItsQrCode() {
        val a = main()
        // Text that is not JSON fails parsing.
        scan(a, "not json")
        assertEquals("二维码解析失败", toast())
        // Both the newdevice envelope and a bare ID/SN object bind a device.
        scan(a, """{"Action":"newdevice","Content":{"ID":1001,"SN":20240001}}""")
        waitUntil("the first device") { devices(a).childCount == 1 }
        scan(a, """{"ID":1002,"SN":20240002}""")
        waitUntil("the second device") { devices(a).childCount == 2 }
        assertEquals(listOf("一号控制器", "二号控制器"), rows(devices(a)).map { texts(it).lines()[0] })
        assertFalse(ShadowToast.showedToast("无法识别的二维码"))
        // A JSON envelope with an unknown action is reported as unrecognised, while the earlier
        // valid scans never showed that toast.
        scan(a, """{"Action":"ddkv1","Content":{}}""")
        assertEquals("无法识别的二维码", toast())
    }

    @Test
    fun bindsASharedDeviceByScanningItsShareCode() {
        signIn()
        bind(1001, 20240001)
        // The owner fetches the code first, then the session switches to the new account that
        // scans it.
        val code = runBlocking { DDKNetWork.apiService.getsharecode(DDKService.token, DDKService.userid, OnlyDevId(1001)) }.data.shareCode
        val me = account("13900000000", "乙")
        DDKService.token = me.token
        DDKService.userid = me.userid.toString()
        val a = launch(FragmentActivity::class.java)
        // A wrong share code is refused by the server and binds nothing.
        scan(a, """{"Action":"bindshare2","Content":{"deviceid":1001,"shareCode":"wrong"}}""")
        waitUntil("the error") { toast() == "无效分享码" }
        scan(a, """{"Action":"bindshare2","Content":{"deviceid":1001,"shareCode":"$code"}}""")
        waitUntil("the shared device") { devices(a).childCount == 1 }
        assertEquals(app.getString(R.string.Fragment_DeviceRepository_bindShareDevSucc), toast())
    }

    @Test
    fun cameraStripListsSavedCamerasAndShowsAndHides() {
        // One camera is tied to 1001 and one to no device, and both appear even though no device
        // is bound.
        CameraNews("门口", "rtmp://127.0.0.1/a", null, 1001).save()
        CameraNews("仓库", "rtmp://127.0.0.1/b", null, -1).save()
        val a = main()
        val strip = a.findViewById<RecyclerView>(R.id.fragDev_videoList)
        waitUntil { strip.childCount == 2 }
        assertEquals("摄像头（2）", text(a, R.id.frag_videoCount_tv))
        assertEquals("门口\n仓库\n", texts(strip))
        // The icon toggles the strip between gone and visible.
        click(a.findViewById(R.id.fragDev_show_iv))
        assertEquals(View.GONE, strip.visibility)
        click(a.findViewById(R.id.fragDev_show_iv))
        assertEquals(View.VISIBLE, strip.visibility)
    }

    @Test
    fun registerValuesRenderByDataType() {
        // Raw values are written before loading: 3.14159 shows as 3.14, 12.6 on the signed 偏移量
        // shows as 13, and an empty enum value shows 未定义.
        server.writeRegister(1001, 3, "3.14159")
        server.writeRegister(1001, 7, "12.6")
        server.writeRegister(1001, 5, "")
        val a = main(1001)
        open(a, "一号控制器")
        assertEquals("温度\n3.14\n℃\n", texts(row(regs(a), "温度")))
        assertEquals("偏移量\n13\n\n", texts(row(regs(a), "偏移量")))
        assertEquals("运行模式\n未定义\n\n", texts(row(regs(a), "运行模式")))
    }

    @Test
    fun controlsAreRefusedForReadOnlyRegistersAndOfflineOrArrearsDevices() {
        val a = main(1001, 1003, 1004)
        open(a, "一号控制器")
        // 温度 is read-only, and 灯光 below belongs to offline device 1003. Neither tap may open a
        // dialog, which one null check below covers.
        click(row(regs(a), "温度"))
        click(a.findViewById(R.id.fragDev_back_iv))
        open(a, "三号控制器")
        click(row(regs(a), "灯光"))
        assertNull(ShadowDialog.getLatestDialog())
        click(a.findViewById(R.id.fragDev_back_iv))
        open(a, "四号控制器")
        click(a.findViewById(R.id.fragDev_allOpen_bt))
        // A device in arrears refuses all-on with this toast and opens no confirmation.
        assertEquals("设备欠费，无法操作", toast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aValueTheCloudRefusesShowsItsErrorAndKeepsTheOldValue() {
        val a = main(1001)
        open(a, "一号控制器")
        click(row(regs(a), "偏移量"))
        (dialogView(R.id.et_dialog_value) as EditText).setText("abc")
        click(dialogView(R.id.bt_dialog_save))
        waitUntil("the error") { toast() == "无效参数" }
        // After the server refuses abc, the row keeps its earlier value of -5.
        assertEquals("偏移量\n-5\n\n", texts(row(regs(a), "偏移量")))
    }
}
