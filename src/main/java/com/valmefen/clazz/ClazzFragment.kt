/*
 * Fragment on the IViewFragment base that inflates R.layout.fragment_class and creates a
 * ClazzPresenter. Its view setup, remote loading and destroy-view hooks add nothing to the base
 * behaviour.
 */
package com.valmefen.clazz

import android.os.Bundle
import android.view.View
import com.valmefen.xiang.R
import com.valmefen.base.mvp.IViewFragment

class ClazzFragment : IViewFragment<ClazzPresenter>(), ClazzContract.View {

    override fun getContentViewRes(): Int =  R.layout.fragment_class
    override fun createPresenter(): ClazzPresenter = ClazzPresenter()
    override fun createView(view: View, savedInstanceState: Bundle?) {

    }

    override fun loadRemote() {
    }

    companion object {

        /**
         * Sets an empty Bundle so the fragment's arguments are non-null.
         */
        fun newInstance(): ClazzFragment {
            val args = Bundle()
            val fragment = ClazzFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
