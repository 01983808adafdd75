/*
 * Holder for one medal entry in the challenge medal list. bindItem puts a MedalItemVm into the
 * layout's medalItemVm binding variable and applies it at once. It also tags the row with the vm
 * for the click listener set on the whole row.
 */
package com.valmefen.home.challenge.holder

import app.res.BR
import com.valmefen.xiang.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valmefen.beans.ItemVm
import com.valmefen.home.challenge.vm.MedalItemVm
import com.valmefen.home.databinding.ItemMyMedalInfoBinding

class MedalInfoHolder(val binding: ItemMyMedalInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: ItemVm) {
        // Other ItemVm types leave the row unchanged, including the tag left by a recycled earlier
        // item.
        if (item is MedalItemVm) {
            binding.setVariable(BR.medalItemVm, item)
            // Applies the new values now rather than on the next frame, so a recycled row does not
            // briefly show the previous medal.
            binding.executePendingBindings()
            itemView.tag = item
        }
    }

    fun setListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }


    companion object {
        fun newInstance(parent: ViewGroup): MedalInfoHolder {
            val binding: ItemMyMedalInfoBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_my_medal_info, parent, false)
            return MedalInfoHolder(binding)
        }
    }
}
