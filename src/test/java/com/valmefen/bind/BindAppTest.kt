package com.valmefen.bind

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSession
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.bind.search.SearchActivity
import com.valmefen.bt.BluetoothUtil
import com.valmefen.xiang.AppTest
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.rope.Rope
import java.time.Duration

/** The bind area's tests: the phone's Bluetooth is on and a rope (stubs/rope) lies nearby, switched off. */
abstract class BindAppTest : AppTest() {
    lateinit var adapter: BluetoothAdapter
    lateinit var rope: Rope

    @Before
    fun bluetooth() {
        // What SplashActivity does at the app's start.
        BluetoothUtil.getInstance().init(app)
        adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        // one serial a test: the server keeps every rope bound for the whole run
        val n = ++ropes
        // The last two bytes hold the counter, high byte first. The 258th rope ends 0x01, 0x02.
        rope = Rope(adapter, "LX-Rope", "C0:FF:EE:00:00:01", byteArrayOf(0x12, 0x34, 0x56, 0x78, (n shr 8).toByte(), n.toByte()))
    }

    @After
    fun ropeAway() {
        // Powered off and the util closed, so no scan or link carries into the next test.
        rope.powerOff()
        BluetoothUtil.getInstance().close()
    }

    /** Lets time pass on the main thread (Robolectric's clock). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens a route as the app does and returns the screen. */
    fun route(path: String, goodsId: Int? = null): Activity {
        val card = ARouter.getInstance().build(path)
        // The goods id goes in only when given. Without it the screen gets no extra.
        goodsId?.let { card.withInt("intent_common_key", it) }
        card.navigation()
        return open(nextStarted()!!)
    }

    /**
     * Opens the search screen by its route, up to resumed but not drawn: drawn, its rings would animate frame after
     * frame on Robolectric's clock for as long as it scans, so every idle would run the whole 30 s search.
     */
    fun search(goodsId: Int): SearchActivity {
        ARouter.getInstance().build("/bind/SearchActivity").withInt("intent_common_key", goodsId).navigation()
        return Robolectric.buildActivity(SearchActivity::class.java, nextStarted()!!).create().start().postCreate(null).resume().get()
    }

    /** The rows a list shows, once laid out. */
    fun rows(list: RecyclerView): List<View> {
        // Exact 1080×1920 specs force a layout. Only the rows that fit on that screen are
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** A registered account whose session the app holds. */
    fun signIn(phone: String) {
        account(phone, "secret1")
        // Signs in through the app's own client, so the token is the one the server issued for
        // this phone.
        val reply = NetWork.instance.getService(UserService::class.java)
            .login(mapOf("phone" to phone, "password" to "secret1")).blockingFirst()
        AppSession.token = reply.body.token
    }

    /** The rope's serial as the app shows and sends it. */
    fun snHex(): String = rope.sn().joinToString("") { "%02x".format(it) }

    companion object {
        private var ropes = 0
    }

    /**
     * True while any LE scan callback is registered with the adapter.
     */
    fun scanning() = shadowOf(adapter).leScanCallbacks.isNotEmpty()
}
