/*
 * Shows the users a device is shared with and lets the owner end a share. onCreate reads the
 * device id and permissions from the launching intent, sets up the toolbar and list, asks
 * ShareListViewModel for the share users, then observes two LiveData streams. Each list emission
 * rebuilds the adapter with a click listener whose confirmed dialog calls unBindUserDev. Each
 * unbind status shows a toast and, on success, fetches the list again.
 */
package com.example.alexl.dvceicd.ui.sharelist

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravin.btoast.BToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.ShareUserModel
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.databinding.ActivityShareListBinding
import com.example.alexl.dvceicd.http.resq.GetShareUsers
import com.example.alexl.dvceicd.http.resq.Permissions
import com.example.alexl.dvceicd.http.resq.UnbindShareDev
import com.example.alexl.dvceicd.tool.SpacesItemDecoration
import com.githang.statusbar.StatusBarCompat
import kotlin.properties.Delegates

class ShareListActivity : AppCompatActivity() {
    /**
     * Built on first use by direct construction, so each activity instance gets its own view
     * model.
     */
    val viewModel: ShareListViewModel by lazy {
        ShareListViewModel()
    }



    var devId: Int by Delegates.notNull()
    lateinit var permissions: Permissions
    lateinit var adapterShareList: AdapterShareList
    private lateinit var databinding: ActivityShareListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_share_list)

        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        // A missing extra yields 0, which is then sent as the device id in every request.
        devId = intent.getIntExtra("devId",0)
        // The cast throws if the extra is absent, so callers must pass a Permissions under this
        // key.
        permissions = intent.getSerializableExtra("perm") as Permissions

        initView()
        initRV()
        viewModel.getShareUsers(GetShareUsers(devId))

        // LiveData hands its latest value to a new observer, so a result set before these lines is
        // still delivered.
        viewModel.shareUsersData.observe(this, shareUsersDataChange)
        viewModel.unBindUiStatus.observe(this, shareUIStatus)
    }

    private fun initView() {
        setSupportActionBar(databinding.shareToolbarBack)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    private fun initRV() {
        databinding.shareuserListRv.layoutManager = LinearLayoutManager(this)
        val decoration = SpacesItemDecoration()
        decoration.setSpaces(10, 10, 10, 10)
        databinding.shareuserListRv.addItemDecoration(decoration)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home->{
                onBackPressed()
            }
        }
        // Home still falls through to the superclass result after going back.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each emission builds a new adapter from a mutable copy of the list and attaches a new click
     * listener.
     */
    private val shareUsersDataChange: Observer<List<ShareUserModel>> =
        Observer { t ->
            adapterShareList =
                AdapterShareList(R.layout.item_sharelist,t.toMutableList())
            adapterShareList.setOnItemChildClickListener(
                 UBindBtClick(

                ))
            databinding.shareuserListRv.adapter = adapterShareList

        }


    /**
     * Either outcome shows the message; only success reloads, and the new list flows back through
     * shareUsersDataChange.
     */
    private val shareUIStatus: Observer<UIStatusModel> = Observer { t ->
        if (t.success){
            BToast.normal(this@ShareListActivity).text(t.message).show()
            viewModel.getShareUsers(GetShareUsers(devId))
        }else{
            BToast.normal(this@ShareListActivity).text(t.message).show()
        }

    }



    inner class UBindBtClick() : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // position indexes the adapter's current data, which is the list from the last
            // emission.
            val model = adapter.getItem(position) as ShareUserModel
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this@ShareListActivity)
            alertDialog.setTitle("解除绑定")
                .setMessage("确定解除对 ${model.name} 的分享吗?")
                .setPositiveButton("确定") { dialogInterface: DialogInterface, i: Int ->
                    viewModel.unBindUserDev(UnbindShareDev(devId,model.duserid!!))
                }.setNegativeButton("取消", null)
                .show()
        }

    }


}
