/*
 * Turns one ListInfo record into the text, icon and colour for a three-column list row. data.type
 * chooses each label and which value fills each column. Unknown types get type 1's title, icon and
 * colour.
 */
package com.valmefen.statistics.vm

import com.valmefen.xiang.R
import com.valmefen.base.util.second2Time
import com.valmefen.beans.ItemVm
import com.valmefen.beans.response.deviceSport.ListInfo

data class StatisticsListItemInfo(val data: ListInfo) : ItemVm() {

    override val viewType: Int get() {
        return data.type
    }

    fun iconTitle(): String {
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
     * Type 2 leads with duration, type 4 with challenge successes, and all other types with the
     * total count.
     */
    fun firstLabelText() = if (data.type == 2) "时长" else if (data.type == 4) "累计挑战成功" else "总个数"

    /**
     * Type 2 shows time first and num second; every other type shows num first and time second, so
     * the two columns swap.
     */
    fun firstValueText() = if (data.type == 2) second2Time(data.time) else data.num.toString()

    /**
     * Each of the four types has its own colour for the first value.
     */
    fun firstValueTextColorRes() = when (data.type) {
        1 -> R.color.color_86C6AE
        2 -> R.color.color_7691C2
        3 -> R.color.color_B3807E
        4 -> R.color.color_7876C9
        else -> R.color.color_86C6AE
    }

    fun secondLabelText() = if (data.type == 4) "失败" else if (data.type == 2) "总个数" else "时长"

    fun secondValueText() = if (data.type == 2) data.num.toString() else second2Time(data.time)

    /**
     * Type 4's third column shows badges instead of kcal.
     */
    fun lastLabelText() = if (data.type == 4) "徽章/枚" else "消耗／kcal"

    /**
     * Type 4 truncates kcal toward zero, e.g. 3.9 gives "3"; others keep three decimals, e.g.
     * 0.12345 gives "0.123".
     */
    fun lastValueText() = if (data.type == 4) data.kcal.toInt().toString() else String.format("%.3f", data.kcal)
}
