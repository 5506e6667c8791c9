/*
 * Pick list of register addresses for a device's timer task: onCreate sets up the toolbar and
 * list, observes the view model's regDataModel and fills it from
 * PublicResources().getTimeTaskAddr(devId). Each list that arrives rebuilds the adapter, and
 * tapping a row returns that row's name and address to the caller and closes the screen.
 */
package com.example.alexl.dvceicd.ui.timetask_address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravin.btoast.BToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.RegDataModel
import com.example.alexl.dvceicd.main.PublicResources
import com.example.alexl.dvceicd.tool.SpacesItemDecoration
import com.example.alexl.dvceicd.ui.timetask_address.adapter.AdapterTimeTaskAddr
import com.githang.statusbar.StatusBarCompat

/**
 * 选择定时任务的寄存器地址(可读写的线圈), 选中后以 RegName / RegAddress 返回
 */
class TimeTaskRegAddress : AppCompatActivity() {

    lateinit var viewModel: TimeTaskRegAddrViewModel
    private lateinit var regAddrRV: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timetask_reg_address)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        viewModel = ViewModelProvider(this).get(TimeTaskRegAddrViewModel::class.java)

        setSupportActionBar(findViewById<Toolbar>(R.id.timeTaskRegAddress_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        regAddrRV = findViewById(R.id.timeTaskRegAddress_RV)
        regAddrRV.layoutManager = LinearLayoutManager(this)
        val decoration = SpacesItemDecoration()
        decoration.setSpaces(10, 10, 10, 10)
        regAddrRV.addItemDecoration(decoration)

        viewModel.regDataModel.observe(this, regDataChange)
        // The value is set after observe, so the observer receives it once the activity has
        // started; a missing devId extra becomes 0.
        viewModel.regDataModel.value = PublicResources().getTimeTaskAddr(intent.getIntExtra("devId", 0))
    }

    private val regDataChange = Observer<List<RegDataModel>> {
        // An empty list only adds a toast; the adapter is still replaced, which leaves an empty
        // list showing.
        if (it.isEmpty()) {
            BToast.normal(this).text(resources.getString(R.string.TimeTaskRegAddress_toast_noReg)).show()
        }
        val adapter = AdapterTimeTaskAddr(R.layout.item_timetaskaddr, it.toMutableList())
        // Each new adapter gets its own click listener, so every rebuilt list stays tappable.
        adapter.setOnItemClickListener(OnRegAddrClick())
        regAddrRV.adapter = adapter
    }

    private inner class OnRegAddrClick : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // Reads the row from the adapter's own data, so the position maps to the list that
            // adapter was given.
            val reg = adapter!!.data[position] as RegDataModel
            val result = Intent()
            result.putExtra("RegName", reg.regName)
            result.putExtra("RegAddress", reg.address)
            // Leaving by back or the up arrow sets no result, so the caller receives
            // RESULT_CANCELED and no extras.
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
