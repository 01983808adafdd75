/*
 * Row holder for one medal detail entry, inflated from item_medal_detail_info through data
 * binding. It stores the bound vm in itemView.tag and sets the click listener on the whole row. A
 * listener therefore receives itemView and can read the tapped vm from its tag.
 */
package com.valmefen.home.challenge.holder

import com.valmefen.xiang.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valmefen.home.challenge.vm.MedalDetailInfoVm
import com.valmefen.home.databinding.ItemMedalDetailInfoBinding

class MedalDetailInfoHolder(val binding: ItemMedalDetailInfoBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MedalDetailInfoVm) {
        // Only the tag is set; no binding variable is written here.
        itemView.tag = item
    }

    fun setListener(listener: View.OnClickListener?) =
        itemView.setOnClickListener(listener)

    companion object {
        fun newInstance(parent: ViewGroup): MedalDetailInfoHolder {
            // Passing false for attach leaves adding the view to RecyclerView.
            val binding: ItemMedalDetailInfoBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_medal_detail_info, parent, false)
            return MedalDetailInfoHolder(binding)
        }
    }
}
