/*
 * Base activity that creates its presenter before super.onCreate runs and registers it as a
 * lifecycle observer, so the presenter receives the activity's lifecycle events.
 */
package com.valmefen.base.mvp

import android.os.Bundle

import com.valmefen.base.base.BaseActivity

abstract class IViewActivity <P : IPresenter> : BaseActivity(),IView{
    var mPresenter:P? = null

    override fun back() {
        super.back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mPresenter = createPresenter()
        lifecycle.addObserver(mPresenter!!)
        super.onCreate(savedInstanceState)
    }


    abstract fun createPresenter():P

}
