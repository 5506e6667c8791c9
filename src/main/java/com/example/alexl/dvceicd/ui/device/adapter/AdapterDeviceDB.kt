/*
 * Binds a flat list of devices into RecyclerView rows through data binding. getItemView inflates
 * the single layout given to the constructor and stores its binding as a tag on the root view, and
 * DeviceViewHolder.binding reads that tag back. convert then sets the device on it and wires two
 * child icons to the adapter's child-click listener.
 */
package com.example.alexl.dvceicd.ui.device.adapter

import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.alexl.dvceicd.BR
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.DeviceModel

class AdapterDeviceDB (layout: Int, data: MutableList<DeviceModel>?)
    : BaseQuickAdapter<DeviceModel, AdapterDeviceDB.DeviceViewHolder>(layout, data) {


    override fun convert(helper: DeviceViewHolder, item: DeviceModel?) {
        val binding = helper.binding
        helper.addOnClickListener(R.id.item_devset_iv)
        helper.addOnClickListener(R.id.item_linechart_iv)
        // data-binding variable id of the device item
        binding.setVariable(BR.device, item)
        // Applies the new device at once rather than on the next frame, so a recycled row never
        // lays out with the previous device's values.
        binding.executePendingBindings()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)

        if (binding != null) {
            binding.root.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return binding.root
        }
        return super.getItemView(layoutResId, parent);
    }

    class DeviceViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

}
