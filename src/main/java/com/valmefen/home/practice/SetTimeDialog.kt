/*
 * Edits the stored duration as separate minute and second fields in a full-width, centred dialog.
 * The fields are prefilled by splitting the stored seconds. Confirm recombines them into total
 * seconds, rejects a total of zero with a toast, saves the total, notifies onDialogDismiss and
 * closes. Cancel just closes.
 */
package com.valmefen.home.practice

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.store.PrefsStore
import com.valmefen.xiang.R
import app.resource.ViewIds
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.ILXDialog

/**
 * defaultTime is in seconds and is only used when the preference is missing.
 */
class SetTimeDialog(activity: Activity, private val defaultTime: Int = 500) : ILXDialog {

    private val TAG = "SetTimeDialog"

    private val dialog = Dialog(activity)

    // Called with true when the entered time equals the stored one
    var onDialogDismiss: ((unchanged: Boolean) -> Unit)? = null

    /**
     * Seconds per minute, used both to split the stored value and to recombine the fields.
     */
    private val MINUTE = 60

    init {
        dialog.setContentView(R.layout.dialog_edit_time)
        dialog.window?.run {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        showInfo()
    }


    private fun showInfo() {
        val target = PrefsStore.getInstance().getInt("practise_save_time_target", defaultTime)
        // For example, a stored 300 fills the fields with 5 and 0.
        val minute = target / MINUTE
        val second = target % MINUTE
        dialog.findViewById<EditText>(ViewIds.et_time_minute).setText(minute.toString())
        dialog.findViewById<EditText>(ViewIds.et_time_second).setText(second.toString())

        dialog.findViewById<TextView>(ViewIds.confirm).setOnClickListener {
            // Empty fields count as zero. Minutes 2 with seconds 30 gives 150; a blank minute
            // field with 45 seconds gives 45.
            var newCount = 0
            val newMinute = dialog.findViewById<EditText>(ViewIds.et_time_minute)
            if (newMinute.text.isNotEmpty()) {
                newCount = newMinute.text.toString().toInt() * MINUTE
            }
            val newSecondEdit = dialog.findViewById<EditText>(ViewIds.et_time_second)
            if (newSecondEdit.text.isNotEmpty()) {
                newCount += newSecondEdit.text.toString().toInt()
            }
            // Only a zero total is refused, and the dialog then stays open.
            if (newCount != 0) {
                PrefsStore.getInstance().putValue("practise_save_time_target", newCount)
                // The preference is written even when unchanged. The flag compares against the
                // snapshot taken when the dialog opened, and the callback runs before dismiss.
                onDialogDismiss?.invoke(newCount == target)
                dialog.dismiss()
            } else {
                toast("时间必须设置")
            }
        }

        // Cancel closes without calling onDialogDismiss, so the owner is never told about it.
        dialog.findViewById<TextView>(ViewIds.cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun show() {
        dialog.show()
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun isShowing(): Boolean {
        return dialog.isShowing
    }
}
