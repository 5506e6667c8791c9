/*
 * Shows caller-supplied fragments as two pager tabs, each titled from TAB_TITLES at the same
 * position.
 */
package com.example.alexl.dvceicd.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.alexl.dvceicd.R

private val TAB_TITLES = arrayOf(R.string.MainActivity_device, R.string.MainActivity_about)


class SectionsPagerAdapter(private val context: Context, fm: FragmentManager,
                           private var fragmentList: MutableList<out Fragment>)
        : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment =
            fragmentList[position]


    override fun getPageTitle(position: Int): CharSequence =
            context.resources.getString(TAB_TITLES[position])


    override fun getCount(): Int {
        // This is fixed at 2 to match TAB_TITLES, so fragmentList needs at least two fragments or
        // getItem throws.
        return 2
    }
}
