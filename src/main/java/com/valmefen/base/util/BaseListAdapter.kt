/*
 * Adapts a ListView-style BaseAdapter to RecyclerView-style holder callbacks. Subclasses supply
 * onCreateViewHolder and onBindViewHolder, and getView calls them in that order and returns the
 * holder's itemView. Every read goes through the overridable getData, and setData replaces that
 * list's contents and notifies observers.
 */
package com.valmefen.base.util

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.beans.ItemVm

abstract class BaseListAdapter : BaseAdapter() {
    @JvmField
    val data: MutableList<ItemVm> = arrayListOf()

    override fun getCount(): Int = getData().size
    override fun getItem(position: Int): ItemVm = getData()[position]
    override fun getItemId(position: Int): Long = position.toLong()
    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /**
     * Creates a new holder on each call, using the view type of the item at position, then binds
     * it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = onCreateViewHolder(parent, getViewType(position))
        onBindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * Subclasses may return another list; count, items, view types and setData all use whatever
     * this returns.
     */
    open fun getData() = data

    open fun getViewType(position: Int) = getData()[position].viewType

    /**
     * A null list leaves the current items in place and sends no notification.
     */
    fun setData(datas: List<ItemVm>?) {
        if (datas != null) {
            getData().clear()
            getData().addAll(datas)
            notifyDataSetChanged()
        }
    }
}
