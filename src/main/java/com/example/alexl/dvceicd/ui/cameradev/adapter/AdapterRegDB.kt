/*
 * Lists register entries in a RecyclerView and picks each row's layout from the item's data type:
 * Bool rows use the coil layout, Enum rows the enum layout, and the seven numeric types share the
 * read layout. getItemView inflates every row as a data-binding layout and tags the root view with
 * its binding. RegDBViewHolder.binding reads that tag back, so convert can hand the item to the
 * variable that layout declares.
 */
package com.example.alexl.dvceicd.ui.cameradev.adapter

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

class AdapterRegDB (data: MutableList<RegDataModel>)
    : BaseMultiItemQuickAdapter<RegDataModel, AdapterRegDB.RegDBViewHolder>(data) {

    /**
     * Keys are DataTypeModel ordinals, the same values convert switches on, so both sides stay
     * consistent if the enum constants are reordered.
     */
    init {
        addItemType(DataTypeModel.Bool.ordinal, R.layout.item_register_coil)
        addItemType(DataTypeModel.Int16.ordinal, R.layout.item_register_read)
        addItemType(DataTypeModel.UInt16.ordinal, R.layout.item_register_read)
        addItemType(DataTypeModel.Int32.ordinal, R.layout.item_register_read)
        addItemType(DataTypeModel.UInt32.ordinal, R.layout.item_register_read)
        addItemType(DataTypeModel.UInt64.ordinal, R.layout.item_register_read)
        addItemType(DataTypeModel.Float32.ordinal, R.layout.item_register_read)
        addItemType(DataTypeModel.Float64.ordinal, R.layout.item_register_read)
        addItemType(DataTypeModel.Enum.ordinal, R.layout.item_register_enum)
    }

    override fun convert(helper: RegDBViewHolder, item: RegDataModel) {
        val binding = helper.binding
        helper.addOnClickListener(R.id.item_regset_iv)
        // data-binding variable ids of the coil, enum and register layouts
        when (helper.itemViewType) {
            DataTypeModel.Bool.ordinal -> {
                binding.setVariable(BR.regcoil, item)
            }
            DataTypeModel.Enum.ordinal -> {
                binding.setVariable(BR.enums, item)
            }
            else -> {
                binding.setVariable(BR.regread, item)
            }
        }
    }
    
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)

        if (binding != null) {
            binding.root.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return binding.root
        }
        return super.getItemView(layoutResId, parent);
    }

    class RegDBViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }
}
