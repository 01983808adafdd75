/*
 * Builds a MedalInfoHolder for every view type and, on bind, passes it the item at that position
 * and the base adapter's shared click listener.
 */
package com.valmefen.home.challenge.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.MvvmCommonAdapter
import com.valmefen.home.challenge.holder.MedalInfoHolder

/**
 * View type reported by MedalItemVm, which onCreateViewHolder matches.
 */
const val TYPE_MEDAL = 1

class ChallengeMedalAdapter : MvvmCommonAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MedalInfoHolder -> {
                // bindItem ignores items that are not MedalItemVm.
                holder.bindItem(data[position])
                holder.setListener(listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types also get a MedalInfoHolder, so both branches create the same row.
        return when (viewType) {
            TYPE_MEDAL -> MedalInfoHolder.newInstance(
                parent
            )
            else -> MedalInfoHolder.newInstance(
                parent
            )
        }
    }
}
