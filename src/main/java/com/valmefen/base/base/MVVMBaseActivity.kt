package com.valmefen.base.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * For screens built with data binding: the subclass sets its own content view in initView, then
 * initVMListener wires its view model and clicks.
 */
abstract class MVVMBaseActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * No content view is set here; initView must set one before initVMListener wires the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initVMListener()
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun initVMListener() {
    }

    override fun onClick(v: View?) {
    }

    open fun back() {
        finish()
    }
}
