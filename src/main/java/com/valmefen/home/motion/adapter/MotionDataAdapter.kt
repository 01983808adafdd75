/*
 * Turns view-type codes into row holders for a list of spacer rows, paged data blocks and friend
 * rows, then binds each row by passing the item at its position to that holder's showInfo. The
 * holder class picked in onCreateViewHolder decides which showInfo runs later. Only the data
 * holder receives the FragmentManager given to the constructor, which it uses to page its own
 * items.
 */
package com.valmefen.home.motion.adapter

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.MvvmCommonAdapter
import com.valmefen.home.motion.holder.MotionDataHasFriendHolder
import com.valmefen.home.motion.holder.MotionDataHasFriendTitleHolder
import com.valmefen.home.motion.holder.MotionDataItemHolder
import com.valmefen.home.motion.holder.MotionDataNoFriendHolder
import com.valmefen.home.motion.holder.MotionDataSpaceHolder

/**
 * View-type codes that onCreateViewHolder matches on; MotionDataItemHolder also builds its pager
 * items to report TYPE_SPACE.
 */
const val TYPE_SPACE: Int = 1

const val TYPE_DATA: Int = 2

const val TYPE_DATA_FRIEND_NULL: Int = 3

const val TYPE_DATA_FRIEND_TITLE:Int =4

const val TYPE_DATA_FRIEND:Int =5

class MotionDataAdapter(private val fm: FragmentManager):MvvmCommonAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unknown code still gets a spacer holder rather than throwing, so a bad view type
        // shows as blank space.
        return when(viewType){
            TYPE_SPACE->MotionDataSpaceHolder.newInstance(parent)
            TYPE_DATA->MotionDataItemHolder.newInstance(parent,fm)
            TYPE_DATA_FRIEND_NULL->MotionDataNoFriendHolder.newInstance(parent)
            TYPE_DATA_FRIEND_TITLE->MotionDataHasFriendTitleHolder.newInstance(parent)
            TYPE_DATA_FRIEND->MotionDataHasFriendHolder.newInstance(parent)
            else-> MotionDataSpaceHolder.newInstance(parent)
        }
    }

    /**
     * A holder of any class not listed below is left unbound, with no error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class.
        when(holder){
            is MotionDataSpaceHolder-> holder.showInfo(data[position])
            is MotionDataItemHolder-> holder.showInfo(data[position])
            is MotionDataHasFriendTitleHolder-> holder.showInfo(data[position])
            is MotionDataHasFriendHolder-> holder.showInfo(data[position])
            is MotionDataNoFriendHolder-> holder.showInfo(data[position])
        }
    }
}
