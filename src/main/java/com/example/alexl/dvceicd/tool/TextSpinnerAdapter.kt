/*
 * Base for the spinner adapters: ArrayAdapter builds each row from the framework's simple spinner
 * layouts, and both overrides then replace the default toString text with label(item), once for
 * the closed spinner and once for each drop-down row.
 */
package com.example.alexl.dvceicd.tool

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * 下拉列表适配器, 每行显示列表项的一段文字
 */
open class TextSpinnerAdapter<T>(context: Context, list: MutableList<T>, private val label: (T) -> String) :
    ArrayAdapter<T>(context, android.R.layout.simple_spinner_item, list) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * getItem must not return null here, so the list may hold no null items.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply { text = label(getItem(position)!!) }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getDropDownView(position, convertView, parent) as TextView).apply { text = label(getItem(position)!!) }
}
