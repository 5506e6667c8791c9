/*
 * Lets the user add, list, prefill and delete camera entries, each a name, a URL and a device ID
 * chosen from a spinner. Saving writes a CameraNews row with its own save() and then asks
 * VideoViewModel to re-read the table. The view model posts the rows as VideoModel items, and the
 * observer builds a new list adapter for each post. Item child clicks either delete an entry from
 * both the adapter and the database or copy its name and URL back into the input fields, while the
 * toolbar's home button goes back through onBackPressed.
 */
package com.example.alexl.dvceicd.ui.camera

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravin.btoast.BToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.CameraNews
import com.example.alexl.dvceicd.main.MyApplication
import com.example.alexl.dvceicd.main.PublicResources
import com.example.alexl.dvceicd.tool.SpacesItemDecoration
import com.example.alexl.dvceicd.ui.camera.adapter.DevSpinner
import com.example.alexl.dvceicd.ui.camera.adapter.DeviceSpinnerAdapter
import com.example.alexl.dvceicd.ui.camera.adapter.VideoAdapter
import com.example.alexl.dvceicd.ui.camera.adapter.VideoModel
import com.githang.statusbar.StatusBarCompat
import kotlinx.android.synthetic.main.activity_video.*

class VideoActivity : AppCompatActivity() {
    private val viewModel: VideoViewModel by lazy { VideoViewModel() }
    // Holds the selected spinner device ID while the BindDevice switch is checked, and -1
    // otherwise.
    var focusDeviceID = -1
    lateinit var deviceSpinnerAdapter: DeviceSpinnerAdapter
    lateinit var adapter: VideoAdapter

    // Runs on every posted list and swaps in a new adapter and layout manager instead of updating
    // the old adapter, so the click listener is attached again each time; until the first post,
    // adapter is still uninitialized.
    private val cameraDB = Observer<MutableList<VideoModel>> {
        adapter = VideoAdapter(R.layout.item_camera, it)
        adapter.setOnItemChildClickListener(OnItemDeleteChildClickListener())
        camera_list_rv.layoutManager = LinearLayoutManager(this)
        camera_list_rv.adapter = adapter
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        StatusBarCompat.setStatusBarColor(this,0xffffff,true)
        initView()
        // Querying before observing loses nothing, because LiveData delivers the latest posted
        // value once the observer becomes active.
        viewModel.selectDB()
        viewModel.cameraData.observe(this, cameraDB)
    }

    fun initList() {
        val decoration = SpacesItemDecoration()
        decoration.setSpaces(10, 10, 10, 10)
        camera_list_rv.addItemDecoration(decoration)
    }

    fun saveUrl(view: View) {
        // Both fields must contain non-whitespace text; the stored values are trimmed, so " cam1 "
        // is saved as "cam1".
        if (camera_name_et.text.isNotBlank() && camera_url_et.text.isNotBlank()) {
            val news = CameraNews(
                camera_name_et.text.trim().toString(),
                camera_url_et.text.trim().toString(),
                null,
                (camera_devid_sp.selectedItem as DevSpinner).devId
            )
            // The fields are cleared and the list re-queried only when save() returns true; a
            // false result shows no message.
            if (news.save()) {
                toast(MyApplication._context!!.resources.getString(R.string.VideoActivity_toast_AddSuccess))
                camera_name_et.setText("")
                camera_url_et.setText("")
                viewModel.selectDB()
            }
        } else {
            toast(MyApplication._context!!.resources.getString(R.string.VideoActivity_toast_AddFail))
        }
    }

    private fun initView() {
        // The spinner gets an adapter only when the device list is non-empty.
        if (PublicResources.getDevIDName().isNotEmpty()) {
            deviceSpinnerAdapter = DeviceSpinnerAdapter(this, PublicResources.getDevIDName())
            camera_devid_sp.adapter = deviceSpinnerAdapter
        }
        setSupportActionBar(video_act_tool_back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Handles the up arrow enabled in initView; the item still falls through to the super
            // call.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun toast(message: String) {
        BToast.normal(this).text(message).show()
    }

    private inner class OnItemDeleteChildClickListener : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>,
                                      view: View,
                                      position: Int) {
            // The item is read before the delete branch removes it, so its id is still available
            // afterwards.
            val videoModel = adapter.getItem(position) as VideoModel
            when (view.id) {
                R.id.item_came_delete -> {
                    adapter.remove(position)
                    // Entries without a database id are removed from the list only.
                    if (null != videoModel.id) viewModel.deleteVideoDB(videoModel.id!!)
                }
                // Only name and URL are prefilled; the spinner selection stays as it was.
                R.id.content -> {
                    camera_name_et.setText(videoModel.cameraName)
                    camera_url_et.setText(videoModel.cameraUrl)
                }
            }
        }

    }

    //启用选择摄像头需要绑定的设备
    inner class BindDevice : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            camera_devid_sp.isEnabled = isChecked
            // Checking takes the device selected at that moment, and a later change of spinner
            // selection does not update this value.
            focusDeviceID = if (isChecked)
                (camera_devid_sp.selectedItem as DevSpinner).devId
            else
                -1
        }

    }
}
