/*
 * Binds ranking rows of two kinds in a RecyclerView. onCreateViewHolder picks a holder class from
 * the view type, and onBindViewHolder casts the item at that position to the matching view model
 * and fills the holder. A click on the row's like view is passed to the listener set through
 * setOnItemClickListener. The lifecycle owner is given to each new holder for its data binding.
 */
package com.valmefen.rank

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.base.util.MvvmCommonAdapter
import com.valmefen.beans.ItemVm
import com.valmefen.beans.response.sportRank.RankMe

class RankAdapter(val lifecycleOwner: LifecycleOwner) : MvvmCommonAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RankCountHolder -> {
                // Needs the item here to be a RankCountVm; any other ItemVm subtype throws
                // ClassCastException.
                val item = data[position] as RankCountVm
                holder.showInfo(item, position)
                // A new listener replaces the old one on every bind, so a recycled view reports
                // the position of its latest row; with no listener set, the click does nothing.
                holder.binding.likeView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        clickListener?.onClick(
                            position,
                            data[position] as RankCountVm,
                            item.rankMe
                        )
                    }

                })
            }
            is RankTimeHolder -> {
                val item = data[position] as RankTimeVm
                holder.showInfo(item, position)
                holder.binding.likeView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        clickListener?.onClick(
                            position,
                            data[position] as RankTimeVm,
                            item.rankMe
                        )
                    }

                })
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_COUNT -> RankCountHolder.newInstance(parent, lifecycleOwner)
            TYPE_TIME -> RankTimeHolder.newInstance(parent, lifecycleOwner)
            else -> RankCountHolder.newInstance(parent, lifecycleOwner)

        }
    }

    interface OnItemClickListener {
        fun onClick(position: Int, item: ItemVm, rankMe: RankMe?)
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks are dropped until then.
     */
    private var clickListener: OnItemClickListener? = null
    fun setOnItemClickListener(l: OnItemClickListener) {
        clickListener = l
    }
}
