package com.valmefen.base.constants

/**
 * Held only in memory, so it is empty again in a new process.
 */
private var selectedSn = ""

/**
 * Serial of the rope device the user has selected; empty until one is chosen.
 */
val SN: String
    get() = selectedSn

fun setSN(sn: String) {
    selectedSn = sn
}
