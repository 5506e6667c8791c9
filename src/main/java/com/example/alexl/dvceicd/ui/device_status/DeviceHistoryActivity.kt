/*
 * Reads devId from the intent, sets up the toolbar and list, observes the view model's historyData
 * and uiStatus, then requests the history. Each history result replaces the list adapter with a
 * new one, and each status result is shown as a toast.
 */
package com.example.alexl.dvceicd.ui.device_status

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravin.btoast.BToast
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.resp.Value
import com.example.alexl.dvceicd.http.resq.GetDeviceStatusHistory
import com.example.alexl.dvceicd.tool.SpacesItemDecoration
import com.githang.statusbar.StatusBarCompat
import java.util.Calendar
import java.util.Date

/**
 * 设备状态历史: 最近7天的状态变化
 */
class DeviceHistoryActivity : AppCompatActivity() {

    lateinit var viewModel: DeviceHistoryViewModel
    private lateinit var historyRV: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_history)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        viewModel = ViewModelProvider(this).get(DeviceHistoryViewModel::class.java)
        // A missing devId extra falls back to 0.
        val devId = intent.getIntExtra("devId", 0)

        setSupportActionBar(findViewById<Toolbar>(R.id.deviceHistory_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        historyRV = findViewById(R.id.deviceHistory_RV)
        historyRV.layoutManager = LinearLayoutManager(this)
        val decoration = SpacesItemDecoration()
        decoration.setSpaces(10, 10, 10, 10)
        historyRV.addItemDecoration(decoration)

        // Both observers are properties built when the activity is constructed, so they already
        // exist here; historyDataChange uses historyRV, which is assigned above.
        viewModel.historyData.observe(this, historyDataChange)
        viewModel.uiStatus.observe(this, uiStatusChange)
        val calendar = Calendar.getInstance()
        // The start of the range is now minus 7 days, e.g. a request made at 14:00 on the 10th
        // covers 14:00 on the 3rd up to now.
        calendar.add(Calendar.DATE, -7)
        viewModel.getStatusHistory(GetDeviceStatusHistory(devId, calendar.time, Date(System.currentTimeMillis())))
    }

    private val historyDataChange = Observer<List<Value>> {
        historyRV.adapter = AdapterDeviceHistory(it)
    }

    private val uiStatusChange = Observer<UIStatusModel> {
        BToast.normal(this).text(it.message).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow acts as back, and the call still falls through to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
