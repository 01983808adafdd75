/*
 * Shows StatisticsListItemInfo entries in a RecyclerView through data binding. onCreateViewHolder
 * inflates the list item layout and gives the binding the adapter's LifecycleOwner.
 * onBindViewHolder takes the entry at that position from the inherited data list and hands it to
 * ViewHolder.bind. bind sets the layout variable, the icon and the value colour, then applies the
 * bindings at once.
 */
package com.valmefen.statistics.total

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.res.BR
import com.valmefen.xiang.R
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.MvvmCommonAdapter
import com.valmefen.base.util.getColorCompat
import com.valmefen.statistics.databinding.ListitemTotalStatisticsViewBinding
import com.valmefen.statistics.vm.StatisticsListItemInfo

const val TAG = "TotalListItemAdapter"

class TotalListItemAdapter(private val lifecycleOwner: LifecycleOwner) :
    MvvmCommonAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ListitemTotalStatisticsViewBinding>(
                LayoutInflater.from(parent.context),
                R.layout.listitem_total_statistics_view, parent, false
            ).apply {
                // LiveData expressions in the layout only update while a lifecycle owner is
                // attached and active.
                this.lifecycleOwner = this@TotalListItemAdapter.lifecycleOwner
            })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ViewHolder) {
            return
        }
        val e = data[position]
        // Only StatisticsListItemInfo entries are bound, and any other entry type is skipped.
        if (e is StatisticsListItemInfo) {
            holder.bind(e)
        }
    }

    class ViewHolder(private val dataBindingUtil: ListitemTotalStatisticsViewBinding) :
        RecyclerView.ViewHolder(dataBindingUtil.root) {

        fun bind(t: StatisticsListItemInfo) {
            LXLog.e(TAG,"StatisticsListItemInfo  $t")
            // BR.info must match a variable declared in the item layout; setVariable ignores names
            // the layout does not declare.
            dataBindingUtil.setVariable(BR.info, t)
            dataBindingUtil.iconView.setImageResource(t.iconRes())
            dataBindingUtil.valueView.setTextColor(
                itemView.context.getColorCompat(
                    t.firstValueTextColorRes()
                )
            )
            // Applies the pending changes now, not on the next frame, so a recycled row shows the
            // new values when it is drawn.
            dataBindingUtil.executePendingBindings()
        }
    }
}
