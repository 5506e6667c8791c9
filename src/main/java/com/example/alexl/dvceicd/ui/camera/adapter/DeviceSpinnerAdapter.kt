package com.example.alexl.dvceicd.ui.camera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * 下拉列表适配器, 每行显示设备名称
 */
class DeviceSpinnerAdapter(private val context: Context, private val list: MutableList<DevSpinner>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): DevSpinner = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bindText(position, convertView, parent, android.R.layout.simple_spinner_item)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bindText(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

    private fun bindText(position: Int, convertView: View?, parent: ViewGroup?, layout: Int): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        (view as TextView).text = list[position].devName
        return view
    }
}
