/*
 * Sends commands one at a time over a BLE link to the selected device, and keeps the link alive
 * while the device answers. sendCmd stores the command and then either scans and connects, or, if
 * already connected, writes a pairing frame. Enabling notifications triggers pairing. The device's
 * CMD_A reply makes handResult write the stored command and start the heartbeat. Written frames
 * are logged in blueCmdList as true, and received or synthesized frames as false; the latter are
 * also broadcast locally. Status.isConnected, cmdByte and perTime are shared by the Bluetooth
 * callbacks, coroutines and the handler.
 */
package com.valmefen.base.util.blue

import app.codec.HexCodec
import app.core.AppSession
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valmefen.base.network.getRandomCmd
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.bt.BlueUUIDConstant
import com.valmefen.bt.BluetoothDataCallBack
import com.valmefen.bt.BluetoothUtil
import com.valmefen.bt.Status

import java.util.UUID

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

const val TAG = "BlueHandleCmdUtil"
const val HANDLE_MSG_HEART_CODE = 15094
/**
 * One period serves both as the heartbeat interval and as the limit on how old the last
 * notification may be before sendHeart stops.
 */
const val HANDLE_MSG_HEART_TIME = 1000L

object BlueHandleCmdUtil {
    private val mBluetoothUtil = BluetoothUtil.getInstance().apply {

            mBluetoothDataCallBack = object : BluetoothDataCallBack {
                var gatt: BluetoothGatt? = null
                override fun onDiscoveredServices(
                    discovered: Boolean,
                    gatt: BluetoothGatt?
                ) {
                    this.gatt = gatt
                    if (discovered) {
                        gatt?.let {
                            val gattService = it.getService(UUID.fromString(BlueUUIDConstant.SERVICE_UUID))
                            if (gattService != null) {
                                val characteristic = gattService.getCharacteristic(UUID.fromString(
                                    BlueUUIDConstant.CHARACTERISTICS_NOTIFY))
                                characteristic?.let {
                                    LXLog.e(TAG, "setCharacteristicNotification")
                                    setCharacteristicNotification(it, true)
                                    // Starts the frame log afresh for the new connection.
                                    BlueUUIDConstant.blueCmdList.clear()
                                }
                            }
                        }
                        // The scan is stopped only here, once services are found, so until then
                        // the scan callback in connectDevice may match again.
                        stopScan()
                    } else {
                        // A failed discovery reaches listeners as a 16-byte frame with every byte
                        // equal to CMD_DISCONNECT, so they handle it like a disconnect reply.
                        val byteArray = ByteArray(16) {
                            BlueUUIDConstant.CMD_DISCONNECT
                        }
                        Status.isConnected = false
                        sendResult(byteArray)
                    }
                }

                override fun onRead(
                    characteristic: BluetoothGattCharacteristic?,
                    staus: Int
                ) {
                }

                override fun onWrite(
                    characteristic: BluetoothGattCharacteristic?,
                    staus: Int
                ) {
                    LXLog.e(TAG,
                        "onWrite characteristic  ${characteristic?.uuid}" + "  value = ${
                            HexCodec.bytesToHex(
                                characteristic?.value
                            )
                        }")
                }

                override fun onEnableIndication(descriptor: BluetoothGattDescriptor?) {
                }

                override fun onConnectBLE(
                    mBluetoothGatt: BluetoothGatt?,
                    status: Int,
                    newStatus: Int
                ) {
                    // A lost link makes the next command connect again instead of writing to it.
                    if (newStatus == BluetoothProfile.STATE_DISCONNECTED) Status.isConnected = false
                }


                override fun onNotificationCharacteristicChanged(
                    characteristic: BluetoothGattCharacteristic?
                ) {
                    LXLog.e(TAG,
                        "onNotificationCharacteristicChanged characteristic  ${characteristic?.uuid}" + "  " +
                                "value = ${HexCodec.bytesToHex(characteristic?.value)}")
                    // Refreshed before the null check, so any notification, even one without a
                    // value, keeps the heartbeat going for another HANDLE_MSG_HEART_TIME.
                    perTime = System.currentTimeMillis()
                    val byteArray = characteristic?.value ?: return
                    // A second byte of zero, or any frame other than 0x41, goes straight to
                    // handResult; a 0x41 with byte 1 not zero pairs again first.
                    if (byteArray[1] == 0x00.toByte() || byteArray[0] != BlueUUIDConstant.CMD_A) {
                        handResult(byteArray)
                    } else if (byteArray[0] == BlueUUIDConstant.CMD_A) {
                        pairBle()
                        handResult(byteArray)
                    }
                    // Any non-null frame counts as proof of a live link, so later sendCmd calls
                    // skip scanning.
                    Status.isConnected = true
                }

                override fun onEnableNotification(enable: Boolean,
                                                   descriptor: BluetoothGattDescriptor?) {
                    if (enable) {
                        LXLog.e(TAG, "onEnableNotification enable=${enable}")
                        // Pairing starts once notifications are on, so the device's reply to the
                        // pairing frame can be received.
                        pairBle()
                    }

                }
            }
        }

