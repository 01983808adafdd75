/*
 * Account settings screen that only routes taps: to password change, to phone change, to logging
 * out through ExitAccountDialog, and to account deletion through AccountLogoutActivity.
 */
package com.valmefen.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import com.valmefen.xiang.R
import app.resource.fallback.ViewIds
import com.valmefen.base.base.BaseActivity
import com.valmefen.mine.dialog.ExitAccountDialog

/**
 * 账号设置页面
 */
class AccountSettingActivity : BaseActivity() {
    companion object {
        fun launch(pContext: Context?) {
            // With a null context, nothing is started.
            pContext?.startActivity(Intent(pContext, AccountSettingActivity::class.java))
        }
    }

    override fun createView(savedInstanceState: Bundle?) {

    }

    override fun getContentViewRes(): Int = R.layout.activity_setting_account

    override fun loadRemote() {

    }

    override fun setListener() {
        super.setListener()

        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            back()
        }

        findViewById<RelativeLayout>(ViewIds.rv_pass_change).setOnClickListener {
            ChangePasswordActivity.launch(this)
        }

        findViewById<RelativeLayout>(ViewIds.rv_change_phone_number).setOnClickListener {
            ChangePhoneActivity.launchOld(this)
        }

        findViewById<ImageView>(ViewIds.login_out).setOnClickListener {
            // Any dialog already held in mLxDialog is dismissed before a new one replaces it, so
            // repeated taps leave only one dialog showing.
            mLxDialog?.dismiss()
            mLxDialog = ExitAccountDialog(this)
            mLxDialog?.show()
        }

        //注销账号点击

        findViewById<RelativeLayout>(ViewIds.rv_logout).setOnClickListener {
            // The account is deleted later, after the code check in AccountLogoutCodeActivity;
            // this tap only opens the notice screen.
            AccountLogoutActivity.launch(this)
        }
    }
}
