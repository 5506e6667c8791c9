/*
 * Shows a list of VideoModel items as rows built with data binding. getItemView inflates each
 * row's binding and stores it as a tag on the row's root view. CameraViewHolder reads that tag
 * back. convert then sets the item on the binding and registers clicks on the delete and content
 * views.
 */
package com.example.alexl.dvceicd.ui.camera.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.alexl.dvceicd.BR
import com.example.alexl.dvceicd.R

class VideoAdapter constructor(layoutId:Int, data:MutableList<VideoModel>):
    BaseQuickAdapter<VideoModel, VideoAdapter.CameraViewHolder>(layoutId, data) {
    override fun convert(helper: CameraViewHolder, item: VideoModel?) {
        val binding  = helper.binding
        // These two child views report taps through the adapter's child-click listener, separate
        // from the row click.
        helper.addOnClickListener(R.id.item_came_delete)
        helper.addOnClickListener(R.id.content)
        // generated data binding id of the layout's video variable
        binding.setVariable(BR.camera,item)
        // Applies the new item right away, so a recycled row does not wait for the next frame to
        // update.
        binding.executePendingBindings()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)//绑定
        if (null != binding) {
            val view: View = binding.root;
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        }
        return super.getItemView(layoutResId, parent)
    }
    class CameraViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Reads the tag again on each access; a binding is there only when getItemView stored one.
         */
        val binding:ViewDataBinding get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }
}
