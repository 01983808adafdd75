/*
 * Wraps one Pace as a RESULT_PACE_DATA list item and gives the layout its formatted time and its
 * bar length scaled against maxTime and maxSize.
 */
package com.valmefen.home.result.vm

import com.valmefen.base.util.second2Time
import com.valmefen.beans.ItemVm
import com.valmefen.beans.result.Pace
import com.valmefen.home.result.RESULT_PACE_DATA

data class PaceInfoItemVm(val info: Pace, val position: Int, val maxTime: Int, val maxSize: Int) :
    ItemVm() {
    override val viewType: Int
        get() = RESULT_PACE_DATA

    fun getPaceTime(): String {
        return second2Time(info.time)
    }

    fun getProcessSize(): Float {
        // A zero maxTime gives 0 instead of dividing by zero; otherwise time 45, maxTime 90 and
        // maxSize 300 gives 150.
        return if (maxTime != 0) (info.time.toFloat() / maxTime) * maxSize else 0F
    }
}
