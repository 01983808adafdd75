/*
 * Account and security screen, registered with the router under /mine/AccountSafeActivity, so
 * startActivity opens it through jump by that path. It only wires the back, change-password and
 * change-phone taps.
 */
package com.valmefen.mine.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.valmefen.xiang.R
import app.resource.fallback.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.util.jump

/**
 * 帐号与安全页面
 */
@Route(path = "/mine/AccountSafeActivity")
class AccountSafeActivity : BaseActivity() {
    companion object {
        fun startActivity() {
            // This path must equal the @Route path above, or the router finds no target.
            jump("/mine/AccountSafeActivity")
        }
    }

    override fun getContentViewRes(): Int {
        return R.layout.activity_account_safe
    }

    override fun setListener() {
        super.setListener()

        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            back()
        }

        findViewById<View>(ViewIds.v_bg_change_pass).setOnClickListener {
            ChangePasswordActivity.launch(this)
        }

        findViewById<View>(ViewIds.v_bg_change_phone).setOnClickListener {
            ChangePhoneActivity.launchOld(this)
        }
    }

    override fun createView(savedInstanceState: Bundle?) {

    }

    override fun loadRemote() {

    }
}
