/*
 * Turns a PractiseResultResponse into display strings for the RESULT_INFO summary row. Times go
 * through second2Time, calories through float2TwoDotString and counts through toString, and the
 * practise type becomes a localized label read from the app context.
 */
package com.valmefen.home.result.vm

import app.core.AppSession
import app.resource.StringIds
import com.valmefen.base.util.float2TwoDotString
import com.valmefen.base.util.second2Time
import com.valmefen.beans.ItemVm
import com.valmefen.beans.response.practise.result.PractiseResultResponse
import com.valmefen.home.result.RESULT_INFO

class ResultInfoItemVm(val result: PractiseResultResponse) : ItemVm() {
    override val viewType: Int
        get() = RESULT_INFO

    fun getPractiseTime(): String {
        return second2Time(result.info_list.time)
    }

    fun getTotalCount(): String {
        return result.info_list.num.toString()
    }

    fun getRateNum(): String {
        return result.info_list.rate_num.toString()
    }

    fun getStopNum(): String {
        return result.info_list.stop_num.toString()
    }

    fun getKcal(): String {
        return float2TwoDotString(result.info_list.kcal)
    }

    fun getJumpType(): String {
        // Types 1, 2 and 3 map to the by-count, by-time and self labels; any other value shows an
        // empty string.
        return when (result.info_list.type) {
            1 -> AppSession.appContext.getString(StringIds.practise_by_count)
            2 -> AppSession.appContext.getString(StringIds.practise_by_time)
            3 -> AppSession.appContext.getString(StringIds.practise_by_self)
            else -> ""
        }
    }

    fun getMaxNum(): String {
        // Because the maximum starts at 0, an empty pace list, or one whose counts are all zero or
        // negative, reports "0".
        var max = 0
        for (pace in result.info_list.pace) {
            if (pace.num > max) {
                max = pace.num
            }
        }
        return max.toString()
    }

    fun getMaxRateNum(): String {
        return result.info_list.max_rate_num.toString()
    }
}
