/*
 * Binds one pace row of the practise result list. newInstance inflates the data-bound row layout
 * and attaches a lifecycle owner. bind gives the binding a PaceInfoItemVm and then sets the
 * progress view's width from that item's computed size.
 */
package com.valmefen.home.result.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.res.BR
import com.valmefen.xiang.R
import com.valmefen.home.databinding.ItemPractiseResultDataHolderBinding
import com.valmefen.home.result.vm.PaceInfoItemVm

class ItemDataHolder(val view: View, val binding: ItemPractiseResultDataHolderBinding) :
    RecyclerView.ViewHolder(view) {

    fun bind(info: PaceInfoItemVm) {
        binding.setVariable(BR.paceInfoItemVm, info)
        // Bar width is scaled to this pace's share of the longest pace
        val layoutParams = binding.tvTimeProgress.layoutParams as RelativeLayout.LayoutParams
        // toInt drops the fraction, so with time 30, maxTime 60 and maxSize 200 the width becomes
        // 100; LayoutParams widths are in pixels.
        layoutParams.width = info.getProcessSize().toInt()
        // Assigning the params back makes the view request a new layout, which changing the object
        // alone does not do.
        binding.tvTimeProgress.layoutParams = layoutParams
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance(parent: ViewGroup, lifecycleOwner: LifecycleOwner): ItemDataHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val binding = DataBindingUtil.inflate<ItemPractiseResultDataHolderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_practise_result_data_holder, parent, false
            )
            // Without an owner, LiveData used in the layout's expressions would not update the
            // views.
            binding.lifecycleOwner = lifecycleOwner
            return ItemDataHolder(binding.root, binding)
        }
    }
}
