/*
 * Holds summary figures: integer total, day, num and time, plus a float kcal.
 */
package com.valmefen.beans.response.deviceSport

data class Count(
    val total: Int,
    val day: Int,
    val kcal: Float,
    val num: Int,
    val time: Int
)
