/*
 * First step of account deletion. The screen has no setup or remote loading of its own. It wires
 * two taps: one opens the user agreement in the in-app web page, and the other moves on to the
 * verification-code step.
 */
package com.valmefen.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.valmefen.xiang.R
import app.resource.fallback.ViewIds
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.h5.H5Activity

/**
 * 注销账号页面
 */
class AccountLogoutActivity : BaseActivity() {
    companion object {
        //跳转页面
        fun launch(context: Context) {
            val intent = Intent(context, AccountLogoutActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createView(savedInstanceState: Bundle?) {

    }

    override fun getContentViewRes(): Int = R.layout.activity_accountlogout

    override fun loadRemote() {

    }

    override fun setListener() {
        findViewById<TextView>(ViewIds.tv_agreement).setOnClickListener {
            // The page address and title are passed to H5Activity as the h5_url and h5_title
            // extras of the intent.
            startActivity(
                Intent(this, H5Activity::class.java)
                    .putExtra("h5_url", "https://www.app-portal.example/index.php/yhxy.html")
                    .putExtra("h5_title", "用户协议")
            )
        }

        findViewById<TextView>(ViewIds.btn_next) .setOnClickListener {
            AccountLogoutCodeActivity.launch(this)
        }
    }
}
