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
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type
import org.junit.After
import org.junit.Before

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

    /**
     * ARouter's withObject needs the app's SerializationService (/bind/json, the bind area's Gson service). While
     * the bind area is not in this build, the same Gson conversion is registered as ARouter's route map would.
     */
    @Before
    fun jsonService() {
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        @Suppress("UNCHECKED_CAST")
        fun index(name: String) = warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        if (index("providersIndex").containsKey(SerializationService::class.java.name)) return
        val meta = RouteMeta.build(RouteType.PROVIDER, GsonJsonService::class.java, "/hometest/json", "hometest", -1, Int.MIN_VALUE)
        index("providersIndex")[SerializationService::class.java.name] = meta
        index("routes")["/hometest/json"] = meta
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Like open(intent), and the screen is closed (destroyed) after the test, as leaving the app would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    /** Leaves a screen started with start(): it is destroyed (its receivers and observers go). */
    fun close(screen: Activity) {
        screens.first { it.get() === screen }.pause().stop().destroy()
    }

    @After
    fun freshSharedState() {
        // LiveData.postValue waits for its own main-thread task; one dropped with the test's queue would hold
        // back every later post of that LiveData, so the queue runs first.
        shadowOf(Looper.getMainLooper()).idle()
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
        with(LiveDataKey) { listOf(jumpLine, selectDevice, userInfo, scheduleInfo, targetInfo, message, refresh).forEach { it.value = null } }
        setSN("")
    }
}

/** Gson conversion for ARouter's withObject, as the bind area's /bind/json service does (see jsonService). */
class GsonJsonService : SerializationService {
    private val gson = Gson()
    override fun init(context: Context?) {}
    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T = gson.fromJson(input, clazz)
    override fun object2Json(instance: Any?): String = gson.toJson(instance)
    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T = gson.fromJson(input, clazz)
}
