/*
 * Binds each RelayDataItem into a data-binding row layout. getItemView inflates the layout through
 * DataBindingUtil and stores the binding as a tag on the root view. The view holder reads that tag
 * back, and convert sets the item on the binding and applies it at once. Layouts that yield no
 * binding fall back to the base adapter's own inflation.
 */
package com.example.alexl.dvceicd.ui.linechart_list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.alexl.dvceicd.BR
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.ui.device.adapter.AdapterDeviceDB

class AdapterRelayData(layout: Int, data: MutableList<RelayDataItem>) :
    BaseQuickAdapter<RelayDataItem, AdapterDeviceDB.DeviceViewHolder?>(layout, data) {
    override fun convert(helper: AdapterDeviceDB.DeviceViewHolder?, item: RelayDataItem?) {
        val mBinding = helper?.binding
        if (mBinding != null) {
            // generated data binding id of the item variable
            mBinding.setVariable(BR.reglyHistoryData, item)
        }
        if (mBinding != null) {
            // Forces the binding to apply now, not on the next frame, so a recycled row shows its
            // new item before it is measured.
            mBinding.executePendingBindings()
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        binding?.let{
            val view = binding.getRoot()
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        }
        // A view from this path carries no binding tag.
        return super.getItemView(layoutResId, parent)
    }

    class DeviceViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The cast throws if the view was not built by getItemView with a binding.
         */
        val binding: ViewDataBinding
            get() = this.itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }
}
