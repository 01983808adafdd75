/*
 * Shows totals in four swipeable tabs: day, week, month and overall count. Each tab is a fragment.
 * In initView, the titles and fragments are built in matching order and handed to a
 * SlidingTabLayout, which binds them to the ViewPager. The pager then opens on the first tab.
 */
package com.valmefen.statistics.totallist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.valmefen.xiang.R
import app.res.StringIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.MVVMBaseActivity
import com.valmefen.base.tablayout.SlidingTabLayout
import com.valmefen.statistics.totallist.fragment.TotalStatisticsAllFragment
import com.valmefen.statistics.totallist.fragment.TotalStatisticsDayFragment
import com.valmefen.statistics.totallist.fragment.TotalStatisticsMonthFragment
import com.valmefen.statistics.totallist.fragment.TotalStatisticsWeekFragment

/**
 * ARouter opens this screen by this path string, so callers must use exactly this path.
 */
@Route(path = "/statistics/StatisticsTotalListActivity")
class StatisticsTotalListActivity : MVVMBaseActivity() {
    /**
     * Each fragment is built on first access, inside initView, and reused afterwards.
     */
    private val totalStatisticsDayFragment by lazy {
        TotalStatisticsDayFragment.newInstance()
    }
    private val totalStatisticsWeekFragment by lazy {
        TotalStatisticsWeekFragment.newInstance()
    }
    private val totalStatisticsMonthFragment by lazy {
        TotalStatisticsMonthFragment.newInstance()
    }
    private val totalStatisticsCountFragment by lazy {
        TotalStatisticsAllFragment.newInstance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setContentView(R.layout.activity_statistics_total_list)
        // Tab titles, in the same order as the fragments below
        val titles = arrayOf(
            getString(StringIds.total_day),
            getString(StringIds.total_week),
            getString(StringIds.total_month),
            getString(StringIds.total_count)
        )
        // Tab i shows fragments[i], so this order must match titles: day, week, month, count.
        val fragments = ArrayList<Fragment>()
        fragments.add(totalStatisticsDayFragment)
        fragments.add(totalStatisticsWeekFragment)
        fragments.add(totalStatisticsMonthFragment)
        fragments.add(totalStatisticsCountFragment)
        findViewById<SlidingTabLayout>(R.id.tablelayout).setViewPager(
            findViewById(R.id.total_pager),
            titles,
            supportFragmentManager,
            fragments, null
        )
        // Selecting index 0 makes the day tab the starting page.
        val viewPager: ViewPager = findViewById<ViewPager>(R.id.total_pager)
        viewPager.setCurrentItem(0)
    }

    /**
     * The View parameter is ignored, letting this serve as a click handler that just calls back().
     */
    fun onBack(view: View) {
        back()
    }
}
