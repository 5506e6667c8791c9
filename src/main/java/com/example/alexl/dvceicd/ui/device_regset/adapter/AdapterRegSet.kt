/*
 * Displays a list of RegDataModel items with data-binding layouts. `init` maps view types to
 * layouts, `getItemView` inflates each row through DataBindingUtil and stores the binding on the
 * row's tag, and `convert` reads that binding back through RegSetViewHolder to pass the item to
 * the layout. The tag key must be the same in `getItemView` and `RegSetViewHolder.binding`, or the
 * cast fails.
 */
package com.example.alexl.dvceicd.ui.device_regset.adapter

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

/**
 * Each item's view type is its DataTypeModel ordinal; Bool and every numeric type share the value
 * layout and Enum gets its own.
 */
class AdapterRegSet(data: MutableList<RegDataModel>) : BaseMultiItemQuickAdapter<RegDataModel, AdapterRegSet.RegSetViewHolder>(data){
    class RegSetViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Reads the binding that `getItemView` stored under the data-binding tag key; if that tag
         * is absent, the cast to ViewDataBinding throws.
         */
        val binding: ViewDataBinding
          get() = (itemView.getTag(R.id.BaseQuickAdapter_databinding_support)) as ViewDataBinding
     }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId,
                parent, false)
        // DataBindingUtil.inflate returns null for a layout without a data-binding root, and then
        // the base adapter inflates the row instead.
        if (binding != null) {
            val view = binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        }
        return super.getItemView(layoutResId, parent)
     }

    init {
        addItemType(DataTypeModel.Bool.ordinal,R.layout.item_regset_value)
        addItemType(DataTypeModel.Int16.ordinal,R.layout.item_regset_value)
        addItemType(DataTypeModel.UInt16.ordinal,R.layout.item_regset_value)
        addItemType(DataTypeModel.Int32.ordinal,R.layout.item_regset_value)
        addItemType(DataTypeModel.UInt32.ordinal,R.layout.item_regset_value)
        addItemType(DataTypeModel.UInt64.ordinal,R.layout.item_regset_value)
        addItemType(DataTypeModel.Float32.ordinal,R.layout.item_regset_value)
        addItemType(DataTypeModel.Float64.ordinal,R.layout.item_regset_value)
        addItemType(DataTypeModel.Enum.ordinal,R.layout.item_regset_enum)

    }

    override fun convert(helper: RegSetViewHolder, item: RegDataModel) {
        val binding: ViewDataBinding =  helper.binding
        // generated data binding variable ids for the enum and value layouts
        when(helper.itemViewType){
            // Bool and the else branch both bind to `regvalue`, so every non-Enum type uses the
            // value variable, including any type later added to DataTypeModel.
            DataTypeModel.Bool.ordinal -> binding.setVariable(BR.regvalue,item)
            DataTypeModel.Enum.ordinal ->{ binding.setVariable(BR.regenum,item) }
            else -> binding.setVariable(BR.regvalue,item)
        }
    }

}
