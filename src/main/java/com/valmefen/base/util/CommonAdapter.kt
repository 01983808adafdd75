/*
 * Holds a mutable item list for a RecyclerView adapter and adds a single placeholder row once
 * setData has run with no items. append adds items without setting that flag. getItemCount derives
 * isEmpty, which getItemViewType then reads.
 */
package com.valmefen.base.util

import androidx.recyclerview.widget.RecyclerView

abstract class CommonAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TYPE_EMPTY = 2
    val TYPE_CONTENT = 1

    var isAfterSet: Boolean = false
    var isEmpty: Boolean = false
    var datas: MutableList<T> = arrayListOf()


    fun append(data: T) {
        datas.add(data)
        notifyDataSetChanged()
    }

    fun append(list: List<T>?) {
        if (list != null) {
            datas.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Resets isEmpty on each call. After setData with an empty or null list, it reports 1 row and
     * sets isEmpty.
     */
    override fun getItemCount(): Int {
        var count = datas.size
        isEmpty = false
        if (isAfterSet && count <= 0) {
            isEmpty = true
            count++
        }
        return count
    }

    override fun getItemViewType(position: Int): Int = if (position == 0 && isEmpty) TYPE_EMPTY else TYPE_CONTENT

    fun setData(list: List<T>?) {
        isAfterSet = true
        datas.clear()
        if (list != null) {
            datas.addAll(list)
        }
        notifyDataSetChanged()
    }

}
