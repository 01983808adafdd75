/*
 * Wraps a single cmd string, and data class equality compares that value.
 */
package com.valmefen.beans.response

data class LXBlueCmdResponse(
    val cmd : String
)
