/*
 * Recharge screen with no actions of its own: it shows its layout, installs the toolbar as the
 * action bar with an up arrow, and treats that arrow as back.
 */
package com.example.alexl.dvceicd.ui.recharge

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.example.alexl.dvceicd.R
import com.githang.statusbar.StatusBarCompat

/**
 * 充值: 此版本不接入支付服务, 只提示暂不支持充值
 */
class ActivityRecharge : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        // supportActionBar is read right after this call, so the toolbar is installed first.
        setSupportActionBar(findViewById<Toolbar>(R.id.recharge_activity_toolbar_back))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
