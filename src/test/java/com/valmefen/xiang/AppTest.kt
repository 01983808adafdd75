package com.valmefen.xiang

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.AppSession
import app.store.PrefsStore
import androidx.lifecycle.LiveData
import com.valmefen.base.constants.setSN
import com.valmefen.base.util.LiveDataKey
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.bt.Status
import okhttp3.OkHttpClient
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
import java.time.Duration

/**
 * Runs the app under Robolectric against stubs/server. The app's own Application has started when
 * a test begins; what a phone's fresh process gives (empty static state) is put back after each test.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {

    /**
     * Port 0 takes any free port. The property must be set before the first network call reads the
     * base URL.
     */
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
        // Each test gets a new PrefsStore, so no test sees another's cached values.
        PrefsStore.PrefsHolder.instance = PrefsStore()
        // As on a phone, starting a screen the manifest does not declare fails.
        shadowOf(app).checkActivities(true)
        // The phone's own screen that asks the user to turn Bluetooth on.
        val prompt = ComponentName("com.android.settings", "com.android.settings.bluetooth.RequestPermissionActivity")
        // Without this, checkActivities(true) makes the app's request to turn Bluetooth on fail to
        // resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(prompt)
        shadowOf(app.packageManager).addIntentFilterForActivity(prompt,
            IntentFilter(BluetoothAdapter.ACTION_REQUEST_ENABLE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @After
    fun freshProcess() {
        // Calls the test left running finish under its session; sent without a token after it,
        // they would be refused and send the next test to login.
        val calls = (NetWork.instance.mRetrofit.callFactory() as OkHttpClient).dispatcher
        // Waits for five polls in a row, about 100 ms, with no running calls, and gives up after 5
        // s.
        var quiet = 0
        val end = System.currentTimeMillis() + 5_000
        while (quiet < 5 && System.currentTimeMillis() < end) {
            quiet = if (calls.runningCallsCount() == 0) quiet + 1 else 0
            Thread.sleep(20)
        }
        // Each of these static values lives on between tests in one JVM, so each is reset to what
        // a fresh process has.
        AppSession.token = null
        Status.isConnected = false
        PrefsStore.getInstance().prefs.edit().clear().commit()
        // With hasInit false, the next test's Application start runs ARouter's init again.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        setSN("")
        // The process-wide LiveData of LiveDataKey hold no value in a new process.
        val data = LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }
        val version = LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveDataKey::class.java.declaredFields.filter { LiveData::class.java.isAssignableFrom(it.type) }.forEach {
            it.isAccessible = true
            data.set(it.get(null), notSet)
            version.setInt(it.get(null), -1)
        }
    }

    /** Lets the main thread run for a while, drawing frames (animations) as it goes. */
    fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Lets the main thread run until condition holds (network replies arrive on other threads). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // Idles once before the first check so posted work is seen. It then polls every 20 ms for
        // at most 10 s.
        val end = System.currentTimeMillis() + 10_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Each call removes the intent it returns, and gives null when no screen was started.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Creates and resumes the activity an intent names, as the system would on startActivity. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Starts the launcher and returns the screen it hands on to. */
    fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The launcher must start a screen and finish itself.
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

    /** The screen keeps the new session (memory and prefs), says message, closes and opens the main screen. */
    fun assertSignedIn(screen: Activity, message: Int) {
        waitUntil("the new session") { AppSession.token != null }
        // The token must be both in memory and in prefs under "token".
        assertEquals(AppSession.token, PrefsStore.getInstance().getString("token", ""))
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** An account whose session the app holds, as a sign-in leaves it. */
    fun signedIn(phone: String, password: String = "secret1"): String {
        account(phone, password)
        val reply = NetWork.instance.getService(UserService::class.java)
            .login(mapOf("phone" to phone, "password" to password)).blockingFirst()
        // The token is also stored in prefs, as a sign-in leaves it.
        AppSession.token = reply.body!!.token
        PrefsStore.getInstance().putValue("token", AppSession.token)
        return AppSession.token
    }

    /** Bluetooth was allowed before and the main screen's permissions are granted: it asks nothing. */
    fun allowed() {
        // The "is_enable" flag in "creditMarket" marks Bluetooth as allowed before. With the
        // permission grants, the main screen asks for nothing.
        app.getSharedPreferences("creditMarket", 0).edit().putBoolean("is_enable", true).commit()
        shadowOf(app).grantPermissions(*PERMISSION_REQUESTPERMISSION)
    }
}
