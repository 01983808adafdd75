package com.valmefen.statistics

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSession
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.network.service.UserService
import com.valmefen.base.util.LiveDataKey
import com.valmefen.beans.response.device.DeviceInfo
import com.valmefen.xiang.AppTest
import org.junit.After
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the statistics and rank tests share: a signed-in account with a selected rope, and drawn frames. */
abstract class StatsTest : AppTest() {

    /** Registers the phone and keeps its session, as the register screen does. */
    fun signIn(phone: String) {
        // Unlike account, this keeps the token in AppSession. check fails with the server's
        // message for any status but 10000.
        val users = NetWork.instance.getService(UserService::class.java)
        users.getVCode(mapOf("phone" to phone, "type" to 1, "key" to "")).blockingFirst()
        val reply = users.register(mapOf("phone" to phone, "password" to "secret1", "vcode" to server.lastCode(phone))).blockingFirst()
        check(reply.status == 10000L) { reply.msg }
        AppSession.token = reply.body.token
    }

    /** Binds a rope to the signed-in account and selects it, as Home does with its device pager. */
    fun selectRope(sn: String): DeviceInfo {
        val devices = NetWork.instance.getService(DeviceService::class.java)
        devices.bind(mapOf("id" to 1, "sn" to sn)).blockingFirst()
        // Throws if the list holds no rope with that serial.
        val rope = devices.getDeviceList(3).blockingFirst().body.first { it.sn == sn }
        LiveDataKey.selectDevice.value = rope
        return rope
    }

    @After
    fun noRope() {
        // Clears the selection so a rope never carries into the next test. JUnit runs this before
        // the superclass's @After.
        LiveDataKey.selectDevice.value = null
    }

    /** Lets the main looper's clock run on, so posted frames (layout of lists) and delays happen. */
    fun frame(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** waitUntil, drawing frames while it waits. */
    fun settle(what: String, condition: () -> Boolean) = waitUntil(what) { frame(); condition() }

    /**
     * Returns only the children laid out so far, not every adapter item, so callers settle first.
     */
    fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }
}