    /**
     * Heartbeat frame from getRandomCmd after connecting. It is null until that arrives and after
     * close; meanwhile sendHeart writes a CMD_b frame instead.
     */
    private var hearByteArray: ByteArray? = null
    /**
     * Time of the last notification; sendHeart writes only within HANDLE_MSG_HEART_TIME of it.
     */
    private var perTime: Long = System.currentTimeMillis()

    private fun handResult(it: ByteArray) {
        if (it[0] == BlueUUIDConstant.CMD_A) {
            // After the 0x41 reply, the command queued in cmdByte is taken and cleared in one
            // step, then written once, then the heartbeat starts.
            GlobalScope.launch {
                Status.isConnected = true
                // This is the same lock sendCmd uses, so a command stored at the same moment is
                // either taken here or left for the next reply, never written twice.
                synchronized(this@BlueHandleCmdUtil) { cmdByte.also { cmdByte = null } }?.let {
                    writeCharacteristic(it)
                }
                sendHeart()
            }
        }
        // Every frame, CMD_A or not, reaches listeners.
        sendResult(it)
    }

    private fun connectDevice() {
        LXLog.e(TAG, "connectDevice ${HexCodec.bytesToHex(cmdByte)}")
        // With no selected device or serial number nothing happens, and cmdByte stays queued.
        val deviceInfo = LiveDataKey.selectDevice?.value ?: return
        val sn = deviceInfo.sn ?: return
        mBluetoothUtil.scanDevice {
            // Compares the scanned serial, as hex text, with the stored string by exact equality,
            // so both must use the same letter case.
            if (HexCodec.bytesToHex(it.sn) == sn) {
                mBluetoothUtil.connect(it.mac)
                getRandomCmd {
                    hearByteArray = it
                }
            }
        }
    }


    private fun pairBle() {
        val deviceInfo = LiveDataKey.selectDevice.value ?: return
        val sn = deviceInfo.sn ?: return
        val byteArray = HexCodec.hexToBytes(sn)
        // Layout: byte 0 is CMD_A, bytes 1 onward hold the serial decoded from hex, and the rest
        // stay zero. For example, serial "0A0B" gives CMD_A, 0x0A, 0x0B and thirteen zeros. A
        // serial longer than 15 bytes throws ArrayIndexOutOfBoundsException.
        val bytes = ByteArray(16)
        byteArray.forEachIndexed { index, byte ->
            bytes[index + 1] = byte
        }
        bytes[0] = BlueUUIDConstant.CMD_A
        writeCharacteristic(bytes)
    }

