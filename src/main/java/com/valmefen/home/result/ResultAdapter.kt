/*
 * Builds and binds the rows of the practice result list. The constants are the view types:
 * RESULT_INFO and RESULT_TITLE get their own holders, and every other type falls back to
 * ItemDataHolder. Binding checks both the holder class and the item class, so the header holder
 * receives no data and mismatched pairs are skipped silently.
 */
package com.valmefen.home.result

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.MvvmCommonAdapter
import com.valmefen.home.result.holder.ItemDataHolder
import com.valmefen.home.result.holder.ItemListHeaderHolder
import com.valmefen.home.result.holder.ResultInfoHolder
import com.valmefen.home.result.vm.PaceInfoItemVm
import com.valmefen.home.result.vm.ResultInfoItemVm

const val RESULT_INFO = 1
const val RESULT_TITLE = 2
const val RESULT_PACE_DATA = 3

/**
 * The lifecycle owner is handed to the summary and pace holders when they are created.
 */
class ResultAdapter(val lifecycleOwner: LifecycleOwner) : MvvmCommonAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bind is logged at error level with the item at that position.
        LXLog.e("===", "data  ${data[position]}" )
        val vm = data[position]
        when (holder) {
            is ResultInfoHolder -> {
                if (vm is ResultInfoItemVm) {
                    holder.setData(vm)
                }
            }

            is ItemDataHolder -> {
                if (vm is PaceInfoItemVm) {
                    holder.bind(vm)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            RESULT_INFO -> {
                return ResultInfoHolder.newInstance(parent, lifecycleOwner)
            }

            RESULT_TITLE -> {
                return ItemListHeaderHolder.newInstance(parent)
            }
        }
        // Reached for RESULT_PACE_DATA and for any unlisted view type.
        return ItemDataHolder.newInstance(parent, lifecycleOwner)
    }

}
