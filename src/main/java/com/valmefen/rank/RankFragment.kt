/*
 * Shows the same day, week and month tabs as RankActivity, here as a fragment. createView builds
 * three titles and three lazily created RankInnerFragment pages. It binds them to the
 * SlidingTabLayout with the child fragment manager and selects the first tab. Titles and pages are
 * paired by index.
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

class RankFragment : BaseFragment() {
    /**
     * Each lazy page is created once per RankFragment object, the first time createView reads it.
     */
    private val dateFragment: RankInnerFragment by lazy {
        RankInnerFragment.newInstance(TYPE_RANK_DATE)
    }
    private val weekFragment: RankInnerFragment by lazy {
        RankInnerFragment.newInstance(TYPE_RANK_WEEK)
    }
    private val mouthFragment: RankInnerFragment by lazy {
        RankInnerFragment.newInstance(TYPE_RANK_MOUTH)
    }

    override fun loadRemote() {

    }

    override fun createView(view: View, savedInstanceState: Bundle?) {
        val titles: Array<String?> = arrayOf(
            getString(StringIds.date_rank),
            getString(StringIds.week_rank),
            getString(StringIds.mouth_rank)
        )
        val mFragments = ArrayList<Fragment>()
        mFragments.add(dateFragment)
        mFragments.add(weekFragment)
        mFragments.add(mouthFragment)
        // childFragmentManager makes the nested pages children of this fragment and not of its
        // activity.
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
        return R.layout.fragment_rank
    }

    companion object {
        /**
         * The arguments bundle stays empty; this fragment reads no parameters.
         */
        fun newInstance(): RankFragment {
            val args = Bundle()
            val fragment = RankFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
