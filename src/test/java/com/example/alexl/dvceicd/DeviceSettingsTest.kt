/*
 * Tests the device settings screen and the screens it opens: rename, unbind, share QR code, share
 * list and status history. A shared extension opens settings the way a user does, from the main
 * screen's device row. It returns both screens, so a test can check the device list after a
 * change. Share codes are read back from the rendered QR bitmap with ZXing and bound by a second
 * account through the app's own API service, which shows whether a code works. To act as another
 * account, a test overwrites DDKService's token and user ID.
 */
package com.example.alexl.dvceicd

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.example.alexl.dvceicd.http.DDKNetWork
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.resp.GetShareCodeResp
import com.example.alexl.dvceicd.http.resp.LoginResp
import com.example.alexl.dvceicd.http.resq.OnlyDevId
import com.example.alexl.dvceicd.main.FragmentActivity
import com.example.alexl.dvceicd.ui.device_devset.DeviceSetActivity
import com.example.alexl.dvceicd.ui.device_status.DeviceHistoryActivity
import com.example.alexl.dvceicd.ui.relieve.ShareActivity
import com.example.alexl.dvceicd.ui.sharelist.ShareListActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Opens a device's settings as a user does: the Devices tab, then the settings icon on the device's row. */
fun AppTest.openDeviceSettings(devId: Int): Pair<FragmentActivity, DeviceSetActivity> {
    val main = launch(FragmentActivity::class.java)
    val devs = main.findViewById<RecyclerView>(R.id.fragDev_RV_dev)
    // Matches rows by the device ID among their visible texts, because the list loads on other
    // threads and may hold several devices.
    waitUntil("the device list") { (0 until devs.childCount).any { texts(devs.getChildAt(it)).contains("$devId") } }
    val row = (0 until devs.childCount).map { devs.getChildAt(it) }.first { texts(it).contains("$devId") }
    click(row.findViewById(R.id.item_devset_iv))
    // The main screen is returned too, because it stays alive behind settings and its list must
    // reflect changes made there.
    return main to launch(DeviceSetActivity::class.java, nextStarted())
}

class DeviceSettingsTest : AppTest() {
    /**
     * Uses the current session, so it must run after signIn and after the device is bound.
     */
    private fun shareCode(devId: Int) =
        runBlocking { DDKNetWork.apiService.getsharecode(DDKService.token, DDKService.userid, OnlyDevId(devId)) }.data

    /** What another account's scan of the code gets from bindsharedev: 0 when bound. */
    private fun bindShare(who: LoginResp, code: GetShareCodeResp) =
        runBlocking { DDKNetWork.apiService.bindShareDev(who.token, who.userid.toString(), code) }.code

    private fun openShare(): ShareActivity {
        // Always opens device 1001, so callers must have bound it first.
        click(openDeviceSettings(1001).second.findViewById(R.id.DeviceSetting_Share))
        return launch(ShareActivity::class.java, nextStarted())
    }

    /** The share code the screen's QR image holds, read back as a scanner would. */
    private fun qr(share: ShareActivity): GetShareCodeResp {
        val iv = share.findViewById<ImageView>(R.id.share_code_iv)
        waitUntil("the QR code") { iv.drawable != null }
        val bmp = (iv.drawable as BitmapDrawable).bitmap
        // ZXing's luminance source takes packed ARGB pixels row by row, so the bitmap width serves
        // as the stride.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        // PURE_BARCODE tells the reader the image holds only the code with no surroundings, which
        // suits a generated bitmap.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
        val json = JsonParser.parseString(text).asJsonObject
        // The QR text is a JSON envelope: Action must be bindshare2, the action the Devices tab's
        // scanner accepts for shares, and Content is the share code object.
        assertEquals("bindshare2", json["Action"].asString)
        return Gson().fromJson(json["Content"], GetShareCodeResp::class.java)
    }

    @Test
    fun settingsShowNameAndId() {
        signIn(); bind(1001, 20240001)
        val set = openDeviceSettings(1001).second
        assertEquals("一号控制器", set.findViewById<SuperTextView>(R.id.DeviceSetting_Name).rightString)
        assertEquals("1001", set.findViewById<SuperTextView>(R.id.DeviceSetting_ID).rightString)
    }

    @Test
    fun sharedUserWithoutOwnerOrSetRightsGetsNoRightsMessage() {
        signIn(); bind(1001, 20240001)
        // The guest binds through the owner's share code and then becomes the session, so settings
        // open with only the guest's rights.
        val guest = account("13900000001", "访客")
        assertEquals(0, bindShare(guest, shareCode(1001)))
        DDKService.token = guest.token; DDKService.userid = guest.userid.toString()
        val set = openDeviceSettings(1001).second
        // Each of these rows must refuse the guest with the no-rights toast and start no screen.
        for (row in listOf(R.id.DeviceSetting_Name, R.id.DeviceSetting_Share, R.id.DeviceSetting_ShareUsers,
                R.id.DeviceSetting_TimeTask, R.id.DeviceSetting_Status_ST)) {
            // The toast is cleared per row, so a toast left over from the previous row cannot pass
            // the check.
            ShadowToast.reset()
            click(set.findViewById(row))
            assertEquals(app.getString(R.string.DeviceSetActivity_toast_Noauthority), toast())
            assertNull(nextStarted())
        }
    }

