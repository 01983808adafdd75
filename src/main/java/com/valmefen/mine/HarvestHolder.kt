/*
 * Row holder built through newInstance, which inflates the item_get_harvest layout using the
 * parent passed in.
 */
package com.valmefen.mine

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.inflate

class HarvestHolder(view: View) : RecyclerView.ViewHolder(view) {


    companion object {
        fun newInstance(parent: ViewGroup) = HarvestHolder(parent.inflate(R.layout.item_get_harvest))
    }

    fun showInfo() {

    }


}
