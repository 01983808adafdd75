/*
 * Wraps a sport log Count and an optional TargetInfo as a list item whose methods return display
 * strings. Target-based values fall back to "0" when no target is present.
 */
package com.valmefen.home.motion.vm

import com.valmefen.base.util.second2Time
import com.valmefen.beans.ItemVm
import com.valmefen.beans.response.deviceSport.Count
import com.valmefen.beans.response.target.TargetInfo

data class MotionDataCountInfo(private val count: Count, private val targetInfo: TargetInfo?) : ItemVm() {

    fun motionDay(): String {
        return targetInfo?.let { targetInfo.target_day.toString() } ?: "0"
    }

    fun motionTargetTime(): String {
        // Throws if a target exists but its info_list is null.
        return targetInfo?.let { targetInfo.info_list!!.time.toString() } ?: "0"
    }

    fun overDay(): String {
        return targetInfo?.let { targetInfo.over_day.toString() } ?: "0"
    }

    /**
     * Returns the fixed type 0 for the adapter.
     */
    override val viewType: Int get() {
        return 0
    }

    fun totalCount(): String {
        return count.num.toString()
    }

    fun totalDate(): String {
        return count.day.toString()
    }

    fun totalFrequency(): String {
        return count.total.toString()
    }

    fun totalHMS(): String {
        // Hours, minutes and seconds have no zero padding, so 3725 seconds gives "1:2:5".
        return "${count.time / 3600}:${count.time / 60 % 60}:${count.time % 60}"
    }

    fun totalKcal(): String {
        // Uses three decimals in the default locale, so the separator may be a comma.
        return String.format("%.3f", count.kcal)
    }

    fun totalMinute(): String {
        return second2Time(count.time)
    }
}
