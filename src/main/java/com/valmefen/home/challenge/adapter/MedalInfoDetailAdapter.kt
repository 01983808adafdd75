/*
 * Adapter for the medal detail list, which mixes one kind of title row with info rows. The view
 * type constants here are returned by MedalDetailInfoTitleVm and MedalDetailInfoVm.
 * onCreateViewHolder maps each constant to its holder, and onBindViewHolder casts the position's
 * item to the matching vm.
 */
package com.valmefen.home.challenge.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.MvvmCommonAdapter
import com.valmefen.home.challenge.holder.MedalDetailInfoHolder
import com.valmefen.home.challenge.holder.MedalDetailInfoTitleHolder
import com.valmefen.home.challenge.vm.MedalDetailInfoTitleVm
import com.valmefen.home.challenge.vm.MedalDetailInfoVm

/**
 * Must stay distinct from MEDAL_DETAIL_INFO, or title items would get info holders.
 */
const val MEDAL_DETAIL_INFO_TITLE = 1
const val MEDAL_DETAIL_INFO = 2

class MedalInfoDetailAdapter: MvvmCommonAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = data[position]
        when (holder) {
            is MedalDetailInfoTitleHolder -> {
                // Requires the item's viewType to match this holder; any other ItemVm at this
                // position throws ClassCastException.
                holder.bind(vm as MedalDetailInfoTitleVm)
            }
            is MedalDetailInfoHolder -> {
                holder.bind(vm as MedalDetailInfoVm)
                // Only info rows get the click listener; title rows are not clickable.
                holder.setListener(listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to an info row.
        return when (viewType) {
            MEDAL_DETAIL_INFO_TITLE -> MedalDetailInfoTitleHolder.newInstance(
                parent
            )
            MEDAL_DETAIL_INFO -> MedalDetailInfoHolder.newInstance(parent)
            else -> MedalDetailInfoHolder.newInstance(
                parent
            )
        }
    }
}
