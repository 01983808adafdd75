/*
 * Shows the summary block of a practise result. newInstance inflates the data-bound layout and
 * attaches the lifecycle owner. setData hands a ResultInfoItemVm to the layout, whose expressions
 * read the formatted strings from it.
 */
package com.valmefen.home.result.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.res.BR
import com.valmefen.xiang.R
import com.valmefen.home.databinding.ItemPractiseResultInfoBinding
import com.valmefen.home.result.vm.ResultInfoItemVm

class ResultInfoHolder(view: View, val binding: ItemPractiseResultInfoBinding) :
    RecyclerView.ViewHolder(view) {

    fun setData(info: ResultInfoItemVm) {
        binding.setVariable(BR.resultInfoVm, info)
        // Applies the new variable now rather than on the next frame, so a recycled holder does
        // not briefly show the previous result.
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance(parent: ViewGroup, lifecycleOwner: LifecycleOwner): ResultInfoHolder {
            val binding = DataBindingUtil.inflate<ItemPractiseResultInfoBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_practise_result_info, parent, false
            )
            binding.lifecycleOwner = lifecycleOwner
            return ResultInfoHolder(binding.root, binding)
        }
    }
}
