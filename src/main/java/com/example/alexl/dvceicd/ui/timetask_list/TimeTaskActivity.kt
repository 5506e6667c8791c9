/*
 * Shows the timed tasks of one device and lets the user add, edit, delete and enable them; the
 * device id and a Permissions object come from the launching Intent. The view model's task data
 * rebuilds the RecyclerView adapter and its listeners, and each result on its UI stream shows a
 * toast and asks for the list again. The toolbar add item and row clicks open TimeTaskAddActivity,
 * long presses delete, and switch taps send an update. onResume reloads the list, so changes made
 * on the add or edit screen appear when the user returns.
 */
package com.example.alexl.dvceicd.ui.timetask_list

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Switch
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bravin.btoast.BToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.Task
import com.example.alexl.dvceicd.data.TimeTask
import com.example.alexl.dvceicd.databinding.ActivityTimeTaskBinding
import com.example.alexl.dvceicd.http.TimedTask
import com.example.alexl.dvceicd.http.resq.AddTimerTask
import com.example.alexl.dvceicd.http.resq.DelTimerTask
import com.example.alexl.dvceicd.http.resq.GetTimeTask
import com.example.alexl.dvceicd.http.resq.Permissions
import com.example.alexl.dvceicd.tool.SpacesItemDecoration
import com.example.alexl.dvceicd.ui.timetask_add.TimeTaskAddActivity
import com.example.alexl.dvceicd.ui.timetask_list.adapter.AdapterTimeTask

import kotlin.properties.Delegates

