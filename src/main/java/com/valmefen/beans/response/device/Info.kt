/*
 * Pairs an integer cell with a non-null sync_time string; unlike InfoList, it is not Parcelable.
 */
package com.valmefen.beans.response.device

data class Info(
    val cell: Int,
    val sync_time: String
)
