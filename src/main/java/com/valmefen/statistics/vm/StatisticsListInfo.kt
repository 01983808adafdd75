/*
 * Wraps one ShowPerStatisticsData record for list display. Its type sets the view type and picks
 * the title and icon. The other fields are turned into display strings.
 */
package com.valmefen.statistics.vm

import com.valmefen.xiang.R
import com.valmefen.base.util.DateUtil
import com.valmefen.beans.ItemVm

class StatisticsListInfo(val data: ShowPerStatisticsData) : ItemVm() {

    /**
     * Rows take their layout from data.type, so types 1 to 4 each get their own view type.
     */
    override val viewType: Int get() {
        return data.type
    }

    fun iconTitle(): String {
        // Unknown types fall back to the type 1 title, just as iconRes falls back to the type 1
        // icon.
        return when (data.type) {
            1 -> "计数跳"
            2 -> "计时跳"
            3 -> "自由跳"
            4 -> "挑战赛"
            else -> "计数跳"
        }
    }

    fun iconRes(): Int {
        return when (data.type) {
            1 -> R.drawable.listitem_total_statistics_count
            2 -> R.drawable.listitem_total_statistics_time
            3 -> R.drawable.listitem_total_statistics_free
            4 -> R.drawable.listitem_total_statistics_challenge
            else -> R.drawable.listitem_total_statistics_count
        }
    }


    /**
     * createTime defaults to 0 when the record was built without it.
     */
    fun totalDate() = DateUtil.currentHMTime(data.createTime)

    fun totalTime() = data.totalTime.toString()

    fun totalCount() = data.totalCount.toString()

    /**
     * Rounds to two decimals, e.g. 12.345f gives "12.35"; String.format uses the default locale.
     */
    fun totalKcal() = String.format("%.2f", data.totalKcal)
}
