/*
 * One practice record's detailed figures: counts, rates, time, a pace series and a Target; only
 * kcal may be null.
 */
package com.valmefen.beans.result.index

data class InfoList(
    val kcal: String?,
    val max_rate_num: Int,
    val max_skip_num: Int,
    val num: Int,
    val pace: List<Pace>,
    val rate_num: Int,
    val stop_num: Int,
    val target: Target,
    val time: Int,
    val type: String
)
