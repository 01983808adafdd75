/*
 * Shows the target set/delete screen. initView binds the layout to TargetSetActivityVm and stores
 * each targetInfo emission in result. initVMListener wires back navigation plus two buttons that
 * both call targetDelete. The companion's startTargetSet routes to TargetChangeActivity by its
 * path string.
 */
package com.valmefen.home.target.set

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valmefen.xiang.R
import app.resource.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.MVVMBaseActivity
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.jump
import com.valmefen.beans.response.target.TargetInfo
import com.valmefen.home.databinding.ActivityTargetDeleteBinding
import com.valmefen.home.target.set.vm.TargetSetActivityVm

@Route(path = "/home/TargetSetActivity")
class TargetSetAndDeleteActivity : MVVMBaseActivity() {

    lateinit var dataBindingUtil: ActivityTargetDeleteBinding
    lateinit var viewModel: TargetSetActivityVm
    /**
     * Holds the latest value emitted by targetInfo, which may be null.
     */
    var result:TargetInfo? = null

    override fun initVMListener() {
        super.initVMListener()
        // This screen's back control is iv_back, while the change screen uses tv_back.
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            back()
        }
        findViewById<TextView>(ViewIds.tv_target_delete).setOnClickListener {
           targetDelete()
        }
        // The delete text and the set image both trigger the same method.
        findViewById<ImageView>(ViewIds.tv_target_set).setOnClickListener {
            targetDelete()
        }
    }

    private fun targetDelete() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        dataBindingUtil = DataBindingUtil.setContentView(this, R.layout.activity_target_delete)
        viewModel = ViewModelProviders.of(this).get(TargetSetActivityVm::class.java)
        dataBindingUtil.setViewModel(viewModel)

        // The observer is bound to this activity's lifecycle, so it gets emissions only while
        // started and is removed on destroy; each value is logged before being stored.
        viewModel.targetInfo.observe(this, Observer {info->
            LXLog.e("----target---","$info::")
            result = info
        })
    }

    companion object{
        fun startTargetSet(){
           "/home/TargetChangeActivity".jump()
        }
    }
}
