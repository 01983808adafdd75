@file:JvmName("SearchActivityKt")

package com.valmefen.bind.search

/**
 * The four handler codes are consecutive: 65530 to 65533.
 */
const val HANDLER_CODE_REPEAT_A = 65530
const val HANDLER_CODE_REPEAT_B = HANDLER_CODE_REPEAT_A + 1
const val HANDLER_CODE_REPEAT_C = HANDLER_CODE_REPEAT_A + 2
const val HANDLER_CODE_STOP_SCAN = HANDLER_CODE_REPEAT_A + 3
/**
 * 30 * 1000 = 30000 ms, the scan timeout.
 */
const val HANDLER_DELAY_STOP_SCAN: Long = 30 * 1000
/**
 * Request code for the Bluetooth enable prompt, matched in onActivityResult.
 */
const val REQUEST_CODE_ENABLE_BT = 65484