class TimeTaskActivity : AppCompatActivity() {
    /**
     * Reading devId before onCreate assigns it throws; a missing "devId" extra becomes 0, which is
     * then sent in every request.
     */
    var devId by Delegates.notNull<Int>()
    lateinit var dataBinding: ActivityTimeTaskBinding
    lateinit var adapterTimeTask: AdapterTimeTask
    lateinit var permissions: Permissions
    /**
     * Built by direct construction, so each instance of this activity gets its own view model.
     */
    private val viewModel: TimeTaskViewModel by lazy{ TimeTaskViewModel() }
    /**
     * Every TimeTaskUI emission ends a delete: it shows the success toast, or the failure message,
     * then reloads the list for the same devId.
     */
    private val timeTaskUIObserver = Observer<TimeTaskUI> {
        Toast.makeText(this,if (it.enableRefresh) resources.getString(R.string.TimeTaskActivity_delete_timetaskSuccess) else it.message,Toast.LENGTH_SHORT).show()
        viewModel.getTimeTask(GetTimeTask(false,devId))
    }
    private val timeTaskDataObserver = Observer<TimeTask> {
        // Each emission builds a new adapter from the task list, so all three listeners must be
        // attached again on every reload.
        adapterTimeTask = AdapterTimeTask(R.layout.item_timetask,it.tasks?.toMutableList())
        dataBinding.timetaskListRv.adapter = adapterTimeTask
        adapterTimeTask.setOnItemLongClickListener(OnTimeTaskLongClick())
        adapterTimeTask.setOnItemClickListener(OnTimeTaskClick())
        adapterTimeTask.setOnItemChildClickListener(OnSwitchChildClickListener())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        devId = intent.getIntExtra("devId",0)
        // The cast throws if the "perm" extra is missing or is not a Permissions.
        permissions = intent.getSerializableExtra("perm")as Permissions
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_time_task)
        // The request goes out before the observers are attached; LiveData still hands the latest
        // value to an observer once it becomes active.
        viewModel.getTimeTask(GetTimeTask(false,devId))
        viewModel.timeTask.observe(this,timeTaskDataObserver)
        viewModel.timeTaskUi.observe(this,timeTaskUIObserver)
        viewModel.devId = devId
        initView()
    }

    private fun initView(){
        setSupportActionBar(dataBinding.timetaslToolbarBack)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        dataBinding.timetaskListRv.layoutManager = LinearLayoutManager(this)
        val spacesItemDecoration = SpacesItemDecoration()
        spacesItemDecoration.setSpaces(25, 25, 25, 25)
        dataBinding.timetaskListRv.addItemDecoration(spacesItemDecoration)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getTimeTask(GetTimeTask(false,devId))
    }

    /**
     * Only the positive button sends DelTimerTask. task.id!! throws for a task without an id. The
     * outcome arrives through timeTaskUi, whose observer reloads the list.
     */
    fun confirmDeleteTimedTask(task:Task){
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.TimeTaskActivity_dialogTitle_deleteTimetask))
            .setPositiveButton(resources.getString(R.string.TimeTaskActivity_dialogok_deleteTimetask),
                DialogInterface.OnClickListener { dialog, which ->
                    viewModel.deleteTimeTask(DelTimerTask(devId,task.id!!))
                })
            .setNegativeButton(resources.getString(R.string.TimeTaskActivity_dialogcancel_deleteTimetask),null)
            .show()
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.DeviceSetting_TimeTask_Toolbar_add -> {

                // Adding needs the owner or set flag; with both false only the no-authority toast
                // is shown.
                if (!permissions.owner && !permissions.set){
                    BToast.normal(this).text(resources.getString(R.string.TimeTaskActivity_toast_NoAuthority)).show()
                    return super.onOptionsItemSelected(item)
                }

                // The quota check works from the loaded list. For example, used 3 of total 5 opens
                // the add screen with tag 1, used 5 of 5 shows the count toast with 5, and total 0
                // shows the not-supported toast. If nothing has loaded yet, the tap does nothing.
                if (viewModel.timeTask.value != null) {
                    val used = viewModel.timeTask.value?.used!!
                    val total = viewModel.timeTask.value?.total!!
                    if (used < total){
                        val timeTaskAdd = Intent(this,TimeTaskAddActivity::class.java)
                        timeTaskAdd.putExtra("tag",1)
                        timeTaskAdd.putExtra("devId",devId)
                        startActivity(timeTaskAdd)
                    }else if (used>0 && total>0 && total ==used ){
                        BToast.normal(this).text(String.format(resources.getString(R.string.TimeTaskActivity_toast_timetaskCount),total)).show()
                    }else if (total == 0){
                        BToast.normal(this).text(resources.getString(R.string.TimeTaskActivity_toast_timetaskNoSuppert)).show()
                    }
                }
            }
        }
        // Both branches, home included, end with the superclass result.
        return super.onOptionsItemSelected(item)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.timetask_list_add, menu)
        return true
    }

    inner class OnSwitchChildClickListener:BaseQuickAdapter.OnItemChildClickListener{
        /**
         * By the time this runs the Switch has already flipped, so isChecked holds the requested
         * state. The dialog then either sends it or flips the switch back.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            AlertDialog.Builder(this@TimeTaskActivity).apply {
                setTitle(resources.getString(R.string.TimeTaskActivity_xml_appTitle))
                setMessage("")
                setPositiveButton("确定") { _, _ ->
                    val task = adapter.data[position] as Task
                    // All fields are copied from the row's Task except enable, which comes from
                    // the switch, and the whole task is sent through updateTimeTask.
                    viewModel.updateTimeTask(AddTimerTask(devId, TimedTask().apply {
                        id = task.id; regAddr = task.regAddr; openTime = task.openTime; closeTime = task.closeTime
                        week = task.week; enable = (view as Switch).isChecked
                    }))
                }
                // Cancelling puts the switch back to the task's state.
                setNegativeButton("取消") { _, _ -> (view as Switch).toggle() }
                // A button press dismisses the dialog without cancelling it, so the negative
                // button and this listener never both toggle the switch. This listener covers back
                // presses and outside taps.
                setOnCancelListener { (view as Switch).toggle() }
            }.show()
        }
    }

    private inner class OnTimeTaskLongClick : BaseQuickAdapter.OnItemLongClickListener{
        override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
            // The delete dialog needs owner or set permission; with it the long press is consumed,
            // so the row's click does not also open the edit screen.
            if(permissions.owner || permissions.set){
                val task = adapter!!.data[position] as Task
                confirmDeleteTimedTask(task)
            }
            // With no permission the press is not consumed and nothing happens.
            return permissions.owner || permissions.set
        }

    }

    private inner class OnTimeTaskClick : BaseQuickAdapter.OnItemClickListener{
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // Editing has the same owner-or-set rule as adding.
            if(!permissions.owner && !permissions.set){BToast.normal(this@TimeTaskActivity).text(resources.getString(R.string.TimeTaskActivity_toast_NoAuthority)).show();return}
            val task = adapter!!.data[position] as Task
            val timeTaskAdd = Intent(this@TimeTaskActivity,TimeTaskAddActivity::class.java)
            // Tag 2 marks edit mode for TimeTaskAddActivity, and the task extra carries the row's
            // current values.
            timeTaskAdd.putExtra("tag",2)
            timeTaskAdd.putExtra("devId",devId)
            timeTaskAdd.putExtra("task",task)
            startActivity(timeTaskAdd)
        }

    }


}
