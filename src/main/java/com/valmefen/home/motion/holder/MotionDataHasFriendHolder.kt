/*
 * Row holder for the friends-info layout; MotionDataAdapter creates it for TYPE_DATA_FRIEND
 * through newInstance and then calls showInfo with the row's item.
 */
package com.valmefen.home.motion.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.inflate
import com.valmefen.beans.ItemVm
import com.valmefen.xiang.R
class MotionDataHasFriendHolder(view: View):RecyclerView.ViewHolder(view) {

    fun showInfo(itemVm:ItemVm){


    }

    companion object{
        fun newInstance(parent: ViewGroup):MotionDataHasFriendHolder = MotionDataHasFriendHolder(parent.inflate(R.layout.item_motion_data_friends_info))
    }
}
