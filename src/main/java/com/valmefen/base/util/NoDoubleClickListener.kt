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
        // The view is looked up by its hashCode. viewMap is never filled here, so this check does
        // not pass and the callback is not invoked.
        val viewHashCode = v.hashCode()
        if (viewMap.containsKey(viewHashCode)) {
            listener?.onClick(v)
        }
    }

    /**
     * Any object that does not implement NoDoubleClickCallBack is silently ignored.
     */
    fun setOnClickListener(obj: Any) {
        if (obj is NoDoubleClickCallBack) {
            this.listener = obj
        }
    }
}
