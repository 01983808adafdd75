/*
 * Binding adapters for layout XML: graphHeight writes an integer straight into the view's layout
 * height, and android:visible maps true to VISIBLE and false to GONE.
 */
package com.valmefen.utils

import android.view.View
import androidx.databinding.BindingAdapter

object BindAdapter {

    @BindingAdapter("graphHeight")
    fun graphHeight(view: View, height: Int){
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
    /**
     * 动态展示，在xml中通过使用 android:visible="boolean"来动态改变展示效果
     */
    @BindingAdapter(value = ["android:visible"])
    fun visible(view: View, show: Boolean){
        view.visibility = if(show) View.VISIBLE else View.GONE
    }
}
