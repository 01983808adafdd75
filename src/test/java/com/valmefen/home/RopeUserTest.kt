package com.valmefen.home

import app.core.AppSession
import com.valmefen.base.constants.SN
import com.valmefen.base.constants.setSN
import com.valmefen.base.network.getTargetDays
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.network.service.SportService
import com.valmefen.base.network.service.UserService
import com.valmefen.base.util.LiveDataKey
import com.valmefen.beans.request.SportSetTargetInfo
import com.valmefen.beans.request.SportSetTargetRequest
import com.valmefen.beans.request.log.SportLogRequest
import com.valmefen.beans.response.device.DeviceInfo
import com.valmefen.beans.result.Info
import com.valmefen.beans.result.Pace
import com.valmefen.xiang.AppTest
import org.junit.After

/**
 * A signed-in account with a bound rope that Home has selected (its first device of v1/unit), as the Home tab
 * leaves things before the practice and target screens open; the process-wide LiveData is emptied after each test.
 */
abstract class RopeUserTest : AppTest() {

    val devices: DeviceService get() = NetWork.instance.getService(DeviceService::class.java)
    val sports: SportService get() = NetWork.instance.getService(SportService::class.java)

    fun withRope(phone: String, sn: String = "b1" + phone.takeLast(8)): DeviceInfo {
        account(phone, "secret1")
        val login = NetWork.instance.getService(UserService::class.java)
            .login(mapOf("phone" to phone, "password" to "secret1")).blockingFirst()
        AppSession.token = login.body.token
        devices.bind(mapOf("id" to 1, "sn" to sn)).blockingFirst()
        val device = devices.getDeviceList(3).blockingFirst().body[0]
        LiveDataKey.selectDevice.value = device
        setSN(device.sn!!)
        return device
    }

    /** Sets a target on the server (as the change screen does) and loads it the way Home does. */
    fun target(days: Int, perDay: Int) {
        check(sports.setSportTarget(SportSetTargetRequest(days, SportSetTargetInfo(perDay, 120), SN)).blockingFirst().status == 10000L)
        getTargetDays(mapOf("sn" to SN, "type" to 3))
        waitUntil("the target") { LiveDataKey.targetInfo.value?.target_day == days }
    }

    /** A finished session on the server. */
    fun log(num: Int, time: Int, type: Int = 1): Int =
        sports.postSportLog(SportLogRequest(Info(0f, 3, num, num, listOf(Pace(num, time)), num / time, 0, null, time, type), SN, 3))
            .blockingFirst().body.id

    @After
    fun freshSharedState() {
        with(LiveDataKey) { listOf(jumpLine, selectDevice, userInfo, scheduleInfo, targetInfo, message, refresh).forEach { it.value = null } }
        setSN("")
    }
}
