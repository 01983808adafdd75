/*
 * Base RecyclerView adapter that holds ItemVm items and takes each row's view type from the item's
 * viewType, while subclasses create and bind the holders. Every change calls notifyDataSetChanged,
 * so the whole list is rebound.
 */
package com.valmefen.base.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.beans.ItemVm

abstract class MvvmCommonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open val data = mutableListOf<ItemVm>()

    open var listener:View.OnClickListener? = null
    /**
     * A null list is ignored and keeps the current items, while an empty list clears them.
     */
    open fun setData(list: List<ItemVm>?) {
        if (list != null) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }
    }

    open fun appendData(itemVm: ItemVm) {
        data.add(itemVm)
        notifyDataSetChanged()
    }

    open fun clear(){
        data.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }
}
