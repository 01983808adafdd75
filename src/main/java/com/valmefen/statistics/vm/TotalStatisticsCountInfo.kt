package com.valmefen.statistics.vm

import com.valmefen.base.util.second2Time
import com.valmefen.beans.ItemVm
import com.valmefen.beans.response.deviceSport.Count

data class TotalStatisticsCountInfo(val count: Count) : ItemVm() {

    /**
     * This and totalFrequency both show count.total.
     */
    fun totalDate() = count.total.toString()

    fun totalKcal() = String.format("%.2f", count.kcal)

    /**
     * Fields are not zero-padded, so 3725 seconds shows as "1:2:5".
     */
    fun totalHMS() = "${count.time / 3600}:${(count.time % 3600) / 60}:${(count.time % 60)}"

    fun totalMinute() = second2Time(count.time)

    fun totalFrequency() = count.total.toString()

    fun totalCount() = count.num.toString()

    override fun getViewType(): Int {
        return 0
    }

}
