/*
 * Screen for the default practice settings, with its own action bar layout. createView and
 * loadRemote do nothing, and both the back and the confirm buttons end by calling back.
 */
package com.valmefen.home.practice

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.BaseActivity

import com.valmefen.xiang.R
import app.resource.ViewIds

/**
 * <pre>
 * desc   : 练习默认设置
 * </pre>
 *
 */
@Route(path = "/home/PracitiseDefaultSettingActivity")
class PracitiseDefaultSettingActivity : BaseActivity() {

    override fun getActionBarRes() = R.layout.action_bar_practise_defaut_set

    override fun getContentViewRes() = R.layout.activity_show_practise_default_setting

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(ViewIds.iv_back_action_bar).setOnClickListener {
            back()
        }
        findViewById<TextView>(ViewIds.tv_confirm_action_bar).setOnClickListener {
           onConfirm()
        }
    }

    override fun createView(savedInstanceState: Bundle?) {

    }

    override fun loadRemote() {

    }

    /**
     * Confirm applies nothing before closing, so it currently acts the same as the back button.
     */
    private fun onConfirm() {

        back()

    }
}
