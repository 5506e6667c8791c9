/*
 * Tests the camera screen that opens from the Devices tab's camera strip. Each test signs in,
 * binds the device the saved camera points at, taps the strip item and launches CameraActivity
 * from the intent the main screen started. The screen's register list is then driven through its
 * dialogs. Each write is checked on both sides: the server's stored register value and the row the
 * list redraws. An offline device's rows open no dialog at all.
 */
package com.example.alexl.dvceicd

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.alexl.dvceicd.data.CameraNews
import com.example.alexl.dvceicd.main.FragmentActivity
import com.example.alexl.dvceicd.ui.cameradev.CameraActivity
import com.pili.pldroid.player.widget.PLVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CameraTest : AppTest() {
    /**
     * Saved as the camera's stream address and expected back unchanged as the player's video path.
     */
    private val url = "rtmp://127.0.0.1/live/door"

    /** A camera saved for [devId] (-1: none), watched from the Devices tab's camera strip. */
    private fun watch(devId: Int): CameraActivity {
        signIn()
        // Each ID is bound with its matching SN, so device 1001 gets 20240000 + 1001 - 1000 =
        // 20240001.
        if (devId != -1) bind(devId, 20240000 + devId - 1000)
        // Saved before the main screen launches, so the strip already holds this one camera when
        // the tab first loads.
        CameraNews("门口", url, null, devId).save()
        val main = launch(FragmentActivity::class.java)
        val strip = main.findViewById<RecyclerView>(R.id.fragDev_videoList)
        // Waits for exactly one item, since this test saved only one camera.
        waitUntil("the camera strip") { strip.childCount == 1 }
        click(strip.getChildAt(0).findViewById(R.id.item_came_iv))
        // Under Robolectric the tap only records the intent, so the camera screen is started by
        // hand from that same intent and gets whatever the strip put in it.
        val next = nextStarted()!!
        assertEquals(CameraActivity::class.java.name, next.component!!.className)
        return launch(CameraActivity::class.java, next)
    }

    private fun regs(cam: CameraActivity): RecyclerView {
        val rv = cam.findViewById<RecyclerView>(R.id.DevCamera_RegList_RV)
        // The list fills from the network on other threads, so callers must not read rows before
        // at least one is attached.
        waitUntil("the registers") { rv.childCount > 0 }
        return rv
    }

    @Test
    fun watchCameraAndSetRegister() {
        val cam = watch(1001)
        val player = cam.findViewById<PLVideoView>(R.id.DevCamera_PLVideo)
        // The player must already be playing the saved address once the screen is set up.
        assertEquals(url, player.videoPath)
        assertTrue(player.isPlaying)
        val rv = regs(cam)
        assertEquals("一号控制器", text(cam, R.id.DevCamera_devName))
        assertEquals("在线", text(cam, R.id.DevCamera_devStatus))
        assertTrue(texts(rv).contains("继电器1"))
        // Tapping the first relay row opens the switch dialog, and saving it sends the write.
        click(rv.getChildAt(0))
        click(dialog().findViewById(R.id.bt_dialog_save))
        // The server stores relay register 1 as the string true once closed.
        waitUntil("the relay to close") { server.registerValue(1001, 1) == "true" }
        waitUntil("the row to show it") { rv.getChildAt(0).findViewById<Switch>(R.id.RegisterValue_switch).isChecked }
        // Leaving the screen must stop playback.
        cam.onBackPressed()
        assertFalse(player.isPlaying)
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Rows far down the list may have no view yet, so it scrolls first and waits until the
        // holder at that position exists.
        rv.scrollToPosition(position)
        waitUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun valueAndEnumDialogsWriteTheRegister() {
        val rv = regs(watch(1001))
        click(row(rv, 6)) // 偏移量, a signed number
        dialog().findViewById<EditText>(R.id.et_dialog_value).setText("3")
        click(dialog().findViewById(R.id.bt_dialog_save))
        // Row position 6 writes register 7 on the server, so positions and register numbers are
        // not the same.
        waitUntil("the value") { server.registerValue(1001, 7) == "3" }
        waitUntil("the row to show it") { row(rv, 6).findViewById<TextView>(R.id.RegisterValue_value).text == "3" }
        click(row(rv, 4)) // 运行模式: the wheel shows labels, the register gets the label's key
        val wheel = dialog().window!!.decorView
        fun all(v: View): List<View> =
            listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())
        // Sets the wheel's index directly, and index 2 must arrive at register 5 as the string 2.
        all(wheel).filterIsInstance<NumberPicker>().single().value = 2
        click(all(wheel).filterIsInstance<Button>().first { it.text == app.getString(R.string.Fragment_enumDialogOK) })
        waitUntil("the mode") { server.registerValue(1001, 5) == "2" }
    }

    @Test
    fun offlineDeviceIsNotControlled() {
        val cam = watch(1003)
        val rv = regs(cam)
        assertEquals("离线", text(cam, R.id.DevCamera_devStatus))
        click(rv.getChildAt(0))
        // No dialog is shown for an offline device, so the latest dialog stays null.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