    @Test
    fun renameShowsNewNameHereAndInDeviceListAndRefusesBlank() {
        signIn(); bind(1001, 20240001)
        val (main, set) = openDeviceSettings(1001)
        val name = set.findViewById<SuperTextView>(R.id.DeviceSetting_Name)
        click(name)
        assertEquals("一号控制器", dialog().findViewById<EditText>(R.id.et_dialog_value).text.toString())
        // A name of only spaces is refused with a toast and leaves the shown name unchanged.
        dialog().findViewById<EditText>(R.id.et_dialog_value).setText("  ")
        click(dialog().findViewById(R.id.bt_dialog_save))
        assertEquals(app.getString(R.string.DeviceSetActivity_toast_devName), toast())
        assertEquals("一号控制器", name.rightString)
        click(name)
        // The surrounding spaces must be trimmed, because the saved name is expected without them.
        dialog().findViewById<EditText>(R.id.et_dialog_value).setText(" 客厅控制器 ")
        click(dialog().findViewById(R.id.bt_dialog_save))
        waitUntil { toast() == app.getString(R.string.DeviceSetViewModel_setDevName_success) }
        assertEquals("客厅控制器", name.rightString)
        val devs = main.findViewById<RecyclerView>(R.id.fragDev_RV_dev)
        waitUntil("the new name in the device list") { texts(devs).contains("客厅控制器") }
        // Unbinding outside the screen makes the next rename fail on the server. That must show
        // the fail toast and leave the list unchanged.
        runBlocking { DDKNetWork.apiService.unBindDev(DDKService.token, DDKService.userid, OnlyDevId(1001)) }
        click(name)
        dialog().findViewById<EditText>(R.id.et_dialog_value).setText("书房控制器")
        click(dialog().findViewById(R.id.bt_dialog_save))
        waitUntil("the refusal") { toast() == app.getString(R.string.DeviceSetViewModel_setDevName_fail) }
        assertFalse(texts(devs).contains("书房控制器"))
    }

    @Test
    fun unbindAfterConfirmClosesSettingsAndDropsDeviceFromList() {
        signIn(); bind(1001, 20240001); bind(1002, 20240002)
        val (main, set) = openDeviceSettings(1001)
        click(set.findViewById(R.id.DeviceSetting_Unbind))
        // The unbind is sent only after the confirmation's positive button.
        click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the settings to close") { set.isFinishing }
        assertEquals(app.getString(R.string.DeviceSetViewModel_unBindDev_success), toast())
        val devs = main.findViewById<RecyclerView>(R.id.fragDev_RV_dev)
        // Checks both the adapter count and the attached children, so the removed row is gone from
        // the views as well as the data.
        waitUntil("the device to leave the list") { devs.adapter!!.itemCount == 1 && devs.childCount == 1 }
        assertFalse(texts(devs).contains("一号控制器"))
    }

    @Test
    fun shareShowsQrWhoseCodeAnotherAccountBinds() {
        signIn(); bind(1001, 20240001)
        val code = qr(openShare())
        // The code read from the image must name the device that was shared.
        assertEquals(1001, code.deviceid)
        assertEquals(0, bindShare(account("13900000001", "访客"), code))
    }

    @Test
    fun resetShareCodeShowsNewQrAndOldCodeNoLongerBinds() {
        signIn(); bind(1001, 20240001)
        val share = openShare()
        val old = qr(share)
        click(share.findViewById(R.id.share_refresh_bt))
        // The refresh button replaces the code, so this re-reads the image until its code differs
        // from the old one.
        waitUntil("a new QR code") { qr(share).shareCode != old.shareCode }
        val guest = account("13900000001", "访客")
        // The old code must now be refused with a non-zero result, while the new one binds.
        assertNotEquals(0, bindShare(guest, old))
        assertEquals(0, bindShare(guest, qr(share)))
    }

    @Test
    fun shareListShowsUsersAndRevokeAfterConfirmEmptiesIt() {
        signIn(); bind(1001, 20240001)
        // One guest bound through a share gives the list exactly one user to show and revoke.
        assertEquals(0, bindShare(account("13900000001", "访客"), shareCode(1001)))
        click(openDeviceSettings(1001).second.findViewById(R.id.DeviceSetting_ShareUsers))
        val list = launch(ShareListActivity::class.java, nextStarted())
        val rv = list.findViewById<RecyclerView>(R.id.shareuser_list_rv)
        waitUntil("the shared users") { rv.childCount == 1 }
        assertTrue(texts(rv).contains("访客"))
        click(rv.getChildAt(0).findViewById(R.id.share_ubind_bt))
        // This confirmation is an AndroidX AlertDialog, unlike the platform one used by unbind.
        click((dialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil { toast() == app.getString(R.string.ShareListRepository_uBinUserDev_Success) }
        waitUntil("the list to update") { rv.adapter!!.itemCount == 0 }
    }

    @Test
    fun statusRowOpensHistoryOfStatusChangesNewestFirst() {
        signIn(); bind(1001, 20240001)
        // After this change the history is expected to hold exactly two entries, newest first:
        // offline, then online.
        server.setDeviceStatus(1001, 0)
        click(openDeviceSettings(1001).second.findViewById(R.id.DeviceSetting_Status_ST))
        val history = launch(DeviceHistoryActivity::class.java, nextStarted())
        val rv = history.findViewById<RecyclerView>(R.id.deviceHistory_RV)
        waitUntil("the status history") { rv.childCount == 2 }
        val status = (0..1).map { rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.item_deviceHistory_status).text }
        assertEquals(listOf("离线", "在线"), status.map { it.toString() })
    }
}
