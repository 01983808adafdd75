/*
 * Formats an aggregate Count for a summary row: days, kcal, total seconds both as H:M:S and via
 * second2Time, and two counters.
 */
package com.valmefen.statistics.vm

import com.valmefen.base.util.second2Time
import com.valmefen.beans.ItemVm
import com.valmefen.beans.response.deviceSport.Count

data class TotalStatisticsCountInfo(val count: Count) : ItemVm() {

    /**
     * The number of days with logs (count.day).
     */
    fun totalDate() = count.day.toString()

    fun totalKcal() = String.format("%.2f", count.kcal)

    /**
     * Parts are not zero-padded: 3725 seconds gives "1:2:5".
     */
    fun totalHMS() = "${count.time / 3600}:${(count.time % 3600) / 60}:${(count.time % 60)}"

    fun totalMinute() = second2Time(count.time)

    fun totalFrequency() = count.total.toString()

    fun totalCount() = count.num.toString()

    override val viewType: Int get() {
        return 0
    }

}
