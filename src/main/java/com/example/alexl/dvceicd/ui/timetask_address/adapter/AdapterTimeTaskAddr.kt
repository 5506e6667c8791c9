/*
 * Shows RegDataModel items in a BaseQuickAdapter list through data-binding layouts. getItemView
 * inflates each row with DataBindingUtil and stores the binding as a tag on the row's root view.
 * The view holder reads that tag back, and convert sets the item as the TimeregData variable.
 */
package com.example.alexl.dvceicd.ui.timetask_address.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.alexl.dvceicd.BR
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.RegDataModel

class AdapterTimeTaskAddr(layoutId: Int, data: MutableList<RegDataModel>): BaseQuickAdapter<RegDataModel, AdapterTimeTaskAddr.TimeTaskAddrViewHolder>(layoutId, data) {

    override fun convert(helper: TimeTaskAddrViewHolder, item: RegDataModel?) {
        val binding = helper.binding
        binding.setVariable(BR.TimeregData, item)
        // Applies the new item at once, so a recycled row does not show the previous item for a
        // frame.
        binding.executePendingBindings()

    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if(binding != null) {
            val view = binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        }
        // Rows inflated here carry no binding tag, so the holder's binding getter works only with
        // data-binding layouts.
        return super.getItemView(layoutResId, parent)
    }

    class TimeTaskAddrViewHolder(view: View): BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

}
