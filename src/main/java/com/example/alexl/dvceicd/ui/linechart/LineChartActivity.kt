/*
 * Fetches and plots the recorded history of one register of a device as a line chart. onCreate
 * reads devId, registers historyDataChange on the view model's historyResp, then builds the
 * spinners and asks for the last day of data. Each response goes through historyDataChange to
 * setHistoryData, which turns the first series' samples into chart entries measured from timeBase.
 * The x-axis formatter reads that same timeBase to turn each x value back into a date. flushData
 * asks again using the current spinner choices and disables the flush button until the observer
 * re-enables it.
 */
package com.example.alexl.dvceicd.ui.linechart

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.bravin.btoast.BToast
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.SpinnerDataModel
import com.example.alexl.dvceicd.databinding.ActivityLineChartBinding
import com.example.alexl.dvceicd.http.resp.GetDataHistoryResp
import com.example.alexl.dvceicd.http.resp.RegSpinner
import com.example.alexl.dvceicd.http.resq.GetDataHistory
import com.example.alexl.dvceicd.main.PublicResources
import com.example.alexl.dvceicd.tool.SpacesItemDecoration
import com.example.alexl.dvceicd.ui.linechart.adapter.RegSpinnerAdapter
import com.example.alexl.dvceicd.ui.linechart.adapter.TimeSpinnerAdapterclass
import com.githang.statusbar.StatusBarCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LineChartActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate from the "devId" extra, with -1 when the extra is missing; the notNull
     * delegate throws if it is read earlier, so it must be set before initView runs.
     */
    var devId by Delegates.notNull<Int>()
    val list: MutableList<String> = mutableListOf()

    /**
     * Built directly rather than through a ViewModelProvider, so each activity instance gets its
     * own view model.
     */
    private val viewModel by lazy { LineChartViewModel() }

    private lateinit var lineChart: LineChart

    private lateinit var lineChartBinding: ActivityLineChartBinding

    private lateinit var regSpinner: Spinner

    // Time of the first sample drawn; x values count milliseconds from it.
    private var timeBase = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lineChartBinding = DataBindingUtil.setContentView(this, R.layout.activity_line_chart)
        // Hands this activity to the layout's binding variable.
        lineChartBinding .lineChart = this
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        devId = intent.getIntExtra("devId", -1)

        // The observer is registered before initView starts the first request, so the result of
        // that request reaches historyDataChange.
        viewModel.historyResp.observe(this, historyDataChange)

        initView()
        initChart()
    }
    private fun initView() {
        SpacesItemDecoration().setSpaces(10, 10, 10, 10)
        setSupportActionBar(findViewById<Toolbar>(R.id.lineChart_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        //折线图
        lineChart = lineChartBinding.messageLC
        //设备下拉列表
        regSpinner = lineChartBinding.lineChartRegChoseSp
        // Register choices come from PublicResources for this device; an empty list means the
        // device has no plottable registers.
        if(PublicResources.getRegArray(devId).isNotEmpty())
        {
            val regAdapter=RegSpinnerAdapter(this,PublicResources.getRegArray(devId))
            regSpinner.adapter = regAdapter

            // The first query uses interval 10 and a start one day back, the same values as the
            // first time-spinner entry (10*1 and 1).
            GlobalScope.launch {
                viewModel.getDataHistory(GetDataHistory(arrayListOf(
                    (regSpinner.selectedItem as RegSpinner).regAddr
                ), devId,10,  initTime(1), Date(System.currentTimeMillis())))
            }
        }
        else{
            toast(resources.getString(R.string.LineChartActivity_toast_nosupport))
            // With no registers the flush button stays disabled, because flushData reads the
            // register spinner's selected item.
            lineChartBinding.linchartFlushBt.isEnabled=false
        }

        val spinnerDataList= mutableListOf<SpinnerDataModel>()
        val timeSpinner = findViewById<Spinner>(R.id.timeSpinner)

        // time takes the values 1, 3, 5 and 7, so the four entries carry (10, 1), (30, 3), (50, 5)
        // and (70, 7); flushData reads them back as interval and date.
        for (time in 1..7 step 2 ){
            spinnerDataList.add(SpinnerDataModel(String.format(resources.getString(R.string.LineChartActivity_spinner_time),time),10*time,time))
        }
        val timeAdapter=TimeSpinnerAdapterclass(this,spinnerDataList)

        timeSpinner.adapter = timeAdapter


        val list = ArrayList<Int>()
        for (time in  5..60 step 5){

            list.add(time)
        }
    }


    private fun initChart() {
        val chart = findViewById<LineChart>(R.id.message_LC)
        findViewById<LineChart>(R.id.message_LC).setDrawBorders(true)//设置是否显示边界

        chart.description.isEnabled = false
        findViewById<LineChart>(R.id.message_LC).setBackgroundColor(Color.WHITE)
        // enable touch gestures
        findViewById<LineChart>(R.id.message_LC).isTouchEnabled = true
        findViewById<LineChart>(R.id.message_LC).isDragEnabled = true
        // enable scaling and dragging
        findViewById<LineChart>(R.id.message_LC).isScaleEnabled = true
        findViewById<LineChart>(R.id.message_LC).setPinchZoom(true)


        lineChartBinding.messageLC.xAxis.run {
            enableGridDashedLine(10f, 10f, 0f)
            position = XAxis.XAxisPosition.BOTTOM
            granularity = 1.0f
            setCenterAxisLabels(true) // 使标签居中

            valueFormatter = object : ValueFormatter() {
                private val mFormat = SimpleDateFormat("MM/dd HH:mm", Locale.CHINA)

                // Each x value is milliseconds after timeBase, small enough for a Float to keep.
                override fun getFormattedValue(value: Float): String {
                    // Example: with timeBase at 12:00 and value 90000f, millis is 12:01:30, shown
                    // as "MM/dd 12:01". toMillis on a milliseconds unit returns its input
                    // unchanged.
                    val millis = timeBase + TimeUnit.MILLISECONDS.toMillis(value.toLong())
                    return mFormat.format(Date(millis))
                }

            }

        }


        findViewById<LineChart>(R.id.message_LC).axisLeft.run {
            //点虚线
            enableGridDashedLine(10f, 10f, 0f)
        }
    }


    //注册查询反馈
    private val historyDataChange = object : Observer<LineChartViewModel.UIStatus> {
        override fun onChanged(status: LineChartViewModel.UIStatus?) {
            // A null status throws here; the flush button is re-enabled whether or not the request
            // succeeded, ending the wait begun in flushData.
            if (status!!.succ) {
                status.resp?.let { setHistoryData(it) }
            }

            findViewById<Button>(R.id.linchart_flush_bt).isEnabled=true
        }
    }

    private fun setHistoryData(history: GetDataHistoryResp)
    {
        val values :ArrayList<Entry> = ArrayList<Entry>()
        // When datas is empty the chart gets an empty data set and timeBase keeps its previous
        // value.
        if(history.datas.isNotEmpty()){
            // timeBase becomes the first sample's time, or 0 when the first series has no samples.
            timeBase = history.datas[0].values.firstOrNull()?.time?.time ?: 0L
            // Only the first series is drawn, even though the response may carry more.
            for (sample in history.datas[0].values) {
                // x is the sample's time in milliseconds after timeBase, which the x-axis
                // formatter turns back into a date.
                values.add(Entry((sample.time.time - timeBase).toFloat(), sample.value.toFloat()))
            }
        }

        // create a dataset and give it a type
        val dataSet = LineDataSet(values, "DataSet 1")

        dataSet.axisDependency = YAxis.AxisDependency.LEFT
        dataSet.lineWidth = 1.5f
        dataSet.setDrawCircles(true)
        dataSet.setDrawValues(true)
        dataSet.colors = intArrayOf(Color.BLACK)

        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSet.fillAlpha = 65
        dataSet.fillColor = ColorTemplate.getHoloBlue()

        dataSet.highLightColor = Color.rgb(244, 117, 117)

        //点中心是否为空
        dataSet.setDrawCircleHole(false)
        //是否绘制填充颜色
        dataSet.setDrawFilled(true)
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER

        // create a data object with the data set
        val data = LineData(dataSet)
        data.setValueTextColor(Color.BLACK)
        data.setValueTextSize(9f)

        // set data
        findViewById<LineChart>(R.id.message_LC).data = data
        findViewById<LineChart>(R.id.message_LC).invalidate()
    }

    /**
     * The button is disabled before launching so repeated taps don't start overlapping requests;
     * historyDataChange turns it back on.
     */
    fun flushData() {
        findViewById<Button>(R.id.linchart_flush_bt).isEnabled=false
        GlobalScope.launch {
            // Interval and day count come from the selected time entry; the end of the range is
            // always the current moment.
            viewModel.getDataHistory(GetDataHistory(arrayListOf(
                (regSpinner.selectedItem as RegSpinner).regAddr
            ),devId,(findViewById<Spinner>(R.id.timeSpinner).selectedItem as SpinnerDataModel).interval, initTime((findViewById<Spinner>(R.id.timeSpinner).selectedItem as SpinnerDataModel).date), Date(System.currentTimeMillis())))
        }
    }


    /**
     * 初始化时间
     */
    private fun initTime(days: Int): Date {

        // Example: called at 10:00 on the 8th with days 3, it returns 10:00 on the 5th, counted in
        // the default time zone's calendar days.
        val curDate = Date(System.currentTimeMillis())

        val calendar = Calendar.getInstance()
        calendar.time = curDate
        calendar.add(Calendar.DATE, -days)

        System.out.println(calendar.time)
        return calendar.time
    }

    /**
     * Same calculation as initTime but counting back from nowTime instead of the current time.
     */
    private fun historyTime(nowTime: Date, days: Int): Date{
        val calendar = Calendar.getInstance()
        calendar.time = nowTime
        calendar.add(Calendar.DATE, -days)

        System.out.println(calendar.time)
        return calendar.time
    }

    private fun toast(message: String) {
        BToast.normal(this).text(message).show()
    }
    /**
     * The Up button closes the activity; the call still falls through to the superclass handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {onBackPressed()}
        }
        return super.onOptionsItemSelected(item)
    }
}
