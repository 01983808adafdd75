/*
 * Walks the main path of adding a rope. Choosing goods opens the search with that goods id, and
 * the search lists a powered rope once and can be closed. Tapping the found rope binds its serial
 * on the server and opens the sex step. The sex, height-and-weight and nickname steps then save
 * the profile and return to the main screen. Results are read from toasts, dialogs, started
 * intents and the server's services.
 */
package com.valmefen.bind

import android.content.Intent
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.network.service.UserService
import com.valmefen.base.util.LiveDataKey
import com.valmefen.bind.binding.BindingActivity
import com.valmefen.bind.search.SearchActivity
import com.valmefen.bind.setting.SetHeightActivity
import com.valmefen.bind.setting.SetNickNameActivity
import com.valmefen.xiang.MainActivity
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Adding a rope: the goods list, the search, the bind and the profile setup (issue 8, jobs 1-4). */
class BindTest : BindAppTest() {

    @Test
    fun theGoodsListShowsTheRopesAndATapOpensTheSearchWithTheGoodsId() {
        val goods = route("/bind/GoodsListActivity")

        assertEquals("选择设备类型", goods.text(R.id.tv_title))
        val list = goods.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the goods") { list.adapter!!.itemCount > 0 }
        val rows = rows(list)
        // Rows are read after laying out the list, in the order the server returns the goods.
        assertEquals(listOf("Smart Jump Rope R1", "Smart Jump Rope R2 Pro"),
            rows.map { it.findViewById<TextView>(R.id.tv_goods_name).text.toString() })

        // The second row is goods id 2, which reaches the search as an int extra.
        rows[1].performClick()
        val search = nextStarted()!!
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals(2, search.getIntExtra("intent_common_key", 0))
    }

    @Test
    fun theSearchListsAFoundRopeOnceAndTheDialogsCloseButtonStopsTheScan() {
        rope.powerOn()
        search(1)
        assertTrue(scanning())

        pass(2_000) // the rope advertises several times
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Several advertisements must still give one row, labelled with the name and the hex
        // serial.
        assertEquals(listOf("LX-Rope\n sn:${snHex()}"),
            rows(dialog.findViewById(R.id.recycler_view)).map { it.findViewById<TextView>(R.id.tv_device_name).text.toString() })

        dialog.findViewById<android.view.View>(R.id.iv_search_close).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(scanning())
        // 31 s outlasts the 30 s search limit, so a nothing-found dialog would show here had
        // closing not ended the search.
        pass(31_000)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing }) // no "nothing found" after the scan was closed
    }

    @Test
    fun bindingAFoundRopeSendsItsSerialAndOpensTheProfileSetup() {
        signIn("13600000001")
        rope.powerOn()
        val search = search(2)
        pass(1_000)

        // Tapping the row ends both the search screen and its scan before the bind screen opens.
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view))[0].performClick()

        assertTrue(search.isFinishing)
        assertFalse(scanning())
        val binding = open(nextStarted()!!)
        assertTrue(binding is BindingActivity)
        waitUntil("the bind") { binding.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertEquals("com.valmefen.bind.setting.SetSexActivity", nextStarted()!!.component!!.className)
        // what Home lists
        val devices = NetWork.instance.getService(DeviceService::class.java).getDeviceList(3).blockingFirst().body
        // Afterwards, the server lists exactly this serial, under goods id 2.
        assertEquals(listOf(snHex() to 2), devices.map { it.sn to it.gid })
    }

    @Test
    fun theProfileSetupSavesSexThenHeightAndWeightThenTheNicknameAndReturnsToTheMainScreen() {
        signIn("13600000002")
        val sex = route("/bind/SetSexActivity")
        // The girl button is saved as sex 2, which the last assertion checks.
        sex.findViewById<RadioButton>(R.id.iv_girl).performClick()
        sex.click(R.id.next_step)
        waitUntil("the sex saved") { sex.isFinishing }

        // started() waits because each next step opens only once the save has answered.
        val height = open(started())
        assertTrue(height is SetHeightActivity)
        height.type(R.id.et_height, "172")
        height.type(R.id.et_weight, "65")
        height.click(R.id.next_step)

        val nick = open(started())
        assertTrue(nick is SetNickNameActivity)
        nick.type(R.id.et_nick_name, "跳绳达人")
        nick.click(R.id.next_step)
        waitUntil("the nickname saved") { nick.isFinishing }

        assertEquals(MainActivity::class.java.name, started().component!!.className)
        // Finishing the nickname step also sets the shared refresh flag to true.
        assertEquals(true, LiveDataKey.refresh.value)
        val user = NetWork.instance.getService(UserService::class.java).getUserInfo().blockingFirst().body
        assertEquals(listOf(2, "172", "65", "跳绳达人"), listOf(user.sex, user.info_list.height, user.info_list.weight, user.name))
    }

    /**
     * Polls until some screen has been started and returns its intent. waitUntil fails if none
     * comes.
     */
    private fun started(): Intent {
        var next: Intent? = null
        waitUntil("the next screen") { next = nextStarted(); next != null }
        return next!!
    }
}
