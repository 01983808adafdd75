/*
 * Shows three ranking pages, for day, week and month, as tabs in a pager inside an activity.
 * createView builds the tab titles and a list of lazily created RankInnerFragment pages, one per
 * period type. It hands both to the SlidingTabLayout with the support fragment manager. Titles and
 * pages are paired by index, so both lists must keep the same order.
 */
package com.valmefen.rank

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.valmefen.xiang.R
import app.res.StringIds
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.tablayout.SlidingTabLayout

class RankActivity : BaseActivity() {
    override fun loadRemote() {

    }

    override fun createView(savedInstanceState: Bundle?) {
        val titles: Array<String?> = arrayOf(
            getString(StringIds.date_rank),
            getString(StringIds.week_rank),
            getString(StringIds.mouth_rank)
        )
        val mFragments = ArrayList<Fragment>()
        mFragments.add(dateFragment)
        mFragments.add(weekFragment)
        mFragments.add(mouthFragment)
        findViewById<SlidingTabLayout>(R.id.tablelayout).setViewPager(
            findViewById(R.id.view_pager),
            titles,
            supportFragmentManager,
            mFragments,
            null
        )
        // Opens on index 0, the TYPE_RANK_DATE page.
        findViewById<ViewPager>(R.id.view_pager).currentItem = 0
    }

    /**
     * First built when createView reads it, and kept for the life of this activity object.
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

    override fun getContentViewRes(): Int {
        return R.layout.fragment_rank
    }
}
