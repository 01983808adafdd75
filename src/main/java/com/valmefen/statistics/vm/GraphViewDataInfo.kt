/*
 * One graph bar: its height, GraphEnum period, shown label, optional date range, date and year,
 * and a mutable selection flag.
 */
package com.valmefen.statistics.vm

data class GraphViewDataInfo(
    val graphHeight: Int,
    val type: GraphEnum,
    val showTime: String,
    val startDate: String?,
    val endDate: String?,
    val date: String?,
    val year: String?,
    var isSelect: Boolean = false,
    val showYear: Boolean = false
)
