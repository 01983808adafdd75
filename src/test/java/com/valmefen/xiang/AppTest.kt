package com.valmefen.xiang

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.AppSession
import app.store.PrefsStore
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * Runs the app under Robolectric against stubs/server. The app's own Application has started when
 * a test begins; what a phone's fresh process gives (empty static state) is put back after each test.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {

    companion object {
        /** One server for the whole run; Url.BASE_URL reads the setting when the first call is made. */
        val server = StubServer().apply {
            start(0)
            System.setProperty("app.server.url", baseUrl())
        }
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() {
        PrefsStore.PrefsHolder.instance = PrefsStore()
        // As on a phone, starting a screen the manifest does not declare fails.
        shadowOf(app).checkActivities(true)
    }

    @After
    fun freshProcess() {
        AppSession.token = null
        PrefsStore.getInstance().prefs.edit().clear().commit()
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    }

    /** Lets the main thread run until condition holds (network replies arrive on other threads). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Creates and resumes the activity an intent names, as the system would on startActivity. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Starts the launcher and returns the screen it hands on to. */
    fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextStarted() ?: throw AssertionError("the launcher opened nothing")
        check(splash.isFinishing)
        return open(next)
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The first-run privacy prompt was agreed to before. */
    fun agreed() = PrefsStore.getInstance().putValue("isFirst", 1)

    /** Whether the app asked ARouter for path (a screen that is not in the build yet is logged as lost). */
    fun asked(path: String) = ShadowLog.getLogs().any { it.msg.contains(path) }

    /** Registers an account on the server as the register screen does. */
    fun account(phone: String, password: String) {
        val users = NetWork.instance.getService(UserService::class.java)
        users.getVCode(mapOf("phone" to phone, "type" to 1, "key" to "")).blockingFirst()
        val reply = users.register(mapOf("phone" to phone, "password" to password, "vcode" to server.lastCode(phone))).blockingFirst()
        check(reply.status == 10000L) { reply.msg }
    }

    /** The screen keeps the new session (memory and prefs), says message, closes and asks for the main screen. */
    fun assertSignedIn(screen: Activity, message: Int) {
        waitUntil("the new session") { AppSession.token != null }
        assertEquals(AppSession.token, PrefsStore.getInstance().getString("token", ""))
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        assertTrue(asked("/main/MainActivity"))
    }
}
