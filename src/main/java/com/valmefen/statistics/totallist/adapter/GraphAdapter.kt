/*
 * Shows graph entries as rows, each a data-bound item whose graph height comes from its entry,
 * with the year label shown or removed and a time label set. Tapping a row hands its entry to
 * onSelect. submitList replaces the whole list and redraws every row, so callers pass the full
 * list each time.
 */
package com.valmefen.statistics.totallist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.xiang.R
import com.valmefen.statistics.databinding.ItemGraphForStatisticsListBinding
import com.valmefen.statistics.vm.GraphViewDataInfo

class GraphAdapter(
    private val onSelect: (GraphViewDataInfo) -> Unit
) :
    RecyclerView.Adapter<GraphAdapter.GraphViewHolder>() {

    /**
     * Sole row store: submitList replaces it, and getItemCount and onBindViewHolder read from it.
     */
    private val datas = mutableListOf<GraphViewDataInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphViewHolder {
        val binding: ItemGraphForStatisticsListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_graph_for_statistics_list,
            parent,
            false
        )
        return GraphViewHolder(binding)
    }

    override fun getItemCount(): Int = datas.size

    fun submitList(list: List<GraphViewDataInfo>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GraphViewHolder, position: Int) {
        val data = datas[position]
        holder.bind(data, onSelect)
    }

    class GraphViewHolder(private val binding: ItemGraphForStatisticsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(info: GraphViewDataInfo, onSelect: (GraphViewDataInfo) -> Unit) {
            binding.setGraphViewInfo(info)

            // The cast requires graphView's parent to be a ConstraintLayout; assigning the params
            // back to the view makes it lay out again at the new height.
            val params = binding.graphView.layoutParams as ConstraintLayout.LayoutParams
            params.height = info.graphHeight
            binding.graphView.layoutParams = params
            // GONE rather than INVISIBLE, so a hidden year label frees its space.
            binding.yearView.visibility = if (info.showYear) View.VISIBLE else View.GONE
            binding.labelView.text = info.showTime

            // Applies the bindings now, so a recycled row does not briefly show its previous
            // entry.
            binding.executePendingBindings()
            // The listener is replaced on every bind, so the tap reports the entry now in this
            // row.
            itemView.setOnClickListener { onSelect(info) }
        }
    }
}
