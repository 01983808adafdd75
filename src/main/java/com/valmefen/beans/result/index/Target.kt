/*
 * A target num and time as strings; either may be null.
 */
package com.valmefen.beans.result.index

data class Target(
    val num: String?,
    val time: String?
)
