/*
 * Gives every RecyclerView item the same padding on each side, so two neighbouring items end up
 * bottom plus top apart, e.g. 10 + 10 = 20 px.
 */
package com.example.alexl.dvceicd.tool

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 条目间距, 创建后用 setSpaces(left, right, top, bottom) 设置四边间距(px)
 */
class SpacesItemDecoration : RecyclerView.ItemDecoration() {
    private var left = 0
    private var right = 0
    private var top = 0
    private var bottom = 0

    fun setSpaces(left: Int, right: Int, top: Int, bottom: Int) {
        this.left = left
        this.right = right
        this.top = top
        this.bottom = bottom
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rect.set takes left, top, right, bottom, an order unlike setSpaces.
        outRect.set(left, top, right, bottom)
    }
}
