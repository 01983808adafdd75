/*
 * One entry keyed by an integer type, with float kcal and integer num and time.
 */
package com.valmefen.beans.response.deviceSport

data class ListInfo(
    val kcal: Float,
    val num: Int,
    val time: Int,
    val type: Int
)
