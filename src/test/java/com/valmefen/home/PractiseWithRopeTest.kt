package com.valmefen.home

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import com.valmefen.base.util.music.MusicName
import com.valmefen.bt.BluetoothUtil
import com.valmefen.home.practice.PractiseActivity
import com.valmefen.home.practice.TYPE_COUNT
import com.valmefen.home.result.PractiseResultActivity
import com.valmefen.xiang.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.rope.Rope
import java.io.File
import java.time.Duration

/** The practice flow (issue 9, jobs 1-3) driven by the rope stand-in: no frame is injected, the rope answers the app. */
class PractiseWithRopeTest : RopeUserTest() {

    private val rope by lazy {
        // The adapter is enabled so the app can scan for the rope.
        BluetoothUtil.getInstance().init(app) // as SplashActivity does
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter.also { shadowOf(it).setEnabled(true) }
        // These SN bytes, as lowercase hex, are what withRope binds, so the bound SN and the
        // advertised one agree.
        Rope(adapter, "LX-Rope", "C0:FF:EE:00:00:90", byteArrayOf(0x13, 0x50, 0x00, 0x00, 0x00, 0x90.toByte()))
    }

    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** waitUntil with Robolectric's clock moving: the rope advertises and the app beats on it. */
    private fun until(what: String, condition: () -> Boolean) = waitUntil(what) { pass(100); condition() }

    @After
    fun ropeAway() {
        // Powering off and closing lets the next test's rope and BluetoothUtil start from nothing.
        rope.powerOff()
        BluetoothUtil.getInstance().close()
    }

    @Test
    fun theRopeConnectsTakesTheModeCountsLiveAndItsSessionIsUploadedWithItsResult() {
        withRope("13500000090", rope.sn().joinToString("") { "%02x".format(it) })
        rope.powerOn()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(File(app.filesDir, "music"), MusicName.SPORT_START.value).absolutePath),
            ShadowMediaPlayer.MediaInfo(3_000, 0))

        PractiseActivity.jumpPractiseActivity(TYPE_COUNT)
        val modes = start(nextStarted()!!)
        // v1/cmd "c" makes the app scan, connect and pair; the pair reply makes the page send its mode (v1/cmd "a")
        until("the rope connected and set to count mode") {
            // 500.toByte() is 0xF4, the low byte of the 500 target at index 5.
            rope.received().any { it[0] == 0x61.toByte() && it[2] == 0.toByte() && it[5] == 500.toByte() } // count, 500
        }
        assertTrue(rope.isPaired)
        assertEquals("Smart Jump Rope R1 已连接", modes.text(R.id.tv_connect_device_status))

        modes.click(R.id.tv_go)
        close(modes)
        start(nextStarted()!!) // the countdown
        // 3.5 s covers the 3 s countdown.
        pass(3_500)
        val practising = start(nextStarted()!!)
        rope.startJumping()
        // the heartbeats bring the rope's live frames back
        until("a live count from the rope") { (practising.text(R.id.tv_now_data).toIntOrNull() ?: 0) > 4 }
        val shown = practising.text(R.id.tv_now_data).toInt()

        practising.findViewById<View>(R.id.v_practice_state).performLongClick()
        // peekNextStartedActivity does not consume, so nextStarted() still returns the intent
        // afterwards.
        until("the result screen") { shadowOf(app).peekNextStartedActivity() != null }
        val result = nextStarted()!!
        assertEquals(PractiseResultActivity::class.java.name, result.component!!.className)
        val log = sports.getSportLog(result.getIntExtra("intent_common_key", -1)).blockingFirst().body.info_list
        // The upload may exceed the shown count, since the rope keeps jumping between the read and
        // the press.
        assertTrue("uploaded ${log.num}, shown $shown", log.num >= shown && shown > 0)
        assertEquals(mapOf("num" to 500), log.target)
        assertTrue(rope.received().any { it[0] == 0x66.toByte() })
    }
}
