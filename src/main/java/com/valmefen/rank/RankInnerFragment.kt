/*
 * Shows one ranking period as two sub-tabs, total count and total time. The period type comes in
 * the arguments under intent_common_key, and createView passes it, with TYPE_COUNT or TYPE_TIME,
 * to two RankListFragment pages. The constants hold both outer period types, 0 to 2, and the
 * adapter view types, 3 and 4.
 */
package com.valmefen.rank

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.valmefen.xiang.R
import app.res.StringIds
import com.valmefen.base.base.BaseFragment
import com.valmefen.base.tablayout.SlidingTabLayout

const val TYPE_RANK_DATE = 0
const val TYPE_RANK_WEEK = 1
const val TYPE_RANK_MOUTH = 2
const val TYPE_COUNT = 3
const val TYPE_TIME = 4

class RankInnerFragment : BaseFragment() {
    override fun loadRemote() {
        // Reads the same argument as onCreate; a missing bundle or key gives TYPE_RANK_DATE.
        outerType = arguments?.getInt("intent_common_key", TYPE_RANK_DATE) ?: TYPE_RANK_DATE
    }

    var outerType: Int = 0
    /**
     * Setting outerType here, before the view exists, means createView already has the period type
     * when it builds the pages.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        outerType = arguments?.getInt("intent_common_key", TYPE_RANK_DATE) ?: TYPE_RANK_DATE
    }

    override fun createView(view: View, savedInstanceState: Bundle?) {
        val titles: Array<String?> = arrayOf(
            getString(StringIds.total_count_ge),
            getString(StringIds.total_time)
        )
        // Builds new list fragments on each createView call, unlike the lazily kept pages in
        // RankFragment.
        val mFragments = ArrayList<Fragment>()
        mFragments.add(
            RankListFragment.newInstance(
                outerType, TYPE_COUNT
            )
        )
        mFragments.add(
            RankListFragment.newInstance(
                outerType,
                TYPE_TIME
            )
        )

        requireView().findViewById<SlidingTabLayout>(R.id.tablelayout).setViewPager(
            requireView().findViewById(R.id.view_pager),
            titles,
            childFragmentManager,
            mFragments,
            null
        )
        requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 0

    }

    override fun getContentViewRes(): Int {
        return R.layout.fragment_rank_list
    }

    companion object {
        /**
         * The key written here must match the key read in onCreate and loadRemote.
         */
        fun newInstance(outerType: Int): RankInnerFragment {
            val args = Bundle()
            val fragment = RankInnerFragment()
            args.putInt("intent_common_key", outerType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
