/*
 * Binds Task items into list rows through data binding on top of BaseQuickAdapter. getItemView
 * inflates each row with DataBindingUtil and stores the binding in the root view's tag. The view
 * holder reads that tag back, and convert sets the task variable on it and applies it.
 */
package com.example.alexl.dvceicd.ui.timetask_list.adapter

import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.alexl.dvceicd.BR
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.Task

class AdapterTimeTask(layout: Int, data: MutableList<Task>?) : BaseQuickAdapter<Task, AdapterTimeTask.TimeTaskViewHolder>(layout, data) {

    class TimeTaskViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Casts the tag that getItemView stored, so it only works for rows inflated there with a
         * binding.
         */
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

    override fun convert(helper: TimeTaskViewHolder, item: Task?) {
        val binding: ViewDataBinding = helper.binding
        // Registers the switch as a child click, so taps on it reach the adapter's item-child
        // click listener rather than the row click.
        helper.addOnClickListener(R.id.timetask_switch)
        // BR.task 是生成的绑定变量 id
        binding.setVariable(BR.task, item)
        // Applies the new task now instead of on the next frame, so a recycled row does not
        // briefly show the previous task.
        binding.executePendingBindings()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        // Without a binding, the row falls back to the base adapter's inflation and gets no tag.
        if (binding != null) {
            val view: View = binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        }
        return super.getItemView(layoutResId, parent)
    }
}
