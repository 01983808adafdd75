/*
 * Edits the stored repetition count in a full-width, centred dialog. The edit field is prefilled
 * from PrefsStore. Confirm rejects an empty or non-positive value with a toast, saves a changed
 * value and closes. Every dismissal then reports through onDialogDismiss whether the text still
 * matches the stored target.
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
 * defaultCount is only the fallback for a missing preference; it is not what the field starts with
 * when a value is stored.
 */
class SetCountDialog(activity: Activity, private val defaultCount: Int = 500) : ILXDialog {

    private val dialog = Dialog(activity)

    // Called with true when the entered count equals the stored one
    var onDialogDismiss: ((unchanged: Boolean) -> Unit)? = null

    init {
        dialog.setContentView(R.layout.dialog_edit_count)
        // The window is stretched to full width, and its background is made transparent so that
        // only the layout's own shape shows.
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
        // target is captured once here. Both the confirm check and the dismiss comparison use this
        // snapshot.
        val target = PrefsStore.getInstance().getInt("practise_save_count_target", defaultCount)
        dialog.findViewById<EditText>(ViewIds.et_practise_count).setText(target.toString())
        dialog.findViewById<TextView>(ViewIds.confirm).setOnClickListener {
            val countEdit = dialog.findViewById<EditText>(ViewIds.et_practise_count)
            val newCount = countEdit.text.toString()
            // The dialog stays open on rejection, so the user can correct the value.
            if (newCount.isEmpty() || newCount.toInt() <= 0) {
                toast("个数不能设置为0")
                return@setOnClickListener
            }
            // Writes only when the text differs from the stored value. Re-confirming 500 leaves
            // the preference untouched.
            if (newCount != target.toString() && newCount.isNotEmpty()) {
                PrefsStore.getInstance().putValue("practise_save_count_target", newCount.toInt())
            }
            dialog.dismiss()
        }
        // Fires on every way the dialog closes. The field is re-parsed and any unparseable text
        // falls back to target. For example, stored 500 and text "600" gives false, so the
        // fragment pushes the new value.
        dialog.setOnDismissListener {
            val newValue = dialog.findViewById<EditText>(ViewIds.et_practise_count).text.toString().toIntOrNull() ?: target
            val result = newValue == target
            onDialogDismiss?.invoke(result)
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
