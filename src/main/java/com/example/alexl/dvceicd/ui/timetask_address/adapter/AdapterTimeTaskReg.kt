/*
 * Shows RegDataModel items with a layout chosen per item type, using data binding. Rows are
 * inflated with DataBindingUtil, and the binding is kept as a tag on the root view so the view
 * holder can read it back. convert binds a Bool item as regcoil and any other item as regread. It
 * also routes taps on item_regset_iv to the adapter's child-click listener.
 */
package com.example.alexl.dvceicd.ui.timetask_address.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.alexl.dvceicd.BR
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.DataTypeModel
import com.example.alexl.dvceicd.data.RegDataModel

// 多种布局选择
class AdapterTimeTaskReg(data: MutableList<RegDataModel>): BaseMultiItemQuickAdapter<RegDataModel, AdapterTimeTaskReg.RegDBViewHolder>(data) {

    /**
     * Only the Bool type has a layout registered, mapped to the coil row.
     */
    init {
        // 线圈
        addItemType(DataTypeModel.Bool.ordinal, R.layout.item_register_coil)

    }

    override fun convert(helper: RegDBViewHolder, item: RegDataModel) {
        val binding = helper.binding
        // 添加点击事件监听
        helper.addOnClickListener(R.id.item_regset_iv)
        // The variable name must match the row layout: regcoil for Bool rows, regread for the
        // rest.
        if (helper.itemViewType == DataTypeModel.Bool.ordinal) {
            binding.setVariable(BR.regcoil, item)
        } else {
            binding.setVariable(BR.regread, item)
        }
    }


    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if(binding != null) {
            val view = binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        }
        return super.getItemView(layoutResId, parent)
    }

    /**
     * Reads the binding that getItemView stored under the same tag id.
     */
    class RegDBViewHolder(view: View): BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }
}
