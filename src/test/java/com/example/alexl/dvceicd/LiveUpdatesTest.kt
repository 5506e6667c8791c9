/*
 * Checks that changes made on the test server reach the open Devices tab without a refresh, using
 * the AppTest helpers (signIn, bind, launch, waitUntil, texts). The changes checked are register
 * writes, device status changes and a dropped connection. It also checks that the app's push token
 * reaches the server. Each device test starts with openDevice, which requires the server to report
 * a push client before anything is written, so a write is never made before the app listens.
 */
package com.example.alexl.dvceicd

import android.app.Activity
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.main.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Pushed device values and online state reach the open Devices tab; the push token reaches the cloud. */
@Config(qualifiers = "h1600dp")
class LiveUpdatesTest : AppTest() {

    /**
     * Only children the RecyclerView has attached are returned, so rows off screen are missing;
     * the tall screen set by the Config qualifier lets more rows be attached at once.
     */
    private fun rows(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    /**
     * Matches a row by the first line of its text, where the name sits; first throws
     * NoSuchElementException when no attached row has that name.
     */
    private fun row(a: Activity, id: Int, name: String) = rows(a, id).first { texts(it).lines()[0] == name }

    /** Signs in, opens device 1001 on the Devices tab and waits for the app's push connection. */
    private fun openDevice(): FragmentActivity {
        signIn()
        bind(1001, 20240001)
        val a = launch(FragmentActivity::class.java)
        waitUntil("the device list") { rows(a, R.id.fragDev_RV_dev).size == 1 }
        click(rows(a, R.id.fragDev_RV_dev)[0])
        waitUntil("the register list") { rows(a, R.id.fragDev_RV_reg).isNotEmpty() }
        // The app must have opened its push connection, with 1 and 10000 passed to the server's
        // wait, before the tests write anything to push.
        assertTrue(server.awaitPushClient(1, 10000))
        return a
    }

    @Test
    fun aValueWrittenElsewhereShowsWithoutRefresh() {
        val a = openDevice()
        val relay = row(a, R.id.fragDev_RV_reg, "继电器2").findViewById<Switch>(R.id.RegisterValue_switch)
        assertTrue(relay.isChecked)
        server.writeRegister(1001, 2, "false")
        waitUntil("the pushed value") { !relay.isChecked }
    }

    @Test
    fun aDeviceGoingOfflineShowsItsNewStatus() {
        val a = openDevice()
        server.setDeviceStatus(1001, 0)
        waitUntil("the offline status") { texts(rows(a, R.id.fragDev_RV_dev)[0]) == "一号控制器\n1001\n离线\n" }
        server.setDeviceStatus(1001, 1)
        waitUntil("the online status") { texts(rows(a, R.id.fragDev_RV_dev)[0]) == "一号控制器\n1001\n在线\n" }
    }

    @Test
    fun aPushedAlarmShowsOnTheRegisterAndTheDevice() {
        val a = openDevice()
        server.writeRegister(1001, 3, "60")
        waitUntil("the alarm") { texts(rows(a, R.id.fragDev_RV_dev)[0]) == "一号控制器\n1001\n报警\n" }
        val temp = row(a, R.id.fragDev_RV_reg, "温度")
        assertEquals("温度\n60.00\n℃\n", texts(temp))
        assertEquals(View.VISIBLE, temp.findViewById<View>(R.id.RegisterValue_warn).visibility)
    }

    @Test
    fun pushesResumeAfterTheConnectionDrops() {
        val a = openDevice()
        // After the reset the test signs in and binds again on the server, then waits for the app
        // to reconnect before writing, so the pushed value proves pushes resumed.
        server.reset()
        signIn()
        bind(1001, 20240001)
        assertTrue(server.awaitPushClient(1, 10000))
        server.writeRegister(1001, 1, "true")
        waitUntil("the pushed value") { row(a, R.id.fragDev_RV_reg, "继电器1").findViewById<Switch>(R.id.RegisterValue_switch).isChecked }
    }

    @Test
    fun theCloudHoldsThePushTokenAfterSignInAndEachNewOne() {
        // With the token cleared first, the wait below passes only once the app has produced a
        // token and the server holds the same value; the next assert rules out an empty match.
        DDKService.deviceToken = ""
        signIn()
        launch(FragmentActivity::class.java)
        waitUntil("the push token") { server.pushToken(1) != null && server.pushToken(1) == DDKService.deviceToken }
        assertTrue(DDKService.deviceToken.isNotEmpty())
        // Posting on the deviceToken channel acts as a token refresh, and the app must forward the
        // new value to the server for user 1.
        LiveEventBus.get<String>("deviceToken").post("new-device-token")
        waitUntil("the new token") { server.pushToken(1) == "new-device-token" }
    }
}
