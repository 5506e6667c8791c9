/*
 * Binds a list of ShareUserModel items to data-binding rows for BaseQuickAdapter. getItemView
 * inflates each row through DataBindingUtil and stores the binding in the root view's tag. The
 * view holder reads it back from that tag, and convert sets the item on it and registers clicks on
 * the unbind button.
 */
package com.example.alexl.dvceicd.ui.sharelist

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.alexl.dvceicd.BR
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.ShareUserModel

class AdapterShareList(
    layout: Int,
    data: MutableList<ShareUserModel>
): BaseQuickAdapter<ShareUserModel, AdapterShareList.ShareUserViewHolder>(layout,data) {


    override fun convert(helper: ShareUserViewHolder, item: ShareUserModel?) {
        val binding:ViewDataBinding= helper.getBinding()
        // Taps on this button go to the adapter's child-click listener instead of the row click.
        helper.addOnClickListener(R.id.share_ubind_bt)
        // data binding variable id of the list item
        binding.setVariable(BR.shareuser,item)
        // Applies the new item at once, so a recycled row does not show the previous user until
        // the next frame.
        binding.executePendingBindings()
    }
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        // support DataBinding ItemView
        val binding:ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view:View
        if(binding != null){
            view=binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support,binding)
        }else{
            // A layout without a data-binding root makes inflate return null, so the base
            // adapter's plain view is used and no binding tag is set.
            view=super.getItemView(layoutResId, parent)
        }
        return view
    }

    class ShareUserViewHolder(view:View): BaseViewHolder(view) {
        fun getBinding():ViewDataBinding{
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }
    }
}
