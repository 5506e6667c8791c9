/*
 * Builds the main screen from a ViewPager and a TabLayout: page 0 is FragmentDevice and page 1 is
 * FragmentAbout, and setupWithViewPager ties the tabs to the pager so tapping a tab and swiping
 * stay in step.
 */
package com.example.alexl.dvceicd.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.ui.about.FragmentAbout
import com.example.alexl.dvceicd.ui.device.FragmentDevice
import com.githang.statusbar.StatusBarCompat
import com.google.android.material.tabs.TabLayout

/**
 * 主界面: 设备与关于两个标签页
 */
class FragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        val viewPager = findViewById<ViewPager>(R.id.main_viewPager)
        // The order of this list fixes the tab order, and code that reaches the About tab by index
        // 1 depends on it.
        viewPager.adapter = SectionsPagerAdapter(
            this, supportFragmentManager,
            mutableListOf(FragmentDevice(), FragmentAbout.newInstance())
        )
        findViewById<TabLayout>(R.id.main_tabs).setupWithViewPager(viewPager)
    }
}
