/*
 * Lists a title row followed by one row per MedalDetailInfoVm, and tapping such a row opens
 * practice for it. initView binds the layout, gets MedalActivityViewModel and attaches the
 * adapter; initVMListener then observes itemList. Each onResume clears the adapter and posts six
 * blank items. The observer then appends a fresh title plus those items, so the list is rebuilt
 * rather than grown.
 */
package com.valmefen.home.challenge

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.MVVMBaseActivity
import com.valmefen.home.challenge.adapter.MedalInfoDetailAdapter
import com.valmefen.home.challenge.vm.MedalActivityViewModel
import com.valmefen.home.challenge.vm.MedalDetailInfoTitleVm
import com.valmefen.home.challenge.vm.MedalDetailInfoVm
import com.valmefen.home.databinding.ActivityMedalDetailInfoBinding
import com.valmefen.home.practice.PractiseActivity
import com.valmefen.xiang.R
@Route(path = "/home/MedalDetailActivity")
class MedalDetailActivity : MVVMBaseActivity() {

    lateinit var dataBindingUtil: ActivityMedalDetailInfoBinding
    lateinit var viewModel: MedalActivityViewModel

    private val adapter by lazy { MedalInfoDetailAdapter() }

    /**
     * Reads viewModel, so it must run after initView has set that lateinit field.
     */
    override fun initVMListener() {
        super.initVMListener()
        // The observer only appends, and a null list still adds the title, so it relies on
        // onResume clearing the adapter first.
        viewModel.itemList.observe(this, Observer {
            adapter.appendData(MedalDetailInfoTitleVm())
            it?.forEach { vm ->
                adapter.appendData(vm)
            }
        })
        // Only a view whose tag is a MedalDetailInfoVm starts practice; other clicks, or a null
        // view, do nothing.
        adapter.listener = View.OnClickListener {
            it?.let {
                if (it.tag is MedalDetailInfoVm) {
                    PractiseActivity.jumpWithChallenge(it.tag as MedalDetailInfoVm)
                }
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        dataBindingUtil =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_medal_detail_info
            )
        viewModel = ViewModelProviders.of(this).get(MedalActivityViewModel::class.java)
        dataBindingUtil.setViewModel(viewModel)
        dataBindingUtil.recyclerView.adapter = adapter
        dataBindingUtil.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        // Without this clear, each resume would add another title and six more rows, for example
        // 14 rows after the second resume.
        adapter.clear()
        val items = arrayListOf<MedalDetailInfoVm>()
        items.add(MedalDetailInfoVm())
        items.add(MedalDetailInfoVm())
        items.add(MedalDetailInfoVm())
        items.add(MedalDetailInfoVm())
        items.add(MedalDetailInfoVm())
        items.add(MedalDetailInfoVm())
        // postValue delivers later on the main thread, after the clear above has already emptied
        // the adapter.
        viewModel.itemList.postValue(items)
    }
}
