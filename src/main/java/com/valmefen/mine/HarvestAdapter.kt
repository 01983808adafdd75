/*
 * Adapter that builds a HarvestHolder for every row whatever the view type, and only works with a
 * holder during binding after checking that it is a HarvestHolder.
 */
package com.valmefen.mine

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.CommonAdapter

class HarvestAdapter:CommonAdapter<Any>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HarvestHolder){
            holder.run {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HarvestHolder.newInstance(parent)
    }
}
