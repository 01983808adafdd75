/*
 * A bottom-anchored confirmation dialog for removing the sport target. The constructor builds and
 * styles a Dialog and wires its two buttons. show, dismiss and isShowing just forward to that
 * Dialog. Confirming sends a delete request, and in its callback closes the dialog and requests
 * the target days.
 */
package com.valmefen.home.target.set.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.valmefen.xiang.R
import app.resource.ViewIds
import com.valmefen.base.constants.SN
import com.valmefen.base.network.deleteTarget
import com.valmefen.base.network.getTargetDays
import com.valmefen.base.util.ILXDialog

class DeleteTargetDialog(private val activity: Activity) : ILXDialog {
    /**
     * Although this is lazy, the init block reads it at once, so the Dialog is created during
     * construction and needs a live Activity.
     */
    private val dialog by lazy { Dialog(activity) }
    init {
        dialog.setContentView(R.layout.dialog_delete_target)
        // Stretches the window to full width, pins it to the bottom and clears the default
        // background so that only the layout's own drawing shows.
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        showInfo()
    }
    private fun showInfo(){
        // One map holding sn and type 3 is built per dialog, and the delete request and the
        // follow-up days request both use it.
        val param = mutableMapOf<String, Any>()
        param["sn"] = SN
        param["type"] = 3
        dialog.findViewById<TextView>(ViewIds.tv_target_delete)
            .setOnClickListener {
                deleteTarget(param) {
                    dialog.dismiss()
                    getTargetDays(param)
                }
            }
        dialog.findViewById<TextView>(ViewIds.cancel)
            .setOnClickListener {
                dialog.dismiss()
            }
    }
    override fun dismiss() {
        dialog.dismiss()
    }

    override fun isShowing(): Boolean = dialog.isShowing
    override fun show() {
        dialog.show()
    }

}
