/*
 * Wraps one day's DateStatisticInfo as a list row, exposing its totals as text and sharing its
 * record list.
 */
package com.valmefen.statistics.vm

import com.valmefen.beans.ItemVm

/**
* @描述 根据日期划分的List item item
**/
class StatisticsListItemCountInfo(val data: DateStatisticInfo) : ItemVm() {

    fun totalDate() = data.dateString

    fun totalTime() = data.totalTime.toString()

    fun totalCount() = data.totalCount.toString()

    fun totalKcal() = String.format("%.2f", data.totalKcal)

    /**
     * Returns the same mutable list held by data, so changes made through either are seen by both.
     */
    val dataList: MutableList<ShowPerStatisticsData>
        get() = data.dataList

    /**
     * The fixed 0 separates this day row from record rows.
     */
    override val viewType: Int get() {
        return 0
    }

}
