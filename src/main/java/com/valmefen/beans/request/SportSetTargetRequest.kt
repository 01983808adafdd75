/*
 * Request keyed by day and sn; info defaults to null, type to 3.
 */
package com.valmefen.beans.request

data class SportSetTargetRequest(
    val day: Int,
    val info: SportSetTargetInfo? = null,
    val sn: String,
    val type: Int = 3,
    )
