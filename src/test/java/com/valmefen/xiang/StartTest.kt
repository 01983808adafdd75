/*
 * Robolectric tests of where the launcher leads. Without a saved token it opens the login screen
 * with its phone, password, confirm and forgot-password views. With a token saved in PrefsStore,
 * SplashActivity finishes after starting MainActivity.
 */
package com.valmefen.xiang

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.AppSession
import app.store.PrefsStore
import com.valmefen.login.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {

    @Test
    fun withoutTokenTheLauncherOpensTheLoginScreen() {
        val login = launch()

        assertTrue(login is LoginActivity)
        assertEquals(View.VISIBLE, login.findViewById<EditText>(R.id.et_input_phone).visibility)
        assertEquals(View.VISIBLE, login.findViewById<EditText>(R.id.et_input_psd).visibility)
        assertEquals(login.getString(R.string.login), login.findViewById<TextView>(R.id.tv_btn_confirm).text.toString())
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tv_forget_psd).visibility)
    }

    @Test
    fun withSavedTokenTheLauncherOpensTheMainScreen() {
        PrefsStore.getInstance().putValue("token", "saved-token")
        // onCreate runs again so that the token stored just before is loaded into AppSession
        // before the splash starts.
        app.onCreate()
        assertEquals("saved-token", AppSession.token)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
