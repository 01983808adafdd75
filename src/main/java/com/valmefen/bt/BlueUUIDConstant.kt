/*
 * Shared BLE constants: service, notify and write characteristic UUIDs, plus command bytes, result
 * codes and broadcast action names. It also holds one process-wide mutable command list.
 */
package com.valmefen.bt

import kotlin.collections.ArrayList

object BlueUUIDConstant {
    const val SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
    /**
     * 0x2902 is the standard client characteristic configuration descriptor, which is written to
     * turn notifications on for the notify characteristic.
     */
    const val NOTIFY_DESCRIPTORS = "00002902-0000-1000-8000-00805f9b34fb"
    const val CHARACTERISTICS_NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb"
    const val CHARACTERISTICS_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb"
    const val ACTION_BLUETOOTH_SERVICE = "android.intent.action.ACTION_BLUETOOTH_SERVICE"

    const val CMD_A: Byte = 0x41
    const val CMD_a: Byte = 0x61
    const val CMD_b: Byte = 0x62
    const val CMD_B: Byte = 0x42
    const val CMD_c: Byte = 0x63
    const val CMD_e: Byte = 0x65
    const val CMD_f: Byte = 0x66
    /**
     * CMD_DISCONNECT has the same value as CMD_B, so a received 0x42 cannot tell the two apart.
     */
    const val CMD_DISCONNECT: Byte = 0x42

    const val RESULT_SUCCESS: Byte = 0
    const val RESULT_STARTED: Byte = 1
    /**
     * RESULT_NOT_START equals RESULT_SUCCESS, so a 0 byte matches both names.
     */
    const val RESULT_NOT_START: Byte = 0

    /**
     * CMD_B and CMD_DISCONNECT are not in this list.
     */
    val cmdByteList = listOf(CMD_A, CMD_a, CMD_b, CMD_c, CMD_e, CMD_f)

    const val ACTION_BROADCAST_BLE_RESULT = "broadcast_result_for_ble_line"

    /**
     * Singleton list with no synchronization; every caller shares and mutates the same instance.
     */
    val blueCmdList: MutableList<Pair<Boolean, ByteArray>> = ArrayList()
}
