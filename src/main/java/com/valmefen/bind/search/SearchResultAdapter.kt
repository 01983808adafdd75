/*
 * Lists BleDevice entries from the inherited datas list in rows built by SearchResultHolder. Every
 * bound row gets the same click listener, which SearchResultDialog sets to itself.
 */
package com.valmefen.bind.search

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.CommonAdapter
import com.valmefen.bt.BleDevice

class SearchResultAdapter : CommonAdapter<BleDevice>() {

    var listener: View.OnClickListener? = null

    /**
     * The listener is read at bind time, so a recycled holder always picks up the current one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchResultHolder) {
            holder.showInfo(datas[position])
            holder.setListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchResultHolder.newInstance(parent)
    }
}
