/*
 * Splits a list of items into pages of ten, each shown by a MotionDataFragment built from that
 * page's slice.
 */
package com.valmefen.home.motion.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.valmefen.beans.ItemVm
import com.valmefen.home.motion.MotionDataFragment

class MotionPagerAdapter(fm: FragmentManager,val datas:List<ItemVm>):FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
      // Rounds up: 31 items give (30/10)+1 = 4 pages, and an empty list gives 1 page because -1/10
      // truncates to 0.
      return ((datas.size-1)/10) +1
    }

    override fun getItem(position: Int): Fragment {
        val startIndex=position*10
        // Clamps the last page: page 3 of 31 items covers indexes 30 until 31.
        val startEnd=(startIndex+10).coerceAtMost(datas.size)
        val data=datas.subList(startIndex,startEnd)
        return MotionDataFragment.newInstance(data)
    }

    /**
     * Reporting every fragment as changed makes the pager rebuild its pages whenever the adapter
     * is notified.
     */
    override fun getItemPosition(`object`: Any): Int =POSITION_NONE

}
