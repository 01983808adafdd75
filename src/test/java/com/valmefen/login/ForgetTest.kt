/*
 * Drives the forgotten-password screen end to end against the test server. forgetScreen reaches
 * the screen from the login page and requests a texted code. Each test then submits a code and a
 * new password and checks the result in the UI and through direct sign-in calls. signIn skips the
 * UI: it calls the user service and blocks for the reply's status, so the stored password can be
 * checked apart from the screen.
 */
package com.valmefen.login

import android.app.Activity
import android.view.View
import app.core.AppSession
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.login.forget.ForgetActivity
import com.valmefen.xiang.AppTest
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ForgetTest : AppTest() {

    /**
     * Returns the screen with a code already sent. The wait for "59 s" shows the countdown has
     * started. The last outbox entry must have type 2, where registration expects 1. The code
     * button must stay unclickable while the countdown runs. Callers read the code back with
     * server.lastCode.
     */
    private fun forgetScreen(phone: String): Activity {
        agreed()
        launch().click(R.id.tv_forget_psd)
        val forget = open(nextStarted()!!)
        assertTrue(forget is ForgetActivity)
        forget.type(R.id.et_input_phone, phone)
        forget.click(R.id.tv_get_vcode)
        waitUntil("the code") { forget.text(R.id.tv_get_vcode) == "59 s" }
        assertEquals(2, server.outbox().last().type())
        assertFalse(forget.findViewById<View>(R.id.tv_get_vcode).isClickable)
        return forget
    }

    private fun signIn(phone: String, password: String) =
        NetWork.instance.getService(UserService::class.java).login(mapOf("phone" to phone, "password" to password)).blockingFirst().status

    @Test
    fun resettingWithTheTextedCodeSignsInWithTheNewPassword() {
        account("13700000001", "oldpass")
        val forget = forgetScreen("13700000001")

        forget.type(R.id.et_register_vcode, server.lastCode("13700000001"))
        forget.type(R.id.et_input_psd, "newpw1")
        forget.click(R.id.tv_btn_confirm)

        assertSignedIn(forget, R.string.reset_success)
        // After the reset the new password gets status 10000 and the old one 40003, so the change
        // reached the server and replaced the old password.
        assertEquals(10000L, signIn("13700000001", "newpw1"))
        assertEquals(40003L, signIn("13700000001", "oldpass"))
    }

    @Test
    fun aWrongCodeKeepsThePasswordAndLetsTheUserTryAgain() {
        account("13700000002", "oldpass")
        val forget = forgetScreen("13700000002")
        val code = server.lastCode("13700000002")

        // Picks a code that cannot match the texted one: "111111" if the server happened to send
        // "000000", otherwise "000000".
        forget.type(R.id.et_register_vcode, if (code == "000000") "111111" else "000000")
        forget.type(R.id.et_input_psd, "newpw2")
        forget.click(R.id.tv_btn_confirm)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "wrong or expired verification code" }

        // The refusal must leave no session token and make the confirm button clickable again for
        // another try. The original password must still sign in.
        assertNull(AppSession.token)
        assertTrue(forget.findViewById<View>(R.id.tv_btn_confirm).isClickable)
        assertEquals(10000L, signIn("13700000002", "oldpass"))
    }
}
