package com.valmefen.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * For screens built with data binding: the subclass sets its own content view in initView, then
 * initVMListener wires its view model and clicks.
 */
abstract class MVVMBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initVMListener()
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun initVMListener() {
    }

    open fun back() {
        finish()
    }
}
