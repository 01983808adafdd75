/*
 * Process-wide mutable connection flag; starts false and is shared by all readers.
 */
package com.valmefen.bt

object Status {
    var isConnected = false
}
