/*
 * Shows a list of BannerInfoVm entries as ViewPager pages, one inflated device-info layout per
 * page, with four stat fields filled from each entry's sportLog. setBannerInfo replaces the list
 * and notifies the pager. Because getItemPosition returns POSITION_NONE, every notify makes the
 * pager destroy and recreate all pages, so new data appears. setPrimaryItem rebinds the selected
 * page each time the pager calls it. Taps on any page go through one shared listener to callback,
 * if one is set.
 */
package com.valmefen.home.fragment.adapter

import android.view.View
import android.view.ViewGroup
import com.valmefen.xiang.R
import app.resource.ViewIds
import com.valmefen.base.util.float2TwoDotString
import com.valmefen.base.util.inflate
import com.valmefen.base.util.second2Time
import com.valmefen.base.widget.DinTextView
import com.valmefen.home.fragment.vm.BannerInfoVm

class BannerAdapter: androidx.viewpager.widget.PagerAdapter() {

    /**
     * Implemented by the host to react to page taps; it receives the tapped page's root view.
     */
    interface Callback{
        fun onItemClicked(view: View)
    }

    /**
     * Backing list for getCount, showView and getBannerInfo; assigning or editing it directly
     * skips notifyDataSetChanged, so setBannerInfo is the path that refreshes pages.
     */
    var data = mutableListOf<BannerInfoVm>()
    var callback: Callback? = null
    /**
     * One listener is shared by all pages and reads callback at click time, so a callback set
     * after pages exist still gets taps.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            view?.let {
                callback?.onItemClicked(it)
            }
        }
    }

    /**
     * The returned view is the key that isViewFromObject matches and destroyItem later removes.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.inflate(R.layout.item_banner_device_info)
        container.addView(view)
        showView(view,position)
        return view
    }

    private fun showView(view: View, position: Int){
        // Throws if position is outside data.
        val info = data[position]
        // A missing count shows "0", while a missing practice total on the next line shows "--".
        view.findViewById<DinTextView>(ViewIds.tv_line_count).text = info?.sportLog?.num?.toString() ?: "0"
        view.findViewById<DinTextView>(ViewIds.tv_prictise_time_count).text = info?.sportLog?.total?.toString() ?: "--"
        view.findViewById<DinTextView>(ViewIds.tv_use_kcal_count).text = float2TwoDotString(info.sportLog.kcal)
        // A missing duration is formatted as 0 seconds.
        view.findViewById<DinTextView>(ViewIds.tv_time_long_time).text = second2Time(info?.sportLog?.time ?: 0)
        view.setOnClickListener(clickListener)
    }

    private fun getTimeString(time: Int?): String?{
        return null
    }

    /**
     * Returns null for an index at or past size; a negative index is not checked and throws.
     */
    fun getBannerInfo(position: Int): BannerInfoVm?{
        if(position >= data.size) return null
        return data[position]
    }
    /**
     * Marks every page stale on notify; for example, after shrinking from 3 entries to 2, no page
     * for index 2 is kept.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Null input leaves the current pages untouched, while an empty list clears them.
     */
    fun setBannerInfo(newData: List<BannerInfoVm>?) {
        if (newData != null) {
            data.clear()
            data.addAll(newData)
            notifyDataSetChanged()
        }
    }

    /**
     * 重新绑定当前选中页的数据
     * @param obj 当前选中页的 View
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // Objects that are not Views are ignored.
        if (obj is View) showView(obj, position)
    }

    override fun getCount(): Int = data.size
}
