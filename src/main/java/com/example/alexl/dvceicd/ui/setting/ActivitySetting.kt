/*
 * Shows the settings screen from its data-binding layout and installs its toolbar as the action
 * bar with an up arrow, which the options handler turns into a back press.
 */
package com.example.alexl.dvceicd.ui.setting

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.databinding.ActivitySettingBinding

class ActivitySetting: AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        initView()
    }

    private fun initView(){
        //标题返回键
        setSupportActionBar(findViewById(R.id.setting_activity_toolbar_back) as Toolbar)
        // Must run after setSupportActionBar above, since before that call supportActionBar has no
        // toolbar to return.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }
    //标题返回键监听
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow arrives with android.R.id.home; every other item falls through to the
            // superclass.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    inner class OnClick


}
