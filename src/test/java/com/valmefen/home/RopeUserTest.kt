package com.valmefen.home

import com.valmefen.base.constants.SN
import com.valmefen.base.constants.setSN
import com.valmefen.base.network.getTargetDays
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.network.service.SportService
import com.valmefen.base.util.LiveDataKey
import com.valmefen.beans.request.SportSetTargetInfo
import com.valmefen.beans.request.SportSetTargetRequest
import com.valmefen.beans.request.log.SportLogRequest
import com.valmefen.beans.response.device.DeviceInfo
import com.valmefen.beans.result.Info
import com.valmefen.beans.result.Pace
import com.valmefen.xiang.AppTest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.junit.After

/**
 * A signed-in account with a bound rope that Home has selected (its first device of v1/unit), as the Home tab
 * leaves things before the practice and target screens open; the process-wide LiveData is emptied after each test.
 */
abstract class RopeUserTest : AppTest() {

    val devices: DeviceService get() = NetWork.instance.getService(DeviceService::class.java)
    val sports: SportService get() = NetWork.instance.getService(SportService::class.java)

    fun withRope(phone: String, sn: String = "b1" + phone.takeLast(8)): DeviceInfo {
        signedIn(phone)
        // body[0] is taken to be the rope just bound.
        devices.bind(mapOf("id" to 1, "sn" to sn)).blockingFirst()
        val device = devices.getDeviceList(3).blockingFirst().body[0]
        LiveDataKey.selectDevice.value = device
        // SN feeds target() and log().
        setSN(device.sn!!)
        return device
    }

    /** Sets a target on the server (as the change screen does) and loads it the way Home does. */
    fun target(days: Int, perDay: Int) {
        // 10000 is the success status, so check() fails at once if the target is not saved.
        check(sports.setSportTarget(SportSetTargetRequest(days, SportSetTargetInfo(perDay, 120), SN)).blockingFirst().status == 10000L)
        getTargetDays(mapOf("sn" to SN, "type" to 3))
        // getTargetDays loads asynchronously, so the test waits for the LiveData.
        waitUntil("the target") { LiveDataKey.targetInfo.value?.target_day == days }
    }

    /** A finished session on the server. */
    fun log(num: Int, time: Int, type: Int = 1): Int =
        sports.postSportLog(SportLogRequest(Info(0f, 3, num, num, listOf(Pace(num, time)), num / time, 0, null, time, type), SN, 3))
            .blockingFirst().body.id

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Like open(intent), and the screen is closed (destroyed) after the test, as leaving the app would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the screen through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    /** Leaves a screen started with start(): it is destroyed (its receivers and observers go). */
    fun close(screen: Activity) {
        // first() throws for a screen not opened with start(). A closed screen stays in the list,
        // and runCatching in @After absorbs a second destroy.
        screens.first { it.get() === screen }.pause().stop().destroy()
    }

    @After
    fun freshSharedState() {
        // LiveData.postValue waits for its own main-thread task; one dropped with the test's queue would hold
        // back every later post of that LiveData, so the queue runs first.
        shadowOf(Looper.getMainLooper()).idle()
        // Screens are destroyed newest first.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

