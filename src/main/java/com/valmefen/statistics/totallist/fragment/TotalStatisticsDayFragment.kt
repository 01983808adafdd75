/*
 * Fixes the shared statistics screen to GraphEnum.DATE, so picking a graph bar reloads the list
 * for that bar's single date; newInstance attaches an empty Bundle.
 */
package com.valmefen.statistics.totallist.fragment

import android.os.Bundle
import com.valmefen.statistics.vm.GraphEnum

class TotalStatisticsDayFragment : TotalStatisticsFragment() {

    override val graphEnum: GraphEnum
        get() = GraphEnum.DATE

    companion object {
        fun newInstance(): TotalStatisticsDayFragment {
            val args = Bundle()
            val fragment = TotalStatisticsDayFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
