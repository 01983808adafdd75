/*
 * Checks how an expired session is handled. A stale token is put in both the preferences and
 * AppSession, and a user-info call is made through subscribeMap with an empty success handler. The
 * reply must show the expiry toast, clear the stored token to "" and start the login activity. The
 * wait accepts any toast, and the exact text is asserted afterwards.
 */
package com.valmefen.login

import app.core.AppSession
import app.store.PrefsStore
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.login.login.LoginActivity
import com.valmefen.xiang.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SessionExpiryTest : AppTest() {

    @Test
    fun aCallAnsweredWithSessionExpiredReturnsToTheLoginScreen() {
        PrefsStore.getInstance().putValue("token", "no-longer-valid")
        AppSession.token = "no-longer-valid"

        NetWork.instance.getService(UserService::class.java).getUserInfo().subscribeMap({})
        waitUntil("the reply") { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("login expired, please log in again", ShadowToast.getTextOfLatestToast())
        assertEquals("", PrefsStore.getInstance().getString("token", ""))
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
