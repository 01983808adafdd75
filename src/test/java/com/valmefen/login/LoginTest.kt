/*
 * Exercises the login screen: the first-run consent dialog and its links, signing in with good and
 * bad input, and the form's prefill and helper buttons. Tests start the login activity with
 * launch(), reach the consent dialog through ShadowDialog and read toasts through ShadowToast. The
 * "isFirst" preference records whether the dialog was accepted. Server replies are awaited with
 * waitUntil, while local field checks are asserted right after the click.
 */
package com.valmefen.login

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.core.AppSession
import app.store.PrefsStore
import com.valmefen.login.login.LoginActivity
import com.valmefen.xiang.AppTest
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class LoginTest : AppTest() {

    @Test
    fun firstRunPromptLinksOpenTheWebPagesAndAgreeingIsKept() {
        launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.dialog_tips_content)
        val text = content.text as Spanned
        // Sorting the spans by their start in the text pairs the earlier link with the first
        // expected page name. zip then stops after the shorter list, so each expected page is
        // checked against one link in text order.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        for ((link, page) in links.zip(listOf("yhxy.html", "yszc.html"))) {
            link.onClick(content)
            // Each link must start a web screen whose WebView has loaded the fixed base address
            // followed by that page name.
            val web = open(nextStarted()!!).findViewById<WebView>(R.id.h5_web_view)
            assertEquals("https://www.app-site.example/index.php/$page", shadowOf(web).lastLoadedUrl)
        }

        dialog.findViewById<View>(R.id.dialog_tips_agree).performClick()

        assertFalse(dialog.isShowing)
        // Agreeing stores 1 under "isFirst" and closes the dialog. A second login activity built
        // afterwards must show no new dialog, which is checked by the shown-dialog count staying
        // the same.
        assertEquals(1, PrefsStore.getInstance().getInt("isFirst", 0))
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun cancellingTheFirstRunPromptClosesTheApp() {
        val login = launch()

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tips_cancel).performClick()

        // Cancelling finishes the login activity and leaves "isFirst" at the default 0 that getInt
        // falls back to.
        assertTrue(login.isFinishing)
        assertEquals(0, PrefsStore.getInstance().getInt("isFirst", 0))
    }

    @Test
    fun signingInStoresTheTokenAndAsksForTheMainScreen() {
        account("13800000001", "secret1")
        agreed()
        val login = launch()

        login.type(R.id.et_input_phone, "13800000001")
        login.type(R.id.et_input_psd, "secret1")
        login.click(R.id.tv_btn_confirm)

        assertSignedIn(login, R.string.login_success)
    }

    @Test
    fun signingInChecksTheFieldsThenShowsTheServersMessage() {
        account("13800000002", "secret2")
        agreed()
        val login = launch()

        // Local checks run before any request. An empty phone and the 7-digit "1380000" both get
        // the phone message. The 5-character "12345" gets the six-character minimum message. Each
        // is asserted right after its click, with no wait.
        login.click(R.id.tv_btn_confirm)
        assertEquals(login.getString(R.string.please_input_right_phone), ShadowToast.getTextOfLatestToast())
        login.type(R.id.et_input_phone, "1380000")
        login.click(R.id.tv_btn_confirm)
        assertEquals(login.getString(R.string.please_input_right_phone), ShadowToast.getTextOfLatestToast())
        login.type(R.id.et_input_phone, "13800000002")
        login.type(R.id.et_input_psd, "12345")
        login.click(R.id.tv_btn_confirm)
        assertEquals(login.getString(R.string.login_pass_min_6_words), ShadowToast.getTextOfLatestToast())

        // Only a well-formed form reaches the server, whose refusal text appears as a toast.
        // Afterwards there is no token, the activity stays open and the confirm button is
        // clickable again.
        login.type(R.id.et_input_psd, "secret-wrong")
        login.click(R.id.tv_btn_confirm)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "wrong phone number or password" }

        assertNull(AppSession.token)
        assertFalse(login.isFinishing)
        assertTrue(login.findViewById<View>(R.id.tv_btn_confirm).isClickable)
    }

    @Test
    fun theSavedPhoneAndAvatarPrefillTheFormAndItsButtonsWork() {
        agreed()
        // Writes an 8x8 PNG into the cache directory, then stores its file URI under "headimg" and
        // a phone under "account". Launching must then fill the phone field and load the avatar
        // into head_img as a BitmapDrawable.
        val avatar = File(app.cacheDir, "avatar.png")
        avatar.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        PrefsStore.getInstance().putValue("account", "13800000003")
        PrefsStore.getInstance().putValue("headimg", Uri.fromFile(avatar).toString())

        val login = launch()

        assertEquals("13800000003", login.text(R.id.et_input_phone))
        waitUntil("the avatar") { login.findViewById<ImageView>(R.id.head_img).drawable is BitmapDrawable }
        login.type(R.id.et_input_phone, "13800000004")
        // The clear icon appears once the phone field has text and goes INVISIBLE again after the
        // field is cleared.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.iv_clear_phone).visibility)
        login.click(R.id.iv_clear_phone)
        assertEquals("", login.text(R.id.et_input_phone))
        assertEquals(View.INVISIBLE, login.findViewById<View>(R.id.iv_clear_phone).visibility)

        val password = login.findViewById<EditText>(R.id.et_input_psd)
        password.setText("secret3")
        // After setText, the first tap on the show/hide icon leaves the password masked and the
        // second tap unmasks it. The clear icon then empties the field.
        login.click(R.id.iv_show_hide_psd)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        login.click(R.id.iv_show_hide_psd)
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        login.click(R.id.iv_clear_psd)
        assertEquals("", password.text.toString())
    }
}
