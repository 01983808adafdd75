/*
 * Shows scanned BleDevice entries in a full-width dialog pinned to the bottom and reports which
 * one the user taps. The constructor styles the window and then wires the list, so the adapter
 * exists before notifyData adds anything. A row tap reaches onClick through the adapter's shared
 * listener and goes to deviceSelect, while the close icon dismisses the dialog and calls onStop.
 * show, dismiss and isShowing first check activity.isDestroyed and do nothing once the activity is
 * gone.
 */
package com.valmefen.bind.search

import com.valmefen.xiang.R
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.ILXDialog
import com.valmefen.bt.BleDevice

class SearchResultDialog(
    val activity: Activity,
    private val onStop: (() -> Unit)? = null
) : ILXDialog,
    View.OnClickListener {

    private val dialog = Dialog(activity)

    /**
     * Set by the caller and invoked with the tapped device; the dialog stays open after a pick.
     */
    var deviceSelect: ((BleDevice) -> Unit)? = null

    // Declared before init so the delegate exists when showInfo() runs
    private val adapter: SearchResultAdapter by lazy { SearchResultAdapter() }

    init {
        dialog.setContentView(R.layout.dialog_search_device_result)
        dialog.window?.let { dialogWindow ->
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val p = dialogWindow.attributes
            p.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = p
        }
        showInfo()
    }

    private fun showInfo() {
        if (activity.isDestroyed)
            return
        // Inside apply, this is the Dialog, so the listener must be given as
        // this@SearchResultDialog. Touches outside are ignored, so a stray tap does not close the
        // list.
        dialog.apply {
            setCanceledOnTouchOutside(false)
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.adapter = adapter
            adapter.listener = this@SearchResultDialog
            dialog.findViewById<View>(R.id.iv_search_close).setOnClickListener(this@SearchResultDialog)
            dialog.findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
                LinearLayoutManager(activity)
        }
    }

    override fun show() {
        if (activity.isDestroyed) {
            return
        }
        // Calling show twice is harmless; a dialog already on screen is left as it is.
        if (dialog.isShowing) {
            return
        }
        dialog.show()
    }

    override fun dismiss() {
        if (activity.isDestroyed) {
            return
        }
        dialog.dismiss()
    }

    override fun isShowing(): Boolean {
        // Reports false for a destroyed activity, whatever state the Dialog object is in.
        if (activity.isDestroyed) {
            return false
        }
        return dialog.isShowing
    }

    fun notifyData(bleDevice: BleDevice?) {
        if (bleDevice != null) {
            // The check and the append are posted to the UI thread together, so notifyData can be
            // called from a scan callback thread and a quick second report is not listed twice.
            activity.runOnUiThread {
                if (!adapter.datas.contains(bleDevice)) {
                    adapter.append(bleDevice)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.iv_search_close) {
                dismiss()
                onStop?.invoke()
                return
            }
            // Rows carry their device in the view tag, set by SearchResultHolder.showInfo; a view
            // with any other tag is ignored.
            if (v.tag is BleDevice) {
                val bleDevice = v.tag as BleDevice
                deviceSelect?.invoke(bleDevice)
                return
            }
        }
        return
    }

}
