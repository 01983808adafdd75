/*
 * Wraps a full-width, transparent-background Dialog that reports the user's choice after a search
 * finds nothing. The constructor builds the dialog and wires both buttons to the handleEvent
 * callback: tv_cancel passes false and tv_search_again passes true. Every public method first
 * checks whether the owning activity is destroyed. If it is, show and dismiss do nothing and
 * isShowing returns false.
 */
package com.valmefen.bind.search

import com.valmefen.xiang.R
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.TextView

import com.valmefen.base.util.ILXDialog

class SearchNoResultDialog(val activity: Activity) : ILXDialog {

    /**
     * Although declared lazy, the dialog is created right away, because the init block uses it.
     */
    private val dialog: Dialog by lazy {
        Dialog(activity)
    }

    init {
        dialog.setContentView(R.layout.dialog_search_no_result)
        val window = dialog.window
        window?.let { win ->
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Widens the window to MATCH_PARENT; the attributes must be set back on the window to
            // take effect.
            val lp = win.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            win.attributes = lp

        }
        showInfo()

    }

    // Called with true to search again, false to cancel
    private var handleEvent: ((searchAgain: Boolean) -> Unit)? = null
    fun getHandleEvent(): ((searchAgain: Boolean) -> Unit)? = handleEvent

    fun setHandleEvent(handleEvent: ((searchAgain: Boolean) -> Unit)?) {
        this.handleEvent = handleEvent
    }

    private fun showInfo() {
        // If the activity is already destroyed, the buttons stay unwired and later clicks do
        // nothing.
        if (activity.isDestroyed) return
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // The callback is read at click time, so a handler set after construction is still
            // used. With a null handler, clicks do nothing.
            getHandleEvent()?.invoke(false)
        }
        dialog.findViewById<TextView>(R.id.tv_search_again).setOnClickListener {
            getHandleEvent()?.invoke(true)
        }
    }

    override fun show() {
        if (activity.isDestroyed) return
        dialog.show()
    }

    override fun dismiss() {
        if (activity.isDestroyed) return
        dialog.dismiss();
    }

    override fun isShowing(): Boolean {
        if (activity.isDestroyed) return false
        return dialog.isShowing
    }
}
