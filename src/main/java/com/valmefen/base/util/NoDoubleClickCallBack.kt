/*
 * Receives the clicked view from NoDoubleClickListener once a click passes its one-second repeat
 * filter.
 */
package com.valmefen.base.util

import android.view.View

/**
 * 点击事件
 */
interface NoDoubleClickCallBack {
    fun onClick(view: View)
}
