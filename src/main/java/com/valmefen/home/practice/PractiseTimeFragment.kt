/*
 * Shows a stored duration target in seconds as minutes and seconds, and lets the user edit it
 * through SetTimeDialog. The value lives in PrefsStore under "practise_save_time_target" and
 * defaults to 300. When the dialog reports a changed value, setConfig sends it to the selected
 * device as type 1 with "num" set to the seconds. showTime then redraws the label from the same
 * preference.
 */
package com.valmefen.home.practice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.store.PrefsStore
import com.valmefen.xiang.R
import app.resource.ViewIds
import com.valmefen.base.network.getBlueCmd
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.widget.DinTextView

class PractiseTimeFragment : BasePractiseFragment() {

    /**
     * Fallback duration in seconds, which is 5 minutes. It is also passed to SetTimeDialog as that
     * dialog's fallback.
     */
    private val defaultSecond = 300
    private val MINUTE = 60

    private var mDialog: SetTimeDialog? = null

    companion object {
        fun newInstance(): PractiseTimeFragment {
            val args = Bundle()
            val fragment = PractiseTimeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createView(view: View, savedInstanceState: Bundle?) {
        // This placeholder is overwritten straight away by showTime.
        requireView().findViewById<DinTextView>(ViewIds.tv_practise_count).setText("0'0\"")
        showTime()
    }

    override fun getContentViewRes(): Int {
        return R.layout.fragment_practise_time
    }

    override fun setConfig() {
        val target = PrefsStore.getInstance().getInt("practise_save_time_target", defaultSecond)

        val params = mutableMapOf<String, Any>()
        // Only sent when a selected device has a non-null sn and the fragment is attached to an
        // activity.
        LiveDataKey.selectDevice.value?.sn?.let {
            params["sn"] = it
            params["sign"] = "a"
            params["unit"] = 3
            params["type"] = 1
            params["num"] = target
            activity?.let {
                getBlueCmd(params)
            }
        }
    }

    private fun showTime() {
        val target = PrefsStore.getInstance().getInt("practise_save_time_target", defaultSecond)
        // For example, 300 becomes 5'0" and 125 becomes 2'5". Seconds are not zero-padded.
        val minute = target / MINUTE
        val second = target % MINUTE
        requireView().findViewById<DinTextView>(ViewIds.tv_practise_count).setText("${minute}'${second}\"")
    }

    override fun setListener() {
        requireView().findViewById<TextView>(ViewIds.tv_edit).setOnClickListener {
            activity?.let {
                // Any dialog still showing is closed before a new one replaces the reference.
                mDialog?.run {
                    if (this.isShowing()) {
                        dismiss()
                    }
                }
                mDialog = SetTimeDialog(it, defaultSecond)
                // SetTimeDialog calls this from its confirm button after saving the preference, so
                // setConfig sees the new value. Cancelling closes the dialog without calling it,
                // which leaves both device and label untouched.
                mDialog?.onDialogDismiss = { unchanged ->
                    if (!unchanged) {
                        setConfig()
                    }
                    showTime()
                }
                mDialog?.show()
            }
        }
    }

    override fun loadRemote() {

    }

    override fun isDarkFront(): Boolean {
        return false
    }
}
