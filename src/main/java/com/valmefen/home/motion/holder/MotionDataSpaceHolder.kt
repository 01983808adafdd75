/*
 * Spacer row inflated from layout_space; MotionDataAdapter creates it for TYPE_SPACE and for any
 * unknown view type, then calls showInfo on bind.
 */
package com.valmefen.home.motion.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.inflate
import com.valmefen.beans.ItemVm
import com.valmefen.xiang.R
class MotionDataSpaceHolder(view: View):RecyclerView.ViewHolder(view) {

    fun showInfo(itemVm:ItemVm){


    }

    companion object{
        fun newInstance(parent: ViewGroup):MotionDataSpaceHolder = MotionDataSpaceHolder(parent.inflate(R.layout.layout_space))
    }
}
