/*
 * Checks the Home tab against data set up on the server. bind, jumped and target post a binding, a
 * sport log and a daily target, each needing status 10000. home() launches the main screen and
 * returns its first pager fragment once that has a view. The tests then wait on shown texts, the
 * selected device and SN, click through Home's links and delete a rope from its details screen.
 * One test feeds a late presenter answer after Home is removed and checks that no error goes
 * unhandled.
 */
package com.valmefen.home

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valmefen.base.constants.SN
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.network.service.SportService
import com.valmefen.base.util.DateUtil
import com.valmefen.base.util.LiveDataKey
import com.valmefen.beans.request.SportSetTargetInfo
import com.valmefen.beans.request.SportSetTargetRequest
import com.valmefen.beans.request.log.SportLogRequest
import com.valmefen.beans.result.Info
import com.valmefen.home.databinding.ActivityMoreDeviceBindingImpl
import com.valmefen.home.device.DeviceMoreActivity
import com.valmefen.home.fragment.HomeFragment
import com.valmefen.home.fragment.adapter.BannerAdapter
import com.valmefen.home.fragment.vm.DeviceInfoVm
import com.valmefen.xiang.AppTest
import com.valmefen.xiang.MainActivity
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTest() {

    /**
     * check throws IllegalStateException on any other status, so a failed setup fails the test at
     * once.
     */
    private fun bind(goods: Int, sn: String) =
        check(NetWork.instance.getService(DeviceService::class.java).bind(mapOf("id" to goods, "sn" to sn)).blockingFirst().status == 10000L)

    /**
     * Posts one log for the serial with count in two of Info's fields and the rest fixed.
     */
    private fun jumped(sn: String, count: Int) = check(NetWork.instance.getService(SportService::class.java)
        .postSportLog(SportLogRequest(Info(1f, 0, count, count, listOf(), 0, 0, null, 60, 3), sn, 3)).blockingFirst().status == 10000L)

    private fun target(sn: String, days: Int, perDay: Int) = check(NetWork.instance.getService(SportService::class.java)
        .setSportTarget(SportSetTargetRequest(days, SportSetTargetInfo(perDay, 0), sn)).blockingFirst().status == 10000L)

    /** Starts the app and returns the Home tab once its device list has been answered. */
    private fun home(): HomeFragment {
        allowed()
        val main = launch() as MainActivity
        // Home is taken as item 0 of the main pager's adapter, and its view existing shows it has
        // been created.
        val home = (main.findViewById<ViewPager>(R.id.home_pager).adapter as FragmentPagerAdapter).getItem(0) as HomeFragment
        waitUntil("the Home tab") { home.view != null }
        return home
    }

    private fun HomeFragment.shown(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsEachRopeWithItsOwnNumbersAndSwipingSelectsIt() {
        signedIn("13200000011")
        bind(1, "a1a1a1a1")
        bind(2, "b2b2b2b2")
        jumped("a1a1a1a1", 30)
        jumped("b2b2b2b2", 70)
        target("a1a1a1a1", 7, 100)

        val home = home()
        val banners = home.requireView().findViewById<ViewPager>(R.id.view_pager)
        // Two bound ropes give two banners. The first, goods 1, is selected and also written to
        // SN.
        waitUntil("two banners") { banners.adapter!!.count == 2 }

        assertEquals("Smart Jump Rope R1", home.shown(R.id.tv_device_name))
        assertEquals("a1a1a1a1", LiveDataKey.selectDevice.value!!.sn)
        assertEquals("a1a1a1a1", SN)
        val adapter = banners.adapter as BannerAdapter
        // Each banner keeps its own rope's count: 30 jumps for the first serial and 70 for the
        // second.
        assertEquals(mapOf("a1a1a1a1" to 30, "b2b2b2b2" to 70),
            (0..1).associate { adapter.getBannerInfo(it)!!.let { b -> b.deviceInfoVm.data.sn to b.sportLog.num } })
        assertEquals(View.VISIBLE, banners.visibility)
        // The target set for the first rope, 7 days at 100 a day, appears in the target title.
        waitUntil("the target") { home.shown(R.id.tv_prictise_target_title) == "目标7天,每天100个" }

        // Moving the pager to page 1 must select that banner's rope, update SN and show its name.
        banners.currentItem = 1
        waitUntil("the swipe") { LiveDataKey.selectDevice.value!!.sn == adapter.getBannerInfo(1)!!.deviceInfoVm.data.sn }
        assertEquals(LiveDataKey.selectDevice.value!!.sn, SN)
        assertEquals(LiveDataKey.selectDevice.value!!.name, home.shown(R.id.tv_device_name))
    }

    @Test
    fun numbersThatArriveAfterHomeIsGoneAreDropped() {
        signedIn("13200000016")
        bind(1, "f6f6f6f6")
        val home = home()
        waitUntil("the rope") { home.shown(R.id.tv_device_name) == "Smart Jump Rope R1" }
        // The presenter is kept so it can be called after its fragment is gone.
        val presenter = home.mPresenter
        home.parentFragmentManager.beginTransaction().remove(home).commitNow() // its presenter lets the view go

        // a rope's numbers, asked for while Home was shown, answer now
        val rope = NetWork.instance.getService(DeviceService::class.java).getDeviceList(3).blockingFirst().body[0]
        val crashes = mutableListOf<Throwable>() // where a callback's throw goes on the phone: the thread's uncaught handler
        // Errors that RxJava cannot deliver go to this handler. Collecting them lets the test
        // assert that none occurred.
        RxJavaPlugins.setErrorHandler { crashes += it }
        try {
            presenter.getSportList(mapOf("type" to 3, "sn" to rope.sn!!, "date" to DateUtil.currentYyMmDdTime()), arrayListOf(DeviceInfoVm(rope)))
            // A second's sleep gives the answer time to arrive before frames() runs and the list
            // is checked.
            Thread.sleep(1_000)
            frames()
        } finally {
            // The handler is reset even when the call throws, so later tests get RxJava's default
            // handling.
            RxJavaPlugins.setErrorHandler(null)
        }
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun homeLinksOpenTheirScreens() {
        signedIn("13200000012")
        bind(1, "c3c3c3c3")
        target("c3c3c3c3", 7, 100)
        val home = home()
        waitUntil("the target") { home.shown(R.id.tv_prictise_target_title).startsWith("目标") }

        val links = mapOf(
            R.id.iv_add_device to "com.valmefen.bind.goods.GoodsListActivity",
            R.id.tv_device_name to "com.valmefen.home.device.DeviceMoreActivity",
            R.id.tv_today_count to "com.valmefen.statistics.total.TotalStatisticsActivity",
            R.id.ll_prictise_for_count to "com.valmefen.home.practice.PractiseActivity",
            R.id.ll_prictise_for_free to "com.valmefen.home.practice.PractiseActivity",
            R.id.ll_prictise_for_time to "com.valmefen.home.practice.PractiseActivity",
            R.id.ll_prictise_for_challenge to "com.valmefen.home.challenge.ChallengeMedalActivity",
            R.id.tv_adjust_target to "com.valmefen.home.target.change.TargetChangeActivity",
            R.id.v_motion_data to "com.valmefen.home.motion.MotionDataActivity")
        // Each click must start exactly the mapped screen. The three practice rows all open the
        // same activity.
        links.forEach { (id, screen) ->
            home.requireView().findViewById<View>(id).performClick()
            assertEquals(screen, nextStarted()?.component?.className)
        }
    }

    @Test
    fun deviceDetailsShowTheRopeAndDeleteRemovesItAndRefreshesHome() {
        signedIn("13200000013")
        bind(2, "d4d4d4d4")
        val home = home()
        waitUntil("the device") { home.shown(R.id.tv_device_name) == "Smart Jump Rope R2 Pro" }

        home.requireView().findViewById<View>(R.id.tv_device_name).performClick()
        val more = open(nextStarted()!!) as DeviceMoreActivity
        val binding = more.binding as ActivityMoreDeviceBindingImpl
        // The details arrive later; the serial field filling in shows they have loaded.
        waitUntil("the details") { binding.deviceSnView.text.toString() == "d4d4d4d4" }
        assertEquals("Smart Jump Rope R2 Pro", binding.deviceNameView.text.toString())

        more.findViewById<View>(R.id.delete_device).performClick()
        waitUntil("the delete") { more.isFinishing }
        // Deleting closes the details screen and empties the account's device list on the server.
        assertTrue(NetWork.instance.getService(DeviceService::class.java).getDeviceList(3).blockingFirst().body!!.isEmpty())
        // With no rope left, Home shows the rl_pager_aaaa placeholder and hides the device name.
        waitUntil("Home without the rope") { frames(); home.requireView().findViewById<View>(R.id.rl_pager_aaaa).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.tv_device_name).visibility)
    }

    @Test
    fun theTargetCardShowsTodaysCountAgainstTheTargetOrSaysThereIsNone() {
        signedIn("13200000014")
        val empty = home()
        // An account with no rope shows the placeholder, and tapping motion data gives the
        // expected toast.
        waitUntil("the placeholder") { empty.requireView().findViewById<View>(R.id.rl_pager_aaaa).visibility == View.VISIBLE }
        empty.requireView().findViewById<View>(R.id.v_motion_data).performClick()
        assertEquals("还没有设置目标", ShadowToast.getTextOfLatestToast())

        bind(1, "e5e5e5e5")
        jumped("e5e5e5e5", 40)
        // Posting refresh makes Home load again, now with one rope and 40 jumps but no target.
        LiveDataKey.refresh.postValue(true)
        waitUntil("no target") { frames(); empty.shown(R.id.tv_prictise_target_title) == "当前无目标" }
        waitUntil("today's count") { empty.shown(R.id.tv_really_data_count) == "40" }

        target("e5e5e5e5", 5, 80)
        LiveDataKey.refresh.postValue(true)
        waitUntil("the target") { frames(); empty.shown(R.id.tv_prictise_target_title) == "目标5天,每天80个" }
        assertEquals("80", empty.shown(R.id.tv_adjust_target_data_count))
        // 40 jumps against 80 a day gives progress 50.
        assertEquals(50, empty.requireView().findViewById<ProgressBar>(R.id.practise_target_progressBar).progress)
    }
}
