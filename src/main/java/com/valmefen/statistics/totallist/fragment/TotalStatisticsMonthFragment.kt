package com.valmefen.statistics.totallist.fragment

import android.os.Bundle
import com.valmefen.statistics.vm.GraphEnum

/**
 * Shows one graph bar per month; selecting a bar reloads totals for that bar's start-to-end range.
 */
class TotalStatisticsMonthFragment : TotalStatisticsFragment() {

    override val graphEnum: GraphEnum
        get() = GraphEnum.MOUTH

    companion object {
        fun newInstance(): TotalStatisticsMonthFragment {
            val args = Bundle()
            val fragment = TotalStatisticsMonthFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
