/*
 * Covers registration reached from the login screen. registerScreen opens the register activity
 * and checks its type. askForCode requests a texted code, waits for the countdown to start and
 * returns the code the test server recorded for that phone. Tests then submit the form with that
 * code, let the countdown run out on the main looper, or check local validation before a server
 * refusal.
 */
package com.valmefen.login

import android.app.Activity
import android.os.Looper
import app.core.AppSession
import com.valmefen.login.register.RegisterActivity
import com.valmefen.xiang.AppTest
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class RegisterTest : AppTest() {

    private fun registerScreen(): Activity {
        agreed()
        launch().click(R.id.tv_check_login_register)
        return open(nextStarted()!!).also { assertTrue(it is RegisterActivity) }
    }

    /**
     * Written as an Activity extension, so type, click and text act on whichever screen it is
     * called on. The "59 s" wait shows the request was accepted before lastCode is read.
     */
    private fun Activity.askForCode(phone: String): String {
        type(R.id.et_input_phone, phone)
        click(R.id.tv_get_vcode)
        waitUntil("the code") { text(R.id.tv_get_vcode) == "59 s" }
        return server.lastCode(phone)
    }

    @Test
    fun registeringWithTheTextedCodeSignsTheNewAccountIn() {
        val register = registerScreen()

        val code = register.askForCode("13900000001")
        // Registration sends a message of type 1, where the forgotten-password flow sends type 2.
        assertEquals(1, server.outbox().last().type())
        register.type(R.id.et_register_vcode, code)
        register.type(R.id.et_input_psd, "abc123")
        register.click(R.id.tv_btn_confirm)

        assertSignedIn(register, R.string.register_success)
    }

    @Test
    fun theCodeButtonCountsDownSixtySecondsBeforeItCanBeTappedAgain() {
        val register = registerScreen()
        register.askForCode("13900000002")
        assertFalse(register.findViewById<android.view.View>(R.id.tv_get_vcode).isClickable)

        // Idling the main looper 30 s moves the countdown from 59 to about 29. Either 29 or 30 is
        // accepted, depending on how the ticks line up with the idle window. Another 30 s ends the
        // countdown, restoring the original label and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(register.text(R.id.tv_get_vcode).matches(Regex("(29|30) s")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

        assertEquals(register.getString(R.string.tv_get_vcode), register.text(R.id.tv_get_vcode))
        assertTrue(register.findViewById<android.view.View>(R.id.tv_get_vcode).isClickable)
    }

    @Test
    fun registeringChecksTheFormThenShowsTheServersMessageForAWrongCode() {
        val register = registerScreen()
        val code = register.askForCode("13900000003")

        // The code has been requested but not typed. A 5-character password first fails the length
        // check, then a 6-character one fails on the empty code, and neither reaches the server.
        register.type(R.id.et_input_psd, "abc12")
        register.click(R.id.tv_btn_confirm)
        assertEquals(register.getString(R.string.login_pass_min_6_words), ShadowToast.getTextOfLatestToast())
        register.type(R.id.et_input_psd, "abc123")
        register.click(R.id.tv_btn_confirm)
        assertEquals(register.getString(R.string.login_vcode_must_not_null), ShadowToast.getTextOfLatestToast())

        // The code is chosen so it cannot match: "111111" if the real code is "000000", else
        // "000000". The server's refusal must leave no token and keep the confirm button usable.
        register.type(R.id.et_register_vcode, if (code == "000000") "111111" else "000000")
        register.click(R.id.tv_btn_confirm)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "wrong or expired verification code" }

        assertNull(AppSession.token)
        assertTrue(register.findViewById<android.view.View>(R.id.tv_btn_confirm).isClickable)
    }
}
