/*
 * Row holder for the friend-title layout; MotionDataAdapter creates it for TYPE_DATA_FRIEND_TITLE
 * through newInstance, which inflates the layout against the parent, and calls showInfo on bind.
 */
package com.valmefen.home.motion.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.inflate
import com.valmefen.beans.ItemVm
import com.valmefen.xiang.R
class MotionDataHasFriendTitleHolder(view: View):RecyclerView.ViewHolder(view) {

    fun showInfo(itemVm:ItemVm){


    }

    companion object{
        fun newInstance(parent: ViewGroup):MotionDataHasFriendTitleHolder = MotionDataHasFriendTitleHolder(parent.inflate(R.layout.item_motion_data_has_friend_title))
    }
}
