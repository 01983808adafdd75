/*
 * Shows a list of medals from ChallengeMedalVm in a RecyclerView and opens the medal detail route
 * when any item is clicked. initView binds the layout, creates the view model and attaches the
 * adapter. initVMListener then observes the view model's data and passes each emitted list to the
 * adapter. onResume posts a MedalInfo holding ten blank MedalItemVm entries, which reaches the
 * adapter through that observer.
 */
package com.valmefen.home.challenge

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.MVVMBaseActivity
import com.valmefen.base.util.jump
import com.valmefen.beans.response.practise.medal.MedalInfo
import com.valmefen.home.challenge.adapter.ChallengeMedalAdapter
import com.valmefen.home.challenge.vm.ChallengeMedalVm
import com.valmefen.home.challenge.vm.MedalItemVm
import com.valmefen.home.databinding.ActivityMyMedalBinding
import com.valmefen.xiang.R
import android.view.View

@Route(path = "/home/ChallengeMedalActivity")
class ChallengeMedalActivity : MVVMBaseActivity() {

    lateinit var mChallengeMedalVm: ChallengeMedalVm

    private val adapter by lazy { ChallengeMedalAdapter() }

    /**
     * Reads mChallengeMedalVm, so it must run after initView has set that lateinit field, or it
     * throws UninitializedPropertyAccessException.
     */
    override fun initVMListener() {
        super.initVMListener()
        mChallengeMedalVm.data.observe(this, Observer {
            adapter.setData(it.list)
        })
        // Every item leads to the same route; the clicked view is not read.
        adapter.listener = View.OnClickListener {
            jump("/home/MedalDetailActivity")
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val binding: ActivityMyMedalBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_my_medal)
        mChallengeMedalVm = ViewModelProviders.of(this).get(ChallengeMedalVm::class.java)
        // The lifecycle owner lets the layout's bindings follow LiveData in the view model.
        binding.lifecycleOwner = this
        binding.setViewModel(mChallengeMedalVm)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

    }

    override fun onResume() {
        super.onResume()
        val items = arrayListOf<MedalItemVm>()
        items.add(MedalItemVm())
        items.add(MedalItemVm())
        items.add(MedalItemVm())
        items.add(MedalItemVm())
        items.add(MedalItemVm())
        items.add(MedalItemVm())
        items.add(MedalItemVm())
        items.add(MedalItemVm())
        items.add(MedalItemVm())
        items.add(MedalItemVm())
        // postValue hands the value to the main thread later, so the list updates after onResume
        // returns; the first argument, 10, equals the number of items added.
        mChallengeMedalVm.data.postValue(MedalInfo(10, items))
    }
}