    private val mHandler = object : Handler(Looper.myLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                HANDLE_MSG_HEART_CODE -> {
                    // Clears any other pending heartbeat message so only one chain runs, since
                    // sendHeart schedules the next message itself.
                    removeMessages(HANDLE_MSG_HEART_CODE)
                    sendHeart()
                }
            }
        }

    }

    fun sendHeart() {
        // Trace: a notification at 0 ms and a heartbeat at 200 ms schedule the next one for 1200
        // ms. At 1200 ms the gap is 1200 > 1000, so the chain ends unless another notification
        // came in.
        if (Math.abs(System.currentTimeMillis() - perTime) > HANDLE_MSG_HEART_TIME) return
        if (disconnectCmd) return
        if (Status.isConnected) {
            hearByteArray?.let {
                writeCharacteristic(it)
            } ?: writeCharacteristic(ByteArray(16).apply {
                this[0] = BlueUUIDConstant.CMD_b
            })
            // Scheduled only after a write on a connected link, so a disconnect ends the chain at
            // the next tick.
            mHandler.sendEmptyMessageDelayed(HANDLE_MSG_HEART_CODE, HANDLE_MSG_HEART_TIME)
        }
    }


    /**
     * Holds at most one pending command; a newer sendCmd replaces one not yet written.
     */
    private var cmdByte: ByteArray? = null
    private var disconnectCmd: Boolean = false

    private fun getContext(): Context {
        return AppSession.appContext
    }

    private fun sendResult(byteArray: ByteArray) {
        LXLog.e(TAG, "sendResult ${HexCodec.bytesToHex(byteArray)}")
        // Received frames are logged as false, in contrast to the true used for written ones.
        BlueUUIDConstant.blueCmdList.add(Pair(false, byteArray))
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(
            Intent(BlueUUIDConstant.ACTION_BROADCAST_BLE_RESULT).putExtra("intent_common_key",
                byteArray))
    }

    /**
     * 发送指令
     */
    private fun handIntentCmd(cmdBytes: ByteArray) {
        LXLog.e(TAG, "handIntentCmd ${HexCodec.bytesToHex(cmdBytes)} ")
        if (cmdBytes[0] == BlueUUIDConstant.CMD_DISCONNECT) {
            // The disconnect is not kept for the next pairing, which would write it again.
            cmdByte = null
            close()
            toast("断开蓝牙···")
        } else {
            // Even on a live link the command is not written here. The pairing frame's CMD_A reply
            // makes handResult write cmdByte.
            pairBle()
        }
    }

    fun writeCharacteristic(byteArray: ByteArray) {
        // Frames whose first byte is neither in cmdByteList nor the 0x42 disconnect are dropped
        // silently and not logged.
        if (BlueUUIDConstant.cmdByteList.contains(byteArray[0]) || byteArray[0] == BlueUUIDConstant.CMD_DISCONNECT) {
            mBluetoothUtil.writeCharacteristic(BlueUUIDConstant.SERVICE_UUID,
                BlueUUIDConstant.CHARACTERISTICS_WRITE,
                byteArray)
            // Logged only when the frame is actually passed to mBluetoothUtil.
            BlueUUIDConstant.blueCmdList.add(Pair(true, byteArray))
        }
    }

    /**
     * 0x42 断开指令
     */
    fun close() {
        // The disconnect frame is handed to the write before mBluetoothUtil.close is called.
        writeCharacteristic(ByteArray(16).apply {
            this[0] = BlueUUIDConstant.CMD_DISCONNECT
        })
        mBluetoothUtil.close()
        Status.isConnected = false
        // Cleared so the next connection uses a freshly fetched heartbeat frame.
        hearByteArray = null
    }

    suspend fun reconnect() {
        close()
        // Waits one second between closing and scanning again.
        delay(1000)
        connectDevice()
    }

    fun sendCmd(cmd: ByteArray) {
        // Stored under the lock handResult uses to take and clear it.
        synchronized(this) { cmdByte = cmd }
        if (!Status.isConnected) {
            LXLog.e(TAG, "connectDevice  ${HexCodec.bytesToHex(cmd)}")
            connectDevice()
        } else {
            handIntentCmd(cmd)
        }
    }

}
