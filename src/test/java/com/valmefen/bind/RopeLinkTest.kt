/*
 * Drives the command link to a bound and selected rope stub. BlueHandleCmdUtil.sendCmd connects,
 * pairs using the rope's serial and writes commands, while the rope's replies are collected from a
 * local broadcast. linkTo signs in, binds and selects the rope, registers the receiver and powers
 * the rope on. Each test then sends commands and closes the link at its end.
 */
package com.valmefen.bind

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.blue.BlueHandleCmdUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test

/** The rope link (issue 8, job 5): a command reaches the selected rope, and the rope's frames reach the practice screens. */
class RopeLinkTest : BindAppTest() {

    @Test
    fun afterTheRopeDropsTheLinkTheNextCommandConnectsAgain() {
        val frames = linkTo("13600000011")
        BlueHandleCmdUtil.sendCmd(ByteArray(16).apply { this[0] = 0x61; this[2] = 2 }) // free mode
        // The 0x61 reply shows the link is up before the rope drops it.
        waitUntil("the mode set") { frames.any { it[0] == 0x61.toByte() } }

        rope.dropLink()
        frames.clear()
        BlueHandleCmdUtil.sendCmd(ByteArray(16).apply { this[0] = 0x66 }) // end

        // Up to 20 steps of 0.5 s give the rope up to 10 s to be found again and answer.
        for (i in 1..20) if (frames.none { it[0] == 0x66.toByte() }) pass(500) // the rope advertises again
        // With 0x62 frames removed, the rest must be a fresh pairing reply 0x41 and then 0x66. So
        // the end command waited for the new link.
        assertEquals(listOf(0x41, 0x66), frames.map { it[0].toInt() }.filter { it != 0x62 })
        assertTrue(rope.isPaired)
        BlueHandleCmdUtil.close()
    }

    @Test
    fun aDisconnectCommandIsNotSentAgainWhenTheLinkIsMadeAgain() {
        val frames = linkTo("13600000012")
        BlueHandleCmdUtil.sendCmd(ByteArray(16).apply { this[0] = 0x61; this[2] = 2 }) // free mode
        waitUntil("the mode set") { frames.any { it[0] == 0x61.toByte() } }
        BlueHandleCmdUtil.sendCmd(ByteArray(16).apply { this[0] = 0x42 }) // disconnect
        frames.clear()

        // reconnect suspends, so runBlocking runs it on the test thread.
        runBlocking { BlueHandleCmdUtil.reconnect() } // as the mode screen does after a refused pairing
        // Commands the rope received before the reconnect are skipped, so only what the new link
        // writes is checked.
        val sent = rope.received().size
        for (i in 1..20) if (frames.none { it[0] == 0x41.toByte() }) pass(500) // the rope advertises again
        pass(1_000)

        // Only the pairing frame goes out again; the earlier 0x42 is not replayed.
        assertEquals(listOf(0x41), rope.received().drop(sent).map { it[0].toInt() }.filter { it != 0x62 })
        assertTrue(rope.isLinked)
        BlueHandleCmdUtil.close()
    }

    /** A signed-in account with the rope bound and selected (as Home does); returns the frames the practice screens get. */
    private fun linkTo(phone: String): MutableList<ByteArray> {
        signIn(phone)
        val devices = NetWork.instance.getService(DeviceService::class.java)
        devices.bind(mapOf("id" to 1, "sn" to snHex())).blockingFirst()
        // single() requires the account to hold exactly this one rope.
        LiveDataKey.selectDevice.value = devices.getDeviceList(3).blockingFirst().body.single()
        val frames = mutableListOf<ByteArray>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            // Each broadcast carries one frame under intent_common_key.
            override fun onReceive(context: Context, intent: Intent) { frames += intent.getByteArrayExtra("intent_common_key")!! }
        }, IntentFilter("broadcast_result_for_ble_line"))
        rope.powerOn()
        return frames
    }

    @Test
    fun aCommandConnectsToTheSelectedRopePairsWritesItAndTheHeartbeatBringsGrowingCounts() {
        val frames = linkTo("13600000010")

        BlueHandleCmdUtil.sendCmd(ByteArray(16).apply { this[0] = 0x61; this[2] = 0; this[5] = 100 }) // count mode, 100 jumps

        waitUntil("the mode set") { frames.any { it[0] == 0x61.toByte() } }
        assertTrue(rope.isPaired)
        // The first two frames must be the pairing reply and the mode reply, each with 0 in byte
        // 1.
        assertEquals(listOf(0x41, 0, 0x61, 0), frames.take(2).flatMap { listOf(it[0].toInt(), it[1].toInt()) })
        val pair = rope.received().first()
        // The rope's first write is 0x41 followed by the serial's bytes.
        assertEquals(listOf(0x41.toByte()) + rope.sn().toList(), pair.take(1 + rope.sn().size))

        rope.startJumping()
        pass(5_000)
        // Count frames are 0x62 frames with byte 3 equal to 1. The count is bytes 9 and 10 read as
        // an unsigned big-endian number, so 0x01 and 0x2C give 300.
        val counts = frames.filter { it[0] == 0x62.toByte() && it[3] == 1.toByte() }.map { (it[9].toInt() and 0xFF) shl 8 or (it[10].toInt() and 0xFF) }
        // Five seconds of jumping must give at least three counts, each higher than the one
        // before.
        assertTrue("counts $counts", counts.size >= 3 && counts.zipWithNext().all { (a, b) -> b > a })

        BlueHandleCmdUtil.close()
        assertTrue(!rope.isLinked)
    }
}
