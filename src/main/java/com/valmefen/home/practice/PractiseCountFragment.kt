/*
 * Shows a stored repetition-count target and lets the user edit it through SetCountDialog, then
 * sends it to the selected device. The target lives in PrefsStore under
 * "practise_save_count_target" and defaults to 500. The dialog writes that key, and showCount and
 * setConfig read it back. When the dialog closes, its callback runs setConfig only if the value
 * changed, and always refreshes the display. That works because the dialog has already saved the
 * new value by the time the callback fires.
 */
package com.valmefen.home.practice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.store.PrefsStore
import com.valmefen.xiang.R
import app.resource.ViewIds
import com.valmefen.base.network.getBlueCmd
import com.valmefen.base.util.ILXDialog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.widget.DinTextView

class PractiseCountFragment : BasePractiseFragment() {

    /**
     * Fallback target used whenever the preference has never been written.
     */
    private val defaultCount = 500
    /**
     * Holds the dialog that is currently open so that a second tap can close it before a new one
     * replaces it.
     */
    private var dialog: ILXDialog? = null

    companion object {
        fun newInstance(): PractiseCountFragment {
            val args = Bundle()
            val fragment = PractiseCountFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createView(view: View, savedInstanceState: Bundle?) {
        showCount()
    }

    override fun getContentViewRes(): Int {
        return R.layout.fragment_practise_count
    }

    override fun setConfig() {
        // The target is read fresh from preferences, so this always sends the value the dialog
        // last saved.
        val target = PrefsStore.getInstance().getInt("practise_save_count_target", defaultCount)
        val params = mutableMapOf<String, Any>()
        // Nothing is sent unless a device is selected and has a non-null sn; otherwise the call
        // silently does nothing.
        LiveDataKey.selectDevice.value?.sn?.let {
            params["sn"] = it
            params["sign"] = "a"
            params["unit"] = 3
            params["type"] = 0
            params["num"] = target
            // The command is only issued while the fragment is attached to an activity.
            activity?.let {
                getBlueCmd(params)
            }
        }
    }

    private fun showCount() {
        val target = PrefsStore.getInstance().getInt("practise_save_count_target", defaultCount)
        requireView().findViewById<DinTextView>(ViewIds.tv_practise_count).setText(target.toString())
    }

    override fun loadRemote() {

    }

    override fun setListener() {
        super.setListener()
        requireView().findViewById<TextView>(ViewIds.tv_edit).setOnClickListener {
            // A previous dialog that is still on screen is closed first, so two dialogs never
            // stack up.
            dialog?.run {
                if (this.isShowing()) {
                    dismiss()
                }
            }
            activity?.let {
                val target = PrefsStore.getInstance().getInt("practise_save_count_target", defaultCount)
                dialog = SetCountDialog(it, target).apply {
                    // If unchanged is false, the new target is pushed to the device. The label is
                    // redrawn in either case.
                    onDialogDismiss = { unchanged ->
                        if (!unchanged) {
                            setConfig()
                        }
                        showCount()
                    }
                }
                dialog?.show()
            }
        }
    }

    override fun isDarkFront(): Boolean {
        return false
    }

}
