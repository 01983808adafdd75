/*
 * Shows every item with one row type: creation ignores the view type and always builds a
 * MotionDateDataHolder.
 */
package com.valmefen.home.motion.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.MvvmCommonAdapter
import com.valmefen.home.motion.holder.MotionDateDataHolder

class MotionDateDataAdapter :MvvmCommonAdapter(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  MotionDateDataHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MotionDateDataHolder)?.run {
            showInfo(data[position])
        }
    }
}
