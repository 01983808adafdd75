/*
 * Initializes BluetoothUtil in loadRemote. In createView it routes to the login screen when
 * AppSession.token is null or empty, otherwise to the main screen, then calls back().
 */
package com.valmefen.xiang

import android.os.Bundle
import android.text.TextUtils
import app.core.AppSession
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.util.jump
import com.valmefen.bt.BluetoothUtil

class SplashActivity : BaseActivity() {
    override fun loadRemote() {
        BluetoothUtil.getInstance().init(this)
    }
    override fun createView(savedInstanceState: Bundle?) {
        if (TextUtils.isEmpty(AppSession.token)) {
            jump("/login/LoginActivity")
        } else {
            jump("/main/MainActivity")
        }
        back()

    }

}
