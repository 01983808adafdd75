/*
 * Module-internal connection-state codes, ordered from disconnected (0) to connected (2).
 */
package com.valmefen.bt

internal const val STATE_CONNECTED = 2
internal const val STATE_CONNECTING = 1
internal const val STATE_DISCONNECTED = 0
