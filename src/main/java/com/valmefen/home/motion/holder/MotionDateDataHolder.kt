/*
 * Row holder for MotionDateDataAdapter, which builds it through newInstance from
 * item_motion_date_data and calls showInfo with each position's item.
 */
package com.valmefen.home.motion.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.inflate
import com.valmefen.beans.ItemVm
import com.valmefen.xiang.R
class MotionDateDataHolder(view:View):RecyclerView.ViewHolder(view) {

    fun showInfo(itemVm:ItemVm){

    }


    companion object{
        fun newInstance(parent:ViewGroup):MotionDateDataHolder{
            return MotionDateDataHolder(parent.inflate(R.layout.item_motion_date_data))
        }
    }
}
