/*
 * Drives the practice flow on Robolectric without a real rope. Helpers build 16-byte rope
 * notifications and broadcast them locally, and find the commands the app queued for the rope in
 * the log. Each test starts from withRope's signed-in account and opens screens through ARouter or
 * the screens' static starters. Each started intent goes through start(), so RopeUserTest destroys
 * the screen afterwards. LiveDataKey values outlive a test, so practising() first posts an empty
 * BleLineCounterBean to jumpLine, and resultOpened skips stray started screens before the result
 * one. Uploaded sessions are checked by reading them back through the SportService by the id the
 * result screen receives.
 */
package com.valmefen.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.store.PrefsStore
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.music.MusicName
import com.valmefen.base.widget.CircleProcessView
import com.valmefen.beans.BleLineCounterBean
import com.valmefen.beans.StopInfo
import com.valmefen.bt.BlueUUIDConstant
import com.valmefen.counter.CounterForStartActivity
import com.valmefen.home.challenge.MedalDetailActivity
import com.valmefen.home.practice.PracitiseDefaultSettingActivity
import com.valmefen.home.practice.PractiseActivity
import com.valmefen.home.practice.TYPE_CHALLEGE
import com.valmefen.home.practice.TYPE_COUNT
import com.valmefen.home.practice.TYPE_SELF
import com.valmefen.home.practice.TYPE_TIME
import com.valmefen.home.practising.PractisingActivity
import com.valmefen.home.result.PractiseResultActivity
import com.valmefen.xiang.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PractiseTest : RopeUserTest() {

    /** A notification from the rope as the Bluetooth layer hands it on (BlueHandleCmdUtil.sendResult). */
    private fun rope(vararg bytes: Int) {
        // Pads the given values into a fixed 16-byte frame. toByte keeps only each Int's low byte,
        // and unused trailing bytes stay 0, so rope(0x66) is 0x66 followed by 15 zero bytes.
        val frame = ByteArray(16).also { f -> bytes.forEachIndexed { i, b -> f[i] = b.toByte() } }
        // Only receivers registered with this LocalBroadcastManager see the frame, which travels
        // under intent_common_key with the action the Bluetooth layer uses.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("broadcast_result_for_ble_line").putExtra("intent_common_key", frame))
    }

    /** A live-data frame 0x62: mode 0 count / 1 time (target, elapsed s, pause flag, count, pauses), state 1 running, 2 finished. */
    private fun live(mode: Int, target: Int, time: Int, count: Int, pauses: Int = 0, paused: Int = 0, state: Int = 1) =
        rope(0x62, 0, mode, state, target shr 8, target and 255, time shr 8, time and 255, paused, count shr 8, count and 255, pauses shr 8, pauses and 255)

    /**
     * The free-mode variant of live: mode byte 2, state 1 and no target field. Elapsed time
     * therefore follows the state byte directly, and every later field sits two bytes earlier than
     * in live. Example: free(8, 15) gives 0x62, 0, 2, 1, 0, 8, 0, 0, 15, 0, 0.
     */
    private fun free(time: Int, count: Int, pauses: Int = 0, paused: Int = 0) =
        rope(0x62, 0, 2, 1, time shr 8, time and 255, paused, count shr 8, count and 255, pauses shr 8, pauses and 255)

    /** What the phone's media framework knows of the copied sound file. */
    private fun sound(name: MusicName) = ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(File(File(app.filesDir, "music"), name.value).absolutePath), ShadowMediaPlayer.MediaInfo(60_000, 0))

    /** The bytes queued for the rope (logged by BlueHandleCmdUtil.sendCmd while it connects). */
    private fun queued(hex: String) = ShadowLog.getLogs().any { it.msg.replace(" ", "").contains("connectDevice$hex", ignoreCase = true) }

    /** The practising screen as the countdown opens it (the mode screen has posted an empty bean before). */
    private fun practising(type: Int): PractisingActivity {
        // Posts the empty bean the mode screen would have posted, so this screen's countList
        // starts empty instead of holding stops left by an earlier test's session.
        LiveDataKey.jumpLine.value = BleLineCounterBean()
        // navigation() only leaves a started intent behind; start() builds and resumes the
        // practising screen from it with the type under intent_common_key.
        ARouter.getInstance().build("/home/PractisingActivity").withInt("intent_common_key", type).navigation()
        return start(nextStarted()!!) as PractisingActivity
    }

    /** The result screen asked for (a late reply to an earlier test's screen may have started another one first). */
    private fun resultOpened(): Intent {
        var next: Intent? = null
        waitUntil("the result screen") {
            // generateSequence drains started intents until one names PractiseResultActivity and
            // throws away the others on the way. The check is retried because the result screen is
            // started only after the work that the end of a session sets off.
            next = generateSequence { nextStarted() }.firstOrNull { it.component!!.className == PractiseResultActivity::class.java.name }
            next != null
        }
        return next!!
    }

    /**
     * Advances the main looper's clock by 50 ms and runs every task due in that window, so replies
     * posted to the main thread take effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Covers the mode screen's path. While unconnected it queues command 63 and refuses to go. A
     * 0x41 frame marks the rope connected and makes the screen queue count mode with target 500,
     * and a 0x61 reply raises the success toast. Editing the target re-sends it, and granting the
     * microphone opens the countdown.
     */
    @Test
    fun theModeScreenTalksToTheRopeChangesTargetsAndGoesOnOnceTheMicrophoneIsGranted() {
        withRope("13500000011")
        PractiseActivity.jumpPractiseActivity(TYPE_COUNT)
        val screen = start(nextStarted()!!)
        assertEquals("计数跳", screen.text(R.id.tv_practice_title))
        assertEquals("跳绳未连接", screen.text(R.id.tv_connect_device_status))
        // queued() strips spaces and ignores case, so only the byte values, not how the log
        // formats them, must match.
        waitUntil("the screen-opened command") { queued("63") }
        screen.click(R.id.tv_go)
        assertEquals("跳绳未连接", ShadowToast.getTextOfLatestToast())

        rope(0x41, 0)
        idle()
        assertEquals("Smart Jump Rope R1 已连接", screen.text(R.id.tv_connect_device_status))
        // 500 is 0x01f4, the last two bytes of the expected hex.
        waitUntil("mode count, target 500") { queued("6100000001f4") }
        rope(0x61, 0)
        idle()
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())

        screen.click(R.id.tv_edit)
        val dialog = ShadowDialog.getLatestDialog()
        // An empty count and a count of 0 are both refused and the dialog stays open; only the
        // empty case's toast text is checked.
        dialog.findViewById<EditText>(R.id.et_practise_count).setText("")
        dialog.findViewById<View>(R.id.confirm).performClick()
        assertEquals("个数不能设置为0", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_practise_count).setText("0")
        dialog.findViewById<View>(R.id.confirm).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_practise_count).setText("800")
        dialog.findViewById<View>(R.id.confirm).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // The accepted target is stored in preferences as well as shown and sent.
        assertEquals(800, PrefsStore.getInstance().getInt("practise_save_count_target", 0))
        assertEquals("800", screen.text(R.id.tv_practise_count))
        // 800 is 0x0320, so the queued command differs from the first one only in its last two
        // bytes.
        waitUntil("the new target") { queued("610000000320") }

        screen.click(R.id.tv_prictise_set)
        val settings = start(nextStarted()!!)
        assertTrue(settings is PracitiseDefaultSettingActivity)
        settings.click(R.id.iv_back_action_bar)
        assertTrue(settings.isFinishing)

        // Without this, Robolectric would refuse to record the permission request's intent because
        // no activity resolves it.
        shadowOf(app).checkActivities(false) // the system's permission prompt
        screen.click(R.id.tv_go)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).lastRequestedPermission.requestedPermissions[0])
        // Robolectric records the permission request as a started intent. It is consumed here so
        // that the next nextStarted() returns the countdown.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted()!!.action)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Granting in the shadow does not call the screen back, so the result is handed to it
        // directly.
        screen.onRequestPermissionsResult(0, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val countdown = nextStarted()!!
        assertEquals(CounterForStartActivity::class.java.name, countdown.component!!.className)
        assertEquals(TYPE_COUNT, countdown.getIntExtra("intent_common_key", 0))
        assertTrue(screen.isFinishing)
    }

    /**
     * Time targets are kept in seconds and sent with mode byte 1: 300 s shows as 5'0" and is
     * queued as 0x012c, and 2 min 30 s becomes 150 = 0x0096. The free mode afterwards sends mode
     * byte 2.
     */
    @Test
    fun theTimeAndFreeModesSendTheirSettings() {
        withRope("13500000012")
        PractiseActivity.jumpPractiseActivity(TYPE_TIME)
        val time = start(nextStarted()!!)
        assertEquals("5'0\"", time.text(R.id.tv_practise_count))
        rope(0x41, 0)
        waitUntil("mode time, 300 s") { queued("61000100012c") }
        time.click(R.id.tv_edit)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_time_minute).setText("")
        // An empty minute field with 0 seconds raises the must-set toast instead of saving.
        dialog.findViewById<EditText>(R.id.et_time_second).setText("0")
        dialog.findViewById<View>(R.id.confirm).performClick()
        assertEquals("时间必须设置", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_time_minute).setText("2")
        dialog.findViewById<EditText>(R.id.et_time_second).setText("30")
        dialog.findViewById<View>(R.id.confirm).performClick()
        assertEquals(150, PrefsStore.getInstance().getInt("practise_save_time_target", 0))
        assertEquals("2'30\"", time.text(R.id.tv_practise_count))
        waitUntil("mode time, 150 s") { queued("610001000096") }
        // Destroying the time screen removes its receivers before the free-mode screen opens, so
        // only one mode screen reacts to the next 0x41 frame.
        close(time)

        PractiseActivity.jumpPractiseActivity(TYPE_SELF)
        start(nextStarted()!!)
        rope(0x41, 0)
        waitUntil("mode free") { queued("61000200") }
    }

    /**
     * The countdown starts at 3 with the start sound playing. After 3 s on Robolectric's clock it
     * starts PractisingActivity with the same type and finishes. A countdown destroyed early
     * starts nothing.
     */
    @Test
    fun theCountdownPlaysTheStartSoundThenStartsTheSameModeAndLeavingStartsNothing() {
        withRope("13500000013")
        // Registers media info for the copied sound file; without it the shadow MediaPlayer cannot
        // prepare that source.
        sound(MusicName.SPORT_START)
        ARouter.getInstance().build("/home/CounterForStartActivity").withInt("intent_common_key", TYPE_TIME).navigation()
        val countdown = start(nextStarted()!!)
        assertEquals("3", countdown.text(R.id.start_for_counter))
        // player is a private field, so it is read by reflection.
        val player = CounterForStartActivity::class.java.getDeclaredField("player").apply { isAccessible = true }.get(countdown) as MediaPlayer
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        // idleFor moves Robolectric's clock instead of waiting: 1 s shows 2, and 2 s more runs the
        // countdown out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("2", countdown.text(R.id.start_for_counter))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = nextStarted()!!
        assertEquals(PractisingActivity::class.java.name, next.component!!.className)
        assertEquals(TYPE_TIME, next.getIntExtra("intent_common_key", 0))
        assertTrue(countdown.isFinishing)

        ARouter.getInstance().build("/home/CounterForStartActivity").withInt("intent_common_key", TYPE_COUNT).navigation()
        // Built directly instead of with start(), so the teardown list does not hold a screen that
        // is destroyed right here.
        val left = org.robolectric.Robolectric.buildActivity(CounterForStartActivity::class.java, nextStarted()!!).setup()
        left.pause().stop().destroy() // back during the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Five seconds of clock after the destroy leave no started activity, so leaving the screen
        // stops the countdown.
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    /**
     * Feeds live count frames, then ends the session by long press. The session must be uploaded
     * with the last frame's numbers, the result screen opened with its id, and a 0x42 frame queued
     * for the rope.
     */
    @Test
    fun practisingShowsTheLiveNumbersAndALongPressUploadsTheSessionAndOpensItsResult() {
        withRope("13500000014")
        val screen = practising(TYPE_COUNT)
        assertEquals("计数跳", screen.text(R.id.tv_title))

        // live(0, 500, 10, 20) means count mode, target 500, 10 s elapsed and 20 jumps.
        live(0, 500, 10, 20)
        waitUntil("the live count") { screen.text(R.id.tv_now_data) == "20" }
        assertEquals("目标500", screen.text(R.id.tv_data_target))
        assertEquals("00:10", screen.text(R.id.tv_use_time))
        // The ring's progress is the count as a percentage of the target: 20 * 100 / 500 = 4.
        assertEquals(4, screen.supportFragmentManager.fragments[0].requireView().findViewById<CircleProcessView>(R.id.circle_progress_view).process)
        // Thread.sleep rather than idleFor, so the 2 s gap passes on the wall clock.
        Thread.sleep(2100) // calories are asked for at most every 2 s
        live(0, 500, 25, 60, pauses = 1)
        waitUntil("the pause count") { screen.text(R.id.tv_line_count) == "1" }
        waitUntil("the calories") { screen.text(R.id.tv_line_calorie) == "6.50" }

        screen.findViewById<View>(R.id.v_practice_state).performLongClick()

        // The end-session command 0x66 is queued as soon as the long press is handled.
        assertTrue(queued("66000000"))
        val result = resultOpened()
        val id = result.getIntExtra("intent_common_key", -1)
        assertTrue(result.getBooleanExtra("intent_third_key", false))
        // The upload is read back from the server by the id the result screen was given; it keeps
        // the last frame's 60 jumps, 25 s and 1 pause.
        val log = sports.getSportLog(id).blockingFirst().body.info_list
        assertEquals(60, log.num)
        assertEquals(25, log.time)
        assertEquals(1, log.stop_num)
        assertTrue(screen.isFinishing)
        // The last flagged entry in the shared command list must be a 16-byte frame that holds
        // only 0x42.
        assertArrayEquals(ByteArray(16).also { it[0] = 0x42 }, BlueUUIDConstant.blueCmdList.last { it.first }.second)
    }

    /**
     * A session ends on either a bare 0x66 frame from the rope or a live frame whose state byte is
     * 2. Both upload the session and open its result.
     */
    @Test
    fun theRopesEndFrameOrFinishedStateEndsTheSession() {
        withRope("13500000015")
        val ended = practising(TYPE_TIME)
        live(1, 300, 12, 30)
        waitUntil("the live count") { ended.text(R.id.tv_now_data) == "30" }
        // Time-mode targets display as minutes and seconds: 300 s shows as 05:00.
        assertEquals("目标05:00", ended.text(R.id.tv_data_target))
        rope(0x66)
        // A bare 0x66 frame ends the session with the last live count, 30.
        assertEquals(30, sports.getSportLog(resultOpened().getIntExtra("intent_common_key", -1)).blockingFirst().body.info_list.num)

        val finished = practising(TYPE_TIME)
        live(1, 300, 300, 280, state = 2)
        val log = sports.getSportLog(resultOpened().getIntExtra("intent_common_key", -1)).blockingFirst().body.info_list
        assertEquals(280, log.num)
        // A time-mode target is uploaded under the key time, while a count-mode target uses num.
        assertEquals(mapOf("time" to 300), log.target)
        assertTrue(finished.isFinishing)
    }

    /**
     * Posts a 90-jump, 45-s session directly, then opens its result screen with the end sound
     * registered. The screen shows a summary and a segment row, and its back arrow sets the shared
     * refresh flag.
     */
    @Test
    fun theResultShowsTheSummaryAndOneRowPerSegmentAndBackRefreshesHome() {
        withRope("13500000016")
        sound(MusicName.SPORT_END)
        // The current minute is taken on both sides of the upload, so a minute boundary crossed
        // during it still matches one of the two.
        val minute = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val before = LocalDateTime.now().format(minute)
        val id = log(90, 45)
        val after = LocalDateTime.now().format(minute)
        ARouter.getInstance().build("/home/PractiseResultActivity").withInt("intent_common_key", id).withBoolean("intent_third_key", true).navigation()
        val screen = start(nextStarted()!!)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Row 0 is the summary and row 2 the single segment from log()'s one Pace; row 1 is not
        // checked.
        waitUntil("the summary") { list.adapter!!.itemCount == 3 }
        // Lets the RecyclerView lay out its rows after the adapter fills, so getChildAt returns
        // views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val summary = texts(list.getChildAt(0))
        // 2 is 90 / 45, the rate log() sends; the other figures come from the Info that log()
        // builds.
        for (shown in listOf("计数跳", "90", "00:45", "0", "2", "3")) assertTrue("$shown in $summary", summary.contains(shown))
        assertTrue("the session's date and time in $summary", summary.contains(before) || summary.contains(after))
        assertEquals(listOf("0", "00:45", "90"), texts(list.getChildAt(2)))
        // The player is a lazy property, so its $delegate field is read and its value forced.
        // STARTED shows that the screen had already started it.
        val player = PractiseResultActivity::class.java.getDeclaredField("player\$delegate").apply { isAccessible = true }.get(screen) as Lazy<*>
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.value as MediaPlayer).state)

        // the back arrow: first view of the title row above the list
        ((list.parent as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        idle()
        // Back sets the shared refresh LiveData to true before finishing.
        assertEquals(true, LiveDataKey.refresh.value)
        assertTrue(screen.isFinishing)
    }

    /**
     * From the medal list, the first medal's detail opens. That detail's second row starts the
     * practice mode screen in challenge mode, whose title follows that type.
     */
    @Test
    fun theMedalsListOpensTheDetailWhoseRowStartsAChallengePractice() {
        withRope("13500000017")
        ARouter.getInstance().build("/home/ChallengeMedalActivity").navigation()
        val medals = start(nextStarted()!!)
        val list = medals.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the medals") { list.adapter!!.itemCount == 10 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.getChildAt(0).performClick()
        val detail = start(nextStarted()!!)
        assertTrue(detail is MedalDetailActivity)
        val rows = detail.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the detail rows") { rows.adapter!!.itemCount == 7 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rows.getChildAt(1).performClick()
        val practice = nextStarted()!!
        assertEquals(PractiseActivity::class.java.name, practice.component!!.className)
        assertEquals(TYPE_CHALLEGE, practice.getIntExtra("intent_common_key", 0))
        // Started only after the intent's checks, to read the title that the challenge type gives
        // the screen.
        assertEquals("闯关挑战", start(practice).text(R.id.tv_practice_title))
    }

    /**
     * Covers edge rules. Free mode hides the target, and a zero target still shows counts. Frames
     * of another kind leave the count alone, and an empty session is not uploaded. The upload's
     * paces, rates and stop count are derived from the stops.
     */
    @Test
    fun rules_framesPerMode_endConditions_uploadNumbers() {
        withRope("13500000018")
        // free mode: no target, the picture instead of the ring
        val free = practising(TYPE_SELF)
        // free(8, 15) means 8 s elapsed and 15 jumps, with no target field.
        free(8, 15)
        waitUntil("the free count") { free.text(R.id.tv_now_data) == "15" }
        val page = free.supportFragmentManager.fragments[0].requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.iv_free_practise).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_data_target).visibility)
        close(free)

        // a target of 0 does not crash; frames of another kind or not running are ignored
        val zero = practising(TYPE_COUNT)
        // live(0, 0, 5, 7) sends target bytes 0, 0 with 7 jumps.
        live(0, 0, 5, 7)
        waitUntil("the count") { zero.text(R.id.tv_now_data) == "7" }
        // Byte 1 is 1 here, where live() always sends 0, and the next frame starts with 0x63.
        // Neither may change the shown count, which the first frame would otherwise set to 99.
        rope(0x62, 1, 0, 1, 0, 0, 0, 9, 0, 0, 99)
        rope(0x63, 0, 0, 1)
        // Idling the looper around a real 100 ms wait gives any update from those frames time to
        // land before the unchanged count is checked.
        idle(); Thread.sleep(100); idle()
        assertEquals("7", zero.text(R.id.tv_now_data))
        close(zero)

        // nothing jumped: a long press says so, closes and uploads nothing
        val empty = practising(TYPE_COUNT)
        // With no jump counted, the long press only shows the toast and finishes the screen.
        empty.findViewById<View>(R.id.v_practice_state).performLongClick()
        assertEquals("当前没有跳绳，不进行记录", ShadowToast.getTextOfLatestToast())
        assertTrue(empty.isFinishing)
        close(empty)

        // the upload's numbers: a pause at 20 jumps / 10 s, one at 80 / 30 s, then 10 more with no time passing
        val counted = practising(TYPE_COUNT)
        // the mode screen's empty bean not delivered yet: the last session's stops are still shared
        LiveDataKey.jumpLine.value = BleLineCounterBean().apply { countList.add(StopInfo(0, 0, 40, 20)) }
        // First stop: 20 jumps at 10 s with the pause flag set.
        live(0, 500, 10, 20, paused = 1)
        waitUntil("the first segment") { counted.text(R.id.tv_now_data) == "20" }
        live(0, 500, 30, 80, pauses = 1)
        waitUntil("the second segment") { counted.text(R.id.tv_now_data) == "80" }
        // The same count and time with the pause flag set again mark the second stop.
        live(0, 500, 30, 80, pauses = 1, paused = 1)
        waitUntil("the second stop") { LiveDataKey.jumpLine.value?.countList?.size == 2 }
        live(0, 500, 30, 90, pauses = 2, paused = 1)
        waitUntil("the stops") { counted.text(R.id.tv_now_data) == "90" && LiveDataKey.jumpLine.value?.countList?.size == 3 }
        counted.findViewById<View>(R.id.v_practice_state).performLongClick()
        val log = sports.getSportLog(resultOpened().getIntExtra("intent_common_key", -1)).blockingFirst().body.info_list
        assertEquals(90, log.num)
        assertEquals(30, log.time)
        assertEquals(2, log.stop_num)
        // Each pace is the jumps and seconds since the previous stop: 20 and 10, then 80 - 20 and
        // 30 - 10, then 90 - 80 and 30 - 30. The stale 40-jump, 20-s stop posted above appears
        // nowhere.
        assertEquals(listOf(20 to 10, 60 to 20, 10 to 0), log.pace.map { it.num to it.time })
        // 60 is the largest segment, and 3 is both 90 / 30 overall and 60 / 20 for that segment.
        assertEquals(60, log.max_skip_num)
        assertEquals(3, log.max_rate_num)
        assertEquals(3, log.rate_num)
        assertEquals(1, log.type)
        assertEquals(mapOf("num" to 500), log.target)
    }

    /**
     * Collects TextView texts depth-first: a ViewGroup contributes its children's texts in child
     * order, and any other view contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
