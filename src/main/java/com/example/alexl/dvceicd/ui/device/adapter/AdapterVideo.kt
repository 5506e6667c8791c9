/*
 * Binds video entries into RecyclerView rows through data binding. Each row is inflated from the
 * constructor's layout with its binding tagged on the root view, and CameraViewHolder.binding
 * reads the tag back. convert sets the video item and routes taps on item_came_iv to the adapter's
 * child-click listener.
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
import com.example.alexl.dvceicd.ui.camera.adapter.VideoModel

class AdapterVideo (layout: Int, data: MutableList<VideoModel>?)
    : BaseQuickAdapter<VideoModel, AdapterVideo.CameraViewHolder>(layout, data) {


    override fun convert(helper: CameraViewHolder, item: VideoModel?) {
        val binding = helper.binding
        helper.addOnClickListener(R.id.item_came_iv)
        // data-binding variable id of the video item
        binding.setVariable(BR.video, item)
        // Forces the binding to run now, so a recycled row shows this video rather than the
        // previous one until the next frame.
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

    class CameraViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

}
