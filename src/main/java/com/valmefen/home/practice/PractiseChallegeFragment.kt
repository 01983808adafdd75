/*
 * Fragment for challenge mode that only supplies its layout. Its arguments bundle is empty, and
 * createView, loadRemote and setConfig do nothing, so the setConfig call that PractiseActivity
 * makes on connection has no effect here.
 */
package com.valmefen.home.practice

import android.os.Bundle
import android.view.View

import com.valmefen.xiang.R
/**
 * <pre>
 * desc   : 挑战模式
 * </pre>
 *
 */
class PractiseChallegeFragment : BasePractiseFragment() {

    companion object {
        fun newInstance(): PractiseChallegeFragment {
            val args = Bundle()
            val fragment = PractiseChallegeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentViewRes(): Int = R.layout.fragment_practise_challege

    override fun isDarkFront(): Boolean = false

    override fun createView(view: View, savedInstanceState: Bundle?) {

    }


    override fun loadRemote() {
    }

    override fun setConfig() {
    }
}
