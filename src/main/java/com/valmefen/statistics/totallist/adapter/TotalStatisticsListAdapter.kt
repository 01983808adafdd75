/*
 * Renders each StatisticsListInfo as a data-bound row with an icon background from info.iconRes().
 * TotalStatisticsAdapter creates one instance per outer row and shares its lifecycle owner.
 * Tapping a row navigates through ARouter to "/home/PractiseResultActivity" with info.data.id
 * under "intent_common_key".
 */
package com.valmefen.statistics.totallist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.res.BR
import com.valmefen.xiang.R
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.util.MvvmCommonAdapter
import com.valmefen.statistics.databinding.ListitemTotalStatisticsDayViewBinding
import com.valmefen.statistics.vm.StatisticsListInfo

class TotalStatisticsListAdapter(private val lifecycleOwner: LifecycleOwner) :
    MvvmCommonAdapter() {

    /**
     * Holders or items of other types are skipped and left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder ->
                when (val vm = data[position]) {
                    is StatisticsListInfo -> holder.bind(vm)
                }
        }
    }

    /**
     * Setting the lifecycle owner lets observable values in the row layout update while the owner
     * is active.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate<ListitemTotalStatisticsDayViewBinding>(
                LayoutInflater.from(parent.context),
                R.layout.listitem_total_statistics_day_view,
                parent,
                false
            ).apply { this.lifecycleOwner = this@TotalStatisticsListAdapter.lifecycleOwner }
        )

    class ViewHolder(
        private val dataBindingUtil: ListitemTotalStatisticsDayViewBinding,
    ) : RecyclerView.ViewHolder(dataBindingUtil.root) {

        fun bind(info: StatisticsListInfo) {
            dataBindingUtil.setVariable(BR.info, info)

            // The icon background is set in code after the variable is bound, not through the
            // layout.
            dataBindingUtil.typeIcon.setBackgroundResource(info.iconRes())
            dataBindingUtil.executePendingBindings()
            // The listener is recreated each bind, so a recycled row opens the id of its current
            // entry. The route and key must match what the destination reads.
            itemView.setOnClickListener {
                ARouter.getInstance()
                    .build("/home/PractiseResultActivity")
                    .withInt("intent_common_key", info.data.id).navigation()
            }
        }
    }
}
