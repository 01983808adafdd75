/*
 * Fixes the shared statistics screen to GraphEnum.TOTAL, which hides the graph strip and loads
 * overall totals without a period; newInstance attaches an empty argument Bundle.
 */
package com.valmefen.statistics.totallist.fragment

import android.os.Bundle
import com.valmefen.statistics.vm.GraphEnum

class TotalStatisticsAllFragment : TotalStatisticsFragment() {

    override val graphEnum: GraphEnum
        get() = GraphEnum.TOTAL

    companion object {
        fun newInstance(): TotalStatisticsAllFragment {
            val args = Bundle()
            val fragment = TotalStatisticsAllFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
