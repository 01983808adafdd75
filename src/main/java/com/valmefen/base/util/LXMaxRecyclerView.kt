/*
 * RecyclerView whose height is capped at maxHeight pixels by replacing the incoming height spec
 * with AT_MOST maxHeight, so 900 pixels of rows under a cap of 600 measure 600.
 */
package com.valmefen.base.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 限制最大高度的 RecyclerView
 */
class LXMaxRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * Left at 0, the cap measures the view at zero height.
     */
    var maxHeight = 0
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }
}
