/*
 * Drives a practice mode that has no user-set target. It has no view setup of its own. Its
 * setConfig sends the selected device's sn with type 2 through getBlueCmd, and unlike the count
 * and time modes it adds no "num" entry.
 */
package com.valmefen.home.practice

import android.os.Bundle
import android.view.View
import com.valmefen.xiang.R
import com.valmefen.base.network.getBlueCmd
import com.valmefen.base.util.LiveDataKey

class PractiseSelftFragment : BasePractiseFragment() {

    companion object {
        fun newInstance(): PractiseSelftFragment {
            val args = Bundle()

            val fragment = PractiseSelftFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentViewRes(): Int {
        return R.layout.fragment_practise_self
    }

    override fun createView(view: View, savedInstanceState: Bundle?) {
    }

    override fun setConfig() {
        val params = mutableMapOf<String, Any>()
        // Runs only when a device with a non-null sn is selected; otherwise no command is built.
        LiveDataKey.selectDevice.value?.sn?.let {
            params["sn"] = it
            params["sign"] = "a"
            params["unit"] = 3
            params["type"] = 2
            // The command is skipped while the fragment is detached from an activity.
            activity?.let {
                getBlueCmd(params)
            }
        }
    }

    override fun loadRemote() {

    }

    override fun isDarkFront(): Boolean {
        return false
    }
}
