package com.valmefen.xiang

import android.app.Application
import app.core.AppSession
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.util.LXRouterLog

class XiangApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Everything below reads the session context, so it is set first.
        AppSession.appContext = this
        AppSession.deviceKey = AppSession.getDeviceKey(this)
        AppSession.getToken()
        // The logger goes in before init, so the router's start-up messages already use it.
        ARouter.setLogger(LXRouterLog())
        ARouter.init(this)
    }
}
