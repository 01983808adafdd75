/*
 * Abstract base for practice fragments; PractiseActivity calls setConfig once the device reports
 * connected.
 */
package com.valmefen.home.practice

import com.valmefen.base.base.BaseFragment

/**
 * <pre>
 * desc   : 练习基类
 * </pre>
 *
 */
abstract class BasePractiseFragment : BaseFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract fun setConfig()

}
