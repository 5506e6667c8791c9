/*
 * Displays the history records returned for one address and device ID taken from the launching
 * intent, covering the day before each request up to the moment it is sent. onCreate reads the
 * extras, registers the observer, then asks the view model for the first load. A pull-to-refresh
 * sends the same request with a newly computed window. Each result replaces the whole list and
 * stops the refresh animation.
 */
package com.example.alexl.dvceicd.ui.linechart_list

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.resq.GetDataHistory
import com.example.alexl.dvceicd.tool.SpacesItemDecoration
import com.example.alexl.dvceicd.ui.linechart_list.adapter.AdapterRelayData
import com.example.alexl.dvceicd.ui.linechart_list.adapter.RelayDataItem
import com.githang.statusbar.StatusBarCompat
import kotlinx.android.synthetic.main.activity_relay_log.*
import java.util.Calendar
import java.util.Date
import kotlin.properties.Delegates

class RelayLogActivity : AppCompatActivity() {

    lateinit var adapter : AdapterRelayData
    /**
     * Set once in onCreate; reading addr or devId before that throws IllegalStateException, and
     * missing extras become 0.
     */
    private var addr by Delegates.notNull<Int>()
    private var devId by Delegates.notNull<Int>()
    lateinit var viewModel : RelayLogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_relay_log)
        StatusBarCompat.setStatusBarColor(this,0xFFFFFF,true)
        viewModel = ViewModelProvider(this).get(RelayLogViewModel::class.java)
        addr = intent.getIntExtra("addr",0)
        devId = intent.getIntExtra("deviceID",0)
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is started.
        viewModel.historyResp.observe(this,relayHistory)
        initView()
        initList()
        // The window starts at initTime(1), so a request sent at 09:30 covers 09:30 the previous
        // day up to 09:30 now.
        viewModel.getDataHistory(GetDataHistory(arrayListOf(addr),devId,1,initTime(1), Date(System.currentTimeMillis())))
    }

    private fun initList() {
        relay_dataHistory_RV.layoutManager = LinearLayoutManager(this)
        val decoration = SpacesItemDecoration()
        decoration.setSpaces(10,10,10,10)
        relay_dataHistory_RV.addItemDecoration(decoration)
    }

    private fun initView() {
        setSupportActionBar(relayLog_toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // Sets how far, in pixels, the list must be pulled before the refresh listener fires.
        relay_dataFreshLayout_SRL.setDistanceToTriggerSync(300)
        relay_dataFreshLayout_SRL.setOnRefreshListener(RefreshListener())
    }

    private val relayHistory = Observer<List<RelayDataItem>> {
        // A new adapter is built from a mutable copy on every emission, so each result replaces
        // the previous rows instead of being added to them.
        adapter = AdapterRelayData(R.layout.item_reglaylog,it.toMutableList())
        relay_dataHistory_RV.adapter = adapter
        relay_dataFreshLayout_SRL.isRefreshing = false
    }

    private inner class RefreshListener: SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            viewModel.getDataHistory(GetDataHistory(arrayListOf(addr),devId,1,initTime(1),Date(System.currentTimeMillis())))
        }
    }

    // Returns the current time moved back by the given number of days
    private fun initTime(days : Int) : Date{
        val date = Date(System.currentTimeMillis())
        val calendar = Calendar.getInstance()
        calendar.time = date
        // A negative day count crosses month and year boundaries, so the first of a month moves to
        // the last day of the month before.
        calendar.add(Calendar.DATE, -days)
        println(calendar.time)
        return calendar.time
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
