/*
 * Binds one list row that holds a ViewPager of item pages and a strip of dot indicators. showInfo
 * refills the shared list with placeholder items, attaches a lazily created MotionPagerAdapter
 * over that same list, rebuilds one dot per ten-item page and highlights the first one. Each later
 * page change calls initIndicatorColor, which gives the dot at the page index the select color and
 * all others the normal color.
 */
package com.valmefen.home.motion.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.core.AppSession
import com.valmefen.xiang.R
import app.resource.ViewIds
import com.valmefen.base.util.afterPageChanged
import com.valmefen.base.util.getColorCompat
import com.valmefen.base.util.inflate
import com.valmefen.beans.ItemVm
import com.valmefen.home.motion.adapter.MotionPagerAdapter
import com.valmefen.home.motion.adapter.TYPE_SPACE

class MotionDataItemHolder(view: View, private val fm: FragmentManager):RecyclerView.ViewHolder(view) {

    /**
     * Passed by reference to the pager adapter, so whatever showInfo puts here is what the adapter
     * pages over.
     */
    private val list:MutableList<ItemVm> =ArrayList<ItemVm>()

    /**
     * Created on the first bind and reused for every later bind of this holder.
     */
    private val adapter:MotionPagerAdapter by lazy { MotionPagerAdapter(fm,list) }

    private val colorSelect:Int by lazy { getColorCompat(AppSession.appContext, R.color.color_30BFA7) }

    private val colorNormal:Int by lazy { getColorCompat(AppSession.appContext, R.color.color_302E38) }

    /**
     * An index of -1 or past the last dot leaves every dot in the normal color.
     */
    private fun initIndicatorColor(index:Int){
        for (i in 0 until itemView.findViewById<LinearLayout>(ViewIds.ll_indicator).childCount){
            if(index==i){
                itemView.findViewById<LinearLayout>(ViewIds.ll_indicator).getChildAt(i).findViewById<View>(ViewIds.v_indicator).setBackgroundColor(colorSelect)
            }else{
                itemView.findViewById<LinearLayout>(ViewIds.ll_indicator).getChildAt(i).findViewById<View>(ViewIds.v_indicator).setBackgroundColor(colorNormal)
            }
        }
    }


    fun showInfo(itemVm:ItemVm){

        list.clear()

        // The range 0..30 is inclusive, so 31 items are added.
        for(i in 0..30){
            list.add(object : ItemVm() {
                override val viewType: Int get() {
                    return TYPE_SPACE
                }
            })
        }

        // 31 items give (30/10)+1 = 4 dots, matching the page count from
        // MotionPagerAdapter.getCount.
        val indicatorSize =((list.size-1) /10)+1



        // Registered on every bind after the previous bind's listener is cleared, so a recycled
        // holder keeps one page listener.
        itemView.findViewById<ViewPager>(ViewIds.motion_view_pager).clearOnPageChangeListeners()
        itemView.findViewById<ViewPager>(ViewIds.motion_view_pager).afterPageChanged { initIndicatorColor(it) }
        itemView.findViewById<ViewPager>(ViewIds.motion_view_pager).adapter = adapter
        // Old dots are removed first, so a rebound holder does not keep adding indicators.
        itemView.findViewById<LinearLayout>(ViewIds.ll_indicator).removeAllViews()
        for(index in 0 until indicatorSize){
           val indicator= LayoutInflater.from(itemView.context).inflate(R.layout.layout_motion_dot,null)
            itemView.findViewById<LinearLayout>(ViewIds.ll_indicator).addView(indicator)
        }
        // Highlights the first dot; after this, the listener registered above keeps the color in
        // step with the pager.
        initIndicatorColor(0)
    }


    companion object{
        fun newInstance(parent: ViewGroup, fm: FragmentManager):MotionDataItemHolder
                = MotionDataItemHolder(parent.inflate(R.layout.item_motion_data_frame),fm)
    }
}
