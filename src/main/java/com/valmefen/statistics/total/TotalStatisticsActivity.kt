/*
 * Shows the user's total sport statistics for the selected device. initView sets the content
 * binding, hands the view model to the layout and requests the data. initVMListener observes two
 * LiveData values: the count info goes to the included total header, and the list fills a fixed
 * three-row table keyed by record type 1, 2 or 3. Both observers write through mDataBindingUtil,
 * so it must be assigned in initView before any observed value is delivered.
 */
package com.valmefen.statistics.total

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valmefen.xiang.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.MVVMBaseActivity
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.jump
import com.valmefen.base.util.second2Time
import com.valmefen.statistics.databinding.ActivityTotalStatisticsBinding

/**
 * Registers this screen under this path for ARouter navigation.
 */
@Route(path = "/statistics/TotalStatisticsActivity")
class TotalStatisticsActivity : MVVMBaseActivity(){
    val TAG="TotalStatisticsActivity"
    lateinit var mDataBindingUtil:ActivityTotalStatisticsBinding

    fun isDark() = false

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(TotalStatisticsViewModel::class.java)
    }

    private val totalListItemAdapter by lazy {
        TotalListItemAdapter(this)
    }

    override fun initVMListener() {
        super.initVMListener()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { back() }
        viewModel.totalStatisticsCountInfo.observe(this, Observer {
           mDataBindingUtil.includeTotal.setCountInfo(it)
        })

        viewModel.statisticsListInfo.observe(this, Observer {
            LXLog.e(TAG,it.toString())
            // An empty list resets all nine cells to zero. Each row keeps its own column order, so
            // row 2 puts the zero time first.
            if(it.isEmpty()){
                mDataBindingUtil.firstValueRow1.text="0"
                mDataBindingUtil.twoValueRow1.text=second2Time(0)
                // Calorie values always show three decimals in the default locale; for example,
                // 12.5 becomes "12.500".
                mDataBindingUtil.threeValueRow1.text=String.format("%.3f",0.0)

                mDataBindingUtil.firstValueRow2.text=second2Time(0)
                mDataBindingUtil.twoValueRow2.text="0"
                mDataBindingUtil.threeValueRow2.text=String.format("%.3f",0.0)

                mDataBindingUtil.firstValueRow3.text="0"
                mDataBindingUtil.twoValueRow3.text=second2Time(0)
                mDataBindingUtil.threeValueRow3.text=String.format("%.3f",0.0)
            }else{
                // Each record writes only the row for its type. Types outside 1 to 3 are ignored,
                // and a row with no record keeps its earlier text. A later record of the same type
                // overwrites an earlier one.
                for (i in 0 until it.size) {
                    if(it[i].data.type==3){
                        mDataBindingUtil.firstValueRow3.text=it[i].data.num.toString()
                        mDataBindingUtil.twoValueRow3.text=second2Time(it[i].data.time)
                        mDataBindingUtil.threeValueRow3.text=String.format("%.3f",it[i].data.kcal)
                    }
                    if(it [i].data.type==2){
                        // Row 2 swaps the first two columns. A type 2 record with time 90 and num
                        // 5 puts second2Time(90) first and "5" second.
                        mDataBindingUtil.firstValueRow2.text=second2Time(it[i].data.time)
                        mDataBindingUtil.twoValueRow2.text=it[i].data.num.toString()
                        mDataBindingUtil.threeValueRow2.text=String.format("%.3f",it[i].data.kcal)
                    }

                    if(it [i].data.type==1){
                        mDataBindingUtil.firstValueRow1.text=it[i].data.num.toString()
                        mDataBindingUtil.twoValueRow1.text=second2Time(it[i].data.time)
                        mDataBindingUtil.threeValueRow1.text=String.format("%.3f",it[i].data.kcal)
                    }

                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDataBindingUtil=DataBindingUtil.setContentView(this,R.layout.activity_total_statistics)
        mDataBindingUtil.setModel(viewModel)
        initRecycler()
        // Results come back through the observers registered in initVMListener.
        viewModel.getSportList()
    }

    private fun initRecycler() {
    }

    /**
     * Takes a View so the layout can bind it as a click handler. The argument is not used.
     */
    fun toDetail(view: View) {
        jump("/statistics/StatisticsTotalListActivity")
    }
}
