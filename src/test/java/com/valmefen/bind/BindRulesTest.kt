/*
 * Runs the rope-adding screens through their edge cases with Bluetooth on and a rope stub nearby.
 * Each test opens screens by route or by launch, then drives them with clicks, typed text and
 * Robolectric's clock. It then checks dialogs, toasts, whether a scan is running and which screen
 * starts next. bind() opens the bind screen directly for the test's rope, as if the search had
 * found it.
 */
package com.valmefen.bind

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import app.core.AppSession
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.beans.response.GoodsBeanX
import com.valmefen.bind.binding.BindingActivity
import com.valmefen.bind.goods.GoodsListActivity
import com.valmefen.bt.BleDevice
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules the adding of a rope rests on: empty and failed answers, no rope, Bluetooth off, input checks. */
class BindRulesTest : BindAppTest() {

    @Test
    fun anEmptyGoodsListShowsWithoutACrash() {
        val goods = route("/bind/GoodsListActivity") as GoodsListActivity
        val list = goods.findViewById<RecyclerView>(R.id.recycler_view)
        // The empty answer is fed only after the real goods have loaded, so it reaches a list that
        // already has rows.
        waitUntil("the goods") { list.adapter!!.itemCount > 0 }

        goods.getGoodsSuccess(GoodsBeanX())

        // single() requires exactly one row after the empty answer, and tapping it must start no
        // screen.
        rows(list).single().performClick()
        assertNull(nextStarted())
    }

    @Test
    fun withNoRopeAroundTheSearchOffersToSearchAgainOrToCancelAfter30s() {
        val search = search(1)
        // 30.5 s carries the search just past its 30 s limit, so the nothing-found dialog is up
        // and the scan has stopped.
        pass(30_500)
        val none = ShadowDialog.getLatestDialog()
        // On failure, the message reports the latest dialog's list size, which tells a results
        // dialog from the nothing-found one.
        assertTrue("latest: ${none.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount}",
            none.isShowing && none.findViewById<View>(R.id.tv_search_again) != null)
        assertFalse(scanning())
        // Searching again closes the dialog and restarts the scan. A second 30 s with no rope then
        // shows a new dialog, compared by identity with the first.
        none.findViewById<View>(R.id.tv_search_again).performClick()
        assertFalse(none.isShowing)
        assertTrue(scanning())

        pass(30_500)
        val stillNone = ShadowDialog.getLatestDialog()
        assertTrue(stillNone !== none && stillNone.isShowing && stillNone.findViewById<View>(R.id.tv_cancel) != null)
        stillNone.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun withBluetoothOffTheSearchAsksToTurnItOnAndAYesStartsTheScan() {
        // Bluetooth is off before the search opens. The system's enable prompt is registered so
        // the request resolves to an activity.
        shadowOf(adapter).setEnabled(false)
        // the system's prompt
        val prompt = ComponentName("com.android.settings", "com.android.settings.bluetooth.RequestPermissionActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(prompt)
        shadowOf(app.packageManager).addIntentFilterForActivity(prompt, IntentFilter(BluetoothAdapter.ACTION_REQUEST_ENABLE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        rope.powerOn()
        val search = search(1)

        // Started activities are skipped until the enable request turns up. first throws if the
        // sequence runs out first.
        val ask = generateSequence { shadowOf(search).nextStartedActivityForResult }
            .first { it.intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE }
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.action)
        assertEquals(65484, ask.requestCode)
        // No scan may start before the prompt is answered.
        assertFalse(scanning())

        // The adapter is turned on before the OK result arrives, as the system would do. The scan
        // must then start, and a second later the powered rope shows as one row.
        shadowOf(adapter).setEnabled(true)
        shadowOf(search).receiveResult(ask.intent, Activity.RESULT_OK, null)
        assertTrue(scanning())
        pass(1_000)
        assertEquals(1, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun aRopeBoundToAnotherAccountIsRefusedAndTheBindScreenCloses() {
        // A first account binds the rope's serial on the server, then a second account signs in
        // and tries to bind the same serial.
        signIn("13600000003")
        NetWork.instance.getService(DeviceService::class.java).bind(mapOf("id" to 1, "sn" to snHex())).blockingFirst()
        signIn("13600000004")

        val binding = bind()

        waitUntil("the answer") { binding.isFinishing }
        assertEquals("绑定失败，请重新绑定", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())
    }

    @Test
    fun aBindUnansweredFor10sTimesOutAndTheScreenCloses() {
        signIn("13600000005")
        lateinit var binding: Activity
        // While the lock is held, 9 s pass with the screen still open. Then 1.1 s more, 10.1 s in
        // all, bring the timeout toast and close the screen.
        synchronized(server) { // the server takes no call meanwhile
            binding = bind()
            pass(9_000)
            assertFalse(binding.isFinishing)
            pass(1_100)
            assertEquals("绑定超时", ShadowToast.getTextOfLatestToast())
            assertTrue(binding.isFinishing)
        }
        // Releasing the lock lets the server answer the held call, and its success toast still
        // shows after the screen has closed.
        waitUntil("the late answer") { ShadowToast.getTextOfLatestToast() == "绑定成功" }
    }

    @Test
    fun outOfRangeHeightsAndWeightsAndShortOrLongNicknamesAreRefused() {
        signIn("13600000006")
        val height = route("/bind/SetHeightActivity")
        // Each triple is height, weight and the expected toast. Weights 9 and 201, and heights 19,
        // 251 and empty, are each refused.
        for ((h, w, says) in listOf(Triple("170", "9", "请输入正确的体重"), Triple("170", "201", "请输入正确的体重"),
                Triple("19", "60", "请输入正确的身高"), Triple("251", "60", "请输入正确的身高"), Triple("", "60", "请输入正确的身高"))) {
            height.type(R.id.et_height, h)
            height.type(R.id.et_weight, w)
            height.click(R.id.next_step)
            assertEquals(says, ShadowToast.getTextOfLatestToast())
        }
        val nick = route("/bind/SetNickNameActivity")
        // A one-character name and a sixteen-character name are both refused with the same toast.
        for (name in listOf("跳", "一二三四五六七八九十一二三四五六")) {
            nick.type(R.id.et_nick_name, name)
            nick.click(R.id.next_step)
            assertEquals("请输入正确的昵称", ShadowToast.getTextOfLatestToast())
        }
        // After a second, no screen has been started and the nickname screen is still open.
        pass(1_000)
        assertNull(nextStarted())
        assertFalse(nick.isFinishing)
    }

    @Test
    fun aSaveThatFailsStaysOnItsStep() {
        // An invalid token makes the save fail on the server.
        AppSession.token = "no-longer-valid"
        val sex = route("/bind/SetSexActivity")

        sex.click(R.id.next_step)

        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(sex.isFinishing)
        assertTrue(sex.findViewById<View>(R.id.next_step).isClickable) // it can be tried again
        // Drains every started intent and checks that none of them is the height step.
        val started = generateSequence { nextStarted() }.map { it.component?.className }.toList()
        assertFalse(started.contains("com.valmefen.bind.setting.SetHeightActivity"))
    }

    /** The bind screen for the rope found by the search, for goods 1. */
    private fun bind(): Activity {
        // Launches from a bare, set-up activity and passes the rope's name, MAC and serial as the
        // found device, for goods 1.
        BindingActivity.launch(Robolectric.buildActivity(Activity::class.java).setup().get(), BleDevice(rope.name, rope.mac, rope.sn()), 1)
        return open(nextStarted()!!)
    }
}
