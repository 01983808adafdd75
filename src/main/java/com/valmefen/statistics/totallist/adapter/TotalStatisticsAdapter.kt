/*
 * Renders outer rows for StatisticsListItemCountInfo items, each holding a nested vertical list.
 * The items come from the base adapter's data. Each bind wraps the entries of info.data.dataList
 * in StatisticsListInfo. It then gives them to a new TotalStatisticsListAdapter that shares this
 * adapter's lifecycle owner.
 */
package com.valmefen.statistics.totallist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.BR
import com.valmefen.xiang.R
import com.valmefen.base.util.MvvmCommonAdapter
import com.valmefen.statistics.databinding.ListitemStatisticsTotalDayListBinding
import com.valmefen.statistics.vm.StatisticsListInfo
import com.valmefen.statistics.vm.StatisticsListItemCountInfo

class TotalStatisticsAdapter(private val lifecycleOwner: LifecycleOwner) :
    MvvmCommonAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of another type and items that are not StatisticsListItemCountInfo are skipped,
        // so such a row keeps whatever it last showed.
        when (holder) {
            is ViewHolder ->
                when (val vm = data[position]) {
                    is StatisticsListItemCountInfo -> holder.bind(vm)
                }
        }
    }

    class ViewHolder(
        private val dataBindingUtil: ListitemStatisticsTotalDayListBinding,
        private val life: LifecycleOwner,
    ) : RecyclerView.ViewHolder(dataBindingUtil.root) {

        fun bind(info: StatisticsListItemCountInfo) {
            dataBindingUtil.setVariable(BR.countInfo, info)

            // A new layout manager and nested adapter are made on every bind, so a recycled row
            // drops its previous nested list.
            dataBindingUtil.recyclerView.layoutManager =
                LinearLayoutManager(dataBindingUtil.root.context, LinearLayoutManager.VERTICAL, false)
            val list = mutableListOf<StatisticsListInfo>()
            // One nested row per entry, in the same order: a dataList of three entries gives three
            // rows, and an empty one gives an empty nested list.
            info.data.dataList.forEach { list += StatisticsListInfo(it) }
            val adapter = TotalStatisticsListAdapter(life)
            dataBindingUtil.recyclerView.adapter = adapter
            adapter.setData(list)
            dataBindingUtil.executePendingBindings()
        }
    }

    /**
     * The owner goes on the binding, so lifecycle-aware values in the layout update, and to the
     * holder, so the nested adapters get it too.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate<ListitemStatisticsTotalDayListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.listitem_statistics_total_day_list,
                parent,
                false
            ).apply { this.lifecycleOwner = this@TotalStatisticsAdapter.lifecycleOwner },
            lifecycleOwner
        )
}
