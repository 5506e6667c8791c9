/*
 * Tests the line-chart screen opened from a device row's chart icon. It plots one register's
 * samples over a chosen time span and redraws when its refresh button is pressed. Each test writes
 * samples on the server before opening or refreshing. It then waits until the chart's first data
 * set holds exactly the expected y values. A device with no numeric register gets a toast and a
 * disabled refresh button.
 */
package com.example.alexl.dvceicd

import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.alexl.dvceicd.main.FragmentActivity
import com.example.alexl.dvceicd.ui.linechart.LineChartActivity
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChartTest : AppTest() {
    /** Opens the Devices tab with [dev] bound and taps the device's chart icon. */
    fun openChart(dev: Int, sn: Int): LineChartActivity {
        signIn(); bind(dev, sn)
        val main = launch(FragmentActivity::class.java)
        val devs = main.findViewById<RecyclerView>(R.id.fragDev_RV_dev)
        waitUntil("the device list") { devs.childCount > 0 }
        click(devs.getChildAt(0).findViewById(R.id.item_linechart_iv))
        return launch(LineChartActivity::class.java, nextStarted())
    }

    /**
     * Returns null until the chart has data, which lets waitUntil poll it without throwing.
     */
    fun points(a: LineChartActivity) = a.findViewById<LineChart>(R.id.message_LC).data?.dataSets?.get(0)?.entries?.map { it.y }
    /**
     * Reads the labels the spinner renders by asking its adapter for each item's view.
     */
    fun shown(sp: Spinner) = (0 until sp.adapter.count).map { (sp.adapter.getView(it, null, sp) as TextView).text.toString() }

    @Test
    fun chartDrawsTheChosenRegisterOverTheChosenSpanAndRedraws() {
        Thread.sleep(1100)  // the cloud gives times to the second: the new sample is a second after the seeded one
        server.writeRegister(1001, 3, "30")
        val a = openChart(1001, 20240001)
        // The expected points are the seeded 25.5 followed by the 30 just written to register 3.
        waitUntil("the chart") { points(a) == listOf(25.5f, 30f) }
        val xs = a.findViewById<LineChart>(R.id.message_LC).data!!.dataSets[0].entries.map { it.x }
        // The later sample must lie further right on the x axis.
        assertTrue(xs[0] < xs[1])
        val regSp = a.findViewById<Spinner>(R.id.lineChart_regChose_Sp)
        val timeSp = a.findViewById<Spinner>(R.id.timeSpinner)
        assertEquals(listOf("温度", "湿度", "偏移量", "计数", "累计时间", "总电量", "压力设定"), shown(regSp))
        assertEquals(listOf("最近1天", "最近3天", "最近5天", "最近7天"), shown(timeSp))
        // Selects 湿度 and 最近7天 before refreshing, so the redraw must use the new register and span.
        regSp.setSelection(1)
        timeSp.setSelection(3)
        server.writeRegister(1001, 4, "65")
        val flush = a.findViewById<Button>(R.id.linchart_flush_bt)
        click(flush)
        // The chart must show 60 then 65, and the test also waits for the refresh button to be
        // enabled again.
        waitUntil("the redrawn chart") { points(a) == listOf(60f, 65f) && flush.isEnabled }
    }

    @Test
    fun deviceWithoutNumericRegisterShowsItsMessage() {
        val a = openChart(1004, 20240004)
        assertEquals(app.getString(R.string.LineChartActivity_toast_nosupport), toast())
        // The refresh button stays disabled when there is nothing to plot.
        assertFalse(a.findViewById<Button>(R.id.linchart_flush_bt).isEnabled)
    }
}
