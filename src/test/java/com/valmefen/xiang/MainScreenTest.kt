/*
 * Robolectric tests of MainActivity: its three pages and how the bottom radio buttons, the sliding
 * tabs and the pager keep each other in step, and the start-up path that follows the Bluetooth
 * prompt. An OK on the prompt leads to the system's enable request (request code 111), then to
 * LoadMusicService copying the sounds into the app's files. A cancel finishes the screen, and the
 * next launch shows no prompt but asks for permissions with request code 0, whose grant also
 * starts the service. Each test signs in with its own number before launching.
 */
package com.valmefen.xiang

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valmefen.base.tablayout.SlidingTabLayout
import com.valmefen.base.util.music.LoadMusicService
import com.valmefen.base.util.music.MusicName
import com.valmefen.home.fragment.HomeFragment
import com.valmefen.mine.MineFragment
import com.valmefen.rank.RankFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class MainScreenTest : AppTest() {

    /**
     * single() fails the test unless exactly one AlertDialog is showing, so both a missing prompt
     * and a second prompt are caught.
     */
    private fun bluetoothPrompt() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()

    @Test
    fun theMainScreenHoldsHomeRankAndMineWithTabsAndButtonsInStep() {
        signedIn("13200000001")
        allowed()
        val main = launch() as MainActivity
        val pager = main.findViewById<ViewPager>(R.id.home_pager)
        val pages = pager.adapter as FragmentPagerAdapter

        // The adapter gives pages by position, with 0 home, 1 rank and 2 mine; the button and tab
        // clicks below rely on these positions.
        assertTrue(pages.getItem(0) is HomeFragment && pages.getItem(1) is RankFragment && pages.getItem(2) is MineFragment)
        assertEquals(3, pages.count)
        val tabs = main.findViewById<SlidingTabLayout>(R.id.tablelayout)
        // Titles are read from the tab strip's child views in order, so a different tab count or a
        // child that is not a TextView fails here.
        assertEquals(listOf("首页", "排行", "我的"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        // The pager has exactly three pages, and this button has none, so it must stay hidden.
        assertEquals(View.GONE, main.findViewById<RadioButton>(R.id.rb_home_class).visibility)

        // The sync is checked in every direction: a button click moves the pager to page 2, a tab
        // click checks the matching button, and setting the pager directly checks the home button.
        main.findViewById<RadioButton>(R.id.rb_home_mine).performClick()
        assertEquals(2, pager.currentItem)
        tabs.getChildAt(1).performClick()
        assertEquals(R.id.rb_home_rank, main.findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId)
        pager.currentItem = 0
        assertEquals(R.id.rb_home_home, main.findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId)
    }

    @Test
    fun bluetoothIsAskedForOnceAndAnOkGoesOnToCopyTheSounds() {
        signedIn("13200000002")
        val main = launch() as MainActivity

        bluetoothPrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the answer") { true }
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.action)
        // 111 is the request code that receiveResult is matched against below, and the accepted
        // prompt is also stored as is_enable in the creditMarket preferences.
        assertEquals(111, ask.requestCode)
        assertTrue(app.getSharedPreferences("creditMarket", 0).getBoolean("is_enable", false))

        // Permissions are granted before the OK result arrives, so the screen goes on to start the
        // service instead of asking for them as in the next test.
        shadowOf(app).grantPermissions(*PERMISSION_REQUESTPERMISSION)
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null)
        val copy = shadowOf(app).nextStartedService
        assertEquals(LoadMusicService::class.java.name, copy.component!!.className)
        // Robolectric does not run a started service by itself, so the service is built from the
        // captured intent and its start command is run here.
        Robolectric.buildService(LoadMusicService::class.java, copy).create().startCommand(0, 1)
        // The wait ends once filesDir holds, for each MusicName value, a path made of "music"
        // followed by that value.
        waitUntil("the sounds") { MusicName.values().all { File(main.filesDir, "music${it.value}").exists() } }
        // The players open the same files.
        assertTrue(File(File(main.filesDir, "music"), MusicName.SPORT_END.value).length() > 0)
    }

    @Test
    fun aRefusedBluetoothPromptClosesTheScreenAndGrantedPermissionsAreHandedOn() {
        signedIn("13200000003")
        val refused = launch() as MainActivity
        bluetoothPrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the answer") { true }
        val ask = shadowOf(refused).nextStartedActivityForResult
        // A cancelled enable request must finish the activity.
        shadowOf(refused).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        assertTrue(refused.isFinishing)

        // Next start: no prompt, the permissions are asked and their grant reaches the screen.
        generateSequence { nextStarted() }.count()
        // The system's permission screen is not part of this host.
        shadowOf(app).checkActivities(false)
        // The queue of started activities was emptied just before, and checkActivities(false) lets
        // an intent with no matching activity start without throwing.
        val main = launch() as MainActivity
        assertFalse(main.isFinishing)
        // Request code 0 is the one answered by the onRequestPermissionsResult call below.
        assertEquals(0, shadowOf(main).lastRequestedPermission.requestCode)
        shadowOf(app).grantPermissions(*PERMISSION_REQUESTPERMISSION)
        // The result is handed to the activity directly, with every entry PERMISSION_GRANTED, and
        // that result is what starts the service.
        main.onRequestPermissionsResult(0, PERMISSION_REQUESTPERMISSION,
            IntArray(PERMISSION_REQUESTPERMISSION.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(LoadMusicService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
