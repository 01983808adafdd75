/*
 * Routed screen that only hands the activity_change_password layout to BaseActivity; its
 * createView and loadRemote overrides do nothing.
 */
package com.valmefen.login.password

import android.os.Bundle
import com.valmefen.xiang.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.BaseActivity

@Route(path = "/login/ChangePasswordActivity")
class ChangePasswordActivity : BaseActivity() {

    override fun getContentViewRes(): Int {
        return R.layout.activity_change_password
    }

    override fun createView(savedInstanceState: Bundle?) {
    }

    override fun loadRemote() {
    }
}
