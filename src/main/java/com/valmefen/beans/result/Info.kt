/*
 * Result record; pace lists Pace entries and target is a nullable String-to-Int map.
 */
package com.valmefen.beans.result

data class Info(
    val kcal: Float,
    val max_rate_num: Int,
    val max_skip_num: Int,
    val num: Int,
    val pace: List<Pace>,
    val rate_num: Int,
    val stop_num: Int,
    val target: Map<String,Int>?,
    val time: Int,
    val type: Int
)
