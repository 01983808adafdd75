/*
 * Header row holder for the medal detail list, inflated from item_medal_detail_info_title. Unlike
 * the info row, it sets no tag and no click listener.
 */
package com.valmefen.home.challenge.holder

import com.valmefen.xiang.R
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valmefen.home.challenge.vm.MedalDetailInfoTitleVm
import com.valmefen.home.databinding.ItemMedalDetailInfoTitleBinding

class MedalDetailInfoTitleHolder(val binding: ItemMedalDetailInfoTitleBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MedalDetailInfoTitleVm) {

    }

    companion object {
        fun newInstance(parent: ViewGroup): MedalDetailInfoTitleHolder {
            val binding: ItemMedalDetailInfoTitleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_medal_detail_info_title, parent, false)
            return MedalDetailInfoTitleHolder(binding)
        }
    }
}
