/*
 * Checks the sport-target screens against the server. Each test signs in with a bound rope and
 * sets a target or posts sessions through RopeUserTest's helpers. It then opens the sport data
 * screen or the change screen through their static starters or ARouter. Outcomes are read from the
 * views, from the server through SportService, and from the shared LiveDataKey values the screens
 * update. openMotionData waits for the day grid's pages before any cell is read.
 */
package com.valmefen.home

import android.os.Looper
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.constants.SN
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.widget.CircleProcessView
import com.valmefen.base.widget.page.PageMenuLayout
import com.valmefen.home.motion.MotionDataActivity
import com.valmefen.home.target.change.TargetChangeActivity
import com.valmefen.home.target.set.TargetSetAndDeleteActivity
import com.valmefen.xiang.MainActivity
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class TargetTest : RopeUserTest() {

    /**
     * Reads the target straight from the server for the selected rope's SN with type 3, the same
     * query target() loads it with.
     */
    private fun serverTarget() = sports.getSportTarget(mapOf("sn" to SN, "type" to 3)).blockingFirst()

    private fun openMotionData(): MotionDataActivity {
        MotionDataActivity.startMotionDataActivity()
        val screen = start(nextStarted()!!) as MotionDataActivity
        // The grid's pages appear asynchronously. The extra 100 ms lets the pager lay out the
        // first page's cells.
        waitUntil("the day grid") { screen.findViewById<PageMenuLayout>(R.id.motion_pagemenu).pageCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return screen
    }

    /** The cells of the grid's first page. */
    private fun MotionDataActivity.cells(): List<ViewGroup> {
        // The layout's first child is taken as its ViewPager, and the pager's first child as page
        // one's RecyclerView. Only attached children are returned, so the list is what is laid
        // out.
        val pager = findViewById<PageMenuLayout>(R.id.motion_pagemenu).getChildAt(0) as ViewPager
        val page = pager.getChildAt(0) as RecyclerView
        return (0 until page.childCount).map { page.getChildAt(it) as ViewGroup }
    }

    @Test
    fun sportDataShowsTheTargetTheTotalsAndTheDayGridAndAdjustOpensTheChangeScreen() {
        // A 12-day, 100-a-day target plus one 60-jump session today: today's cell shows 60, and
        // its ring shows 60 because that is 60 of 100 as a percentage.
        withRope("13500000001")
        target(12, 100)
        log(60, 30)

        val screen = openMotionData()

        assertEquals("目标12天，每天100个", screen.text(R.id.tv_target))
        assertEquals("目标12天，每天100个", screen.text(R.id.tv_target_day_per_day_time))
        val include = screen.findViewById<ViewGroup>(R.id.motion_title)
        waitUntil("the summary numbers") { texts(include).contains("60") }
        assertTrue(texts(include).contains("目标12天"))
        assertEquals(2, screen.findViewById<PageMenuLayout>(R.id.motion_pagemenu).pageCount)
        val today = screen.cells()[0]
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd")), today.findViewById<TextView>(R.id.tv_date).text)
        assertEquals("60", today.findViewById<TextView>(R.id.tv_count).text)
        assertEquals(60, today.findViewById<CircleProcessView>(R.id.cicre_process_view).process)

        screen.click(R.id.tv_target_set)
        assertEquals(TargetChangeActivity::class.java.name, nextStarted()!!.component!!.className)
        // Back from sport data finishes it and starts MainActivity.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun theChangeScreenStartsFromTheTargetAndConfirmSavesItAndOpensSportData() {
        withRope("13500000002")
        target(10, 300)
        TargetSetAndDeleteActivity.startTargetSet()
        val change = start(nextStarted()!!)
        // The seek bars start at the saved target's days and count.
        assertEquals(10, change.findViewById<SeekBar>(R.id.seek_bar_days).progress)
        assertEquals(300, change.findViewById<SeekBar>(R.id.seek_bar_count).progress)
        assertEquals("10天", change.text(R.id.target_days))

        // Setting progress from code still fires SeekBar's change listener, which is why the count
        // label reads 800 without a drag.
        change.findViewById<SeekBar>(R.id.seek_bar_days).progress = 21
        change.findViewById<SeekBar>(R.id.seek_bar_count).progress = 800
        assertEquals("800个", change.text(R.id.target_num))
        change.click(R.id.tv_confirm_target)

        // Confirm saves on the server before it starts sport data, so the started intent is
        // awaited.
        waitUntil("the sport data screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MotionDataActivity::class.java.name, nextStarted()!!.component!!.className)
        val saved = serverTarget().body
        assertEquals(21, saved.target_day)
        assertEquals(800, saved.info_list.num)
    }

    @Test
    fun deletingTheTargetClearsItAndCancelKeepsIt() {
        withRope("13500000003")
        target(5, 200)
        TargetSetAndDeleteActivity.startTargetSet()
        val change = start(nextStarted()!!)

        change.click(R.id.tv_setting)
        val keep = ShadowDialog.getLatestDialog()
        // Cancel only closes the dialog; the server still answers status 10000 for the target.
        keep.findViewById<TextView>(R.id.cancel).performClick()
        assertFalse(keep.isShowing)
        assertEquals(10000L, serverTarget().status)

        change.click(R.id.tv_setting)
        val delete = ShadowDialog.getLatestDialog()
        delete.findViewById<TextView>(R.id.tv_target_delete).performClick()

        // The reload after the delete posts a message, and that message is the sign the screen has
        // finished.
        waitUntil("the reload after the delete") { LiveDataKey.message.value != null }
        assertFalse(delete.isShowing)
        assertNull(LiveDataKey.targetInfo.value)
        assertTrue(serverTarget().status != 10000L)
        // With no target, the change screen falls back to 30 days.
        assertEquals("30天", change.text(R.id.target_days))
        assertEquals(30, change.findViewById<SeekBar>(R.id.seek_bar_days).progress)
        change.click(R.id.tv_setting)
        // A second delete is refused with a toast because no target is left.
        assertEquals("没有设置运动目标无法删除", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTargetSetRouteOpensItsScreen() {
        withRope("13500000004")
        // The route opens TargetSetAndDeleteActivity, whose delete label and back arrow are
        // checked.
        ARouter.getInstance().build("/home/TargetSetActivity").navigation()
        val screen = start(nextStarted()!!)

        assertTrue(screen is TargetSetAndDeleteActivity)
        assertEquals("删除目标", screen.text(R.id.tv_target_delete))
        screen.click(R.id.iv_back)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rules_noTarget_reachedAndUnreachedDays_failedDelete() {
        withRope("13500000005")
        // no target: the change screen refuses delete, the sport data screen says so
        TargetSetAndDeleteActivity.startTargetSet()
        // With no target, the change screen refuses delete and the sport data screen shows its
        // no-target text.
        start(nextStarted()!!).click(R.id.tv_setting)
        assertEquals("没有设置运动目标无法删除", ShadowToast.getTextOfLatestToast())
        MotionDataActivity.startMotionDataActivity()
        val none = start(nextStarted()!!)
        waitUntil("no target") { none.text(R.id.tv_target) == "当前无目标" }

        // reached today (120 of 100) and unreached tomorrow (0)
        target(3, 100)
        // 120 jumps on a 100-a-day target reach today. Tomorrow, with 0, stays unreached, so the
        // two cells differ in centre image, ring and state colour.
        log(120, 40)
        val grid = openMotionData().cells()
        // One cell per target day, three in all.
        assertEquals(3, grid.size)
        assertEquals(android.view.View.VISIBLE, grid[0].findViewById<android.view.View>(R.id.iv_center).visibility)
        assertEquals(0xFF30BFA7.toInt(), grid[0].findViewById<TextView>(R.id.tv_compile_state).currentTextColor)
        assertEquals(android.view.View.GONE, grid[1].findViewById<android.view.View>(R.id.iv_center).visibility)
        assertEquals(android.view.View.VISIBLE, grid[1].findViewById<android.view.View>(R.id.cicre_process_view).visibility)
        assertEquals(0xFFFF7D10.toInt(), grid[1].findViewById<TextView>(R.id.tv_compile_state).currentTextColor)

        // a delete that fails on the server (already gone) closes the dialog and reloads: no target
        TargetSetAndDeleteActivity.startTargetSet()
        val change = start(nextStarted()!!)
        change.click(R.id.tv_setting)
        // Deleted on the server first, so the screen's own delete fails. message is cleared so
        // that the wait below sees only the reply to this click.
        sports.deleteSportTarget(mapOf("sn" to SN, "type" to 3)).blockingFirst()
        LiveDataKey.message.value = null
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_target_delete).performClick()
        waitUntil("the reload") { LiveDataKey.message.value != null }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(LiveDataKey.targetInfo.value)
    }

    /**
     * Collects TextView texts depth-first, children in order; views that are neither a group nor a
     * TextView add nothing.
     */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).flatMap {
        when (val v = group.getChildAt(it)) {
            is ViewGroup -> texts(v)
            is TextView -> listOf(v.text.toString())
            else -> emptyList()
        }
    }
}
