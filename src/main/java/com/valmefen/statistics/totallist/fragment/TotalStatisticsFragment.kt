/*
 * Shows skipping statistics for the period a subclass picks through graphEnum: a header with a
 * summary count, a vertical list of per-item counts and, except for TOTAL, a horizontal strip of
 * graph bars. onCreateView builds the binding, wires both adapters, registers observers and then
 * starts loading. In graph modes the graphListData observer selects the first bar. Selecting a bar
 * marks it, retitles the header and asks the view model for that bar's data, whose LiveData then
 * fills the list and header.
 */
package com.valmefen.statistics.totallist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmefen.xiang.R
import com.valmefen.base.util.LXLog
import com.valmefen.statistics.databinding.FragmentStatisticsTotalListBinding
import com.valmefen.statistics.totallist.StatisticsTotalListViewModel
import com.valmefen.statistics.totallist.adapter.GraphAdapter
import com.valmefen.statistics.totallist.adapter.TotalStatisticsAdapter
import com.valmefen.statistics.vm.GraphEnum
import com.valmefen.statistics.vm.GraphViewDataInfo
import com.valmefen.statistics.vm.StatisticsListItemCountInfo

abstract class TotalStatisticsFragment : Fragment() {

    lateinit var mDataBindingUtil: FragmentStatisticsTotalListBinding
    val TAG = "TotalStatisticsFragment"
    /**
     * Created on first access and kept by this fragment instance, so it outlives a recreated view
     * but not a recreated fragment.
     */
    open val viewModel: StatisticsTotalListViewModel by lazy {
        StatisticsTotalListViewModel()
    }
    private val adapter: TotalStatisticsAdapter by lazy {
        TotalStatisticsAdapter(
           this
        )
    }
    /**
     * Decides whether the graph strip is shown and which loadData overload a selected bar calls.
     */
    abstract val graphEnum: GraphEnum

    private val graphAdapter: GraphAdapter by lazy {
        GraphAdapter(
            onSelect = { graphItem ->
                selectGraphItem(graphItem)
            }
        )
    }

    private fun initObserve() {
        // Observers use the view's lifecycle, so onCreateView calling initObserve for a recreated
        // view replaces the set that the old view had.
        viewModel.totalStatisticsCountInfo.observe(viewLifecycleOwner, Observer {
            mDataBindingUtil.includeTitle.setCountInfo(it)
        })
        viewModel.dateStatisticInfoList.observe(viewLifecycleOwner, Observer {
            LXLog.e(TAG, it.toString())
            // Wraps each entry in StatisticsListItemCountInfo and replaces the adapter's whole
            // data set with the result.
            val listItemCountInfo = mutableListOf<StatisticsListItemCountInfo>()
            it.map {
                listItemCountInfo.add(StatisticsListItemCountInfo(it))
            }
            adapter.setData(listItemCountInfo)
        })
        viewModel.graphListData.observe(viewLifecycleOwner, Observer {
            // An empty bar list selects nothing, so title and list stay unchanged.
            if (it.isNotEmpty()) {
                selectGraphItem(it[0])
            }
        })
    }

    private fun initView() {
        mDataBindingUtil.setModel(viewModel)
        mDataBindingUtil.recyclerView.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        mDataBindingUtil.recyclerView.adapter = adapter
        mDataBindingUtil.graphRecyclerView.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, true)
        mDataBindingUtil.graphRecyclerView.adapter = graphAdapter
    }

    /**
     * Runs for the first bar when graph data arrives and from GraphAdapter's onSelect. It rebuilds
     * every bar as a new object, marking selected each one whose startDate equals the picked
     * bar's, and needs graphListData to hold a value or the !! throws.
     */
    internal fun selectGraphItem(dataInfo: GraphViewDataInfo) {
        val data = mutableListOf<GraphViewDataInfo>()
        viewModel.graphListData.value!!.map {
            data.add(
                GraphViewDataInfo(
                    it.graphHeight,
                    it.type,
                    it.showTime,
                    startDate = it.startDate,
                    endDate = it.endDate,
                    date = it.date,
                    year = it.year,
                    isSelect = it.startDate == dataInfo.startDate, it.showYear
                )
            )
        }

        graphAdapter.submitList(data)

        mDataBindingUtil.includeTitle.setTitle(dataInfo.showTime + "，跳绳总个数")
        // TOTAL reaches the empty branch: it has no bars and loads once in loadRemote.
        when (graphEnum) {
            GraphEnum.DATE -> {
                viewModel.loadData(dataInfo.date)
            }
            GraphEnum.WEEK -> {
                viewModel.loadData(start_date = dataInfo.startDate, end_date = dataInfo.endDate)
            }
            GraphEnum.MOUTH -> {
                viewModel.loadData(start_date = dataInfo.startDate, end_date = dataInfo.endDate)
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBindingUtil = DataBindingUtil.inflate<FragmentStatisticsTotalListBinding>(
            inflater,
            R.layout.fragment_statistics_total_list,
            container,
            false
        )
        // mDataBindingUtil must be assigned above before these calls use it; loadRemote runs after
        // observers are registered.
        initView()
        initObserve()
        loadRemote()
        return mDataBindingUtil.root
    }

    /**
     * Every mode except TOTAL only loads bars here; its list data follows from the first-bar
     * selection.
     */
    open fun loadRemote(){
        if (graphEnum != GraphEnum.TOTAL) {
            viewModel.loadGraph(graphEnum)
        } else {
            mDataBindingUtil.graphRecyclerView.visibility = View.GONE
            mDataBindingUtil.includeTitle.setTitle("你累计跳绳时长")
            viewModel.loadData()
        }
    }
}
