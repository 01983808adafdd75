package com.valmefen.base.util

import android.view.View
import java.util.LinkedHashMap

class NoDoubleClickListener : View.OnClickListener {
    private var listener: NoDoubleClickCallBack? = null
    private val viewMap: MutableMap<Int, Long> = LinkedHashMap()
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // The view is looked up by its hashCode: a second click on it within a second of the last
        // one it let through is dropped.
        val viewHashCode = v.hashCode()
        val now = System.currentTimeMillis()
        if (now - (viewMap[viewHashCode] ?: 0L) >= 1000L) {
            viewMap[viewHashCode] = now
            listener?.onClick(v)
        }
    }

    /**
     * Any object that does not implement NoDoubleClickCallBack is silently ignored.
     */
    fun setOnClickListener(callBack: Any) {
        if (callBack is NoDoubleClickCallBack) {
            this.listener = callBack
        }
    }
}
