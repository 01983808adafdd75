package com.valmefen.statistics.totallist.fragment

import android.os.Bundle
import com.valmefen.statistics.vm.GraphEnum

/**
 * Shows one graph bar per week; selecting a bar reloads totals for that bar's start-to-end range.
 */
class TotalStatisticsWeekFragment : TotalStatisticsFragment() {

    override val graphEnum: GraphEnum
        get() = GraphEnum.WEEK

    companion object {
        fun newInstance(): TotalStatisticsWeekFragment {
            val args = Bundle()
            val fragment = TotalStatisticsWeekFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
