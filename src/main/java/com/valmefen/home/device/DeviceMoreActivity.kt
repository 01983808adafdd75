/*
 * Shows a device's "more" screen: it binds the layout to a DeviceMoreVM, has that view model fetch
 * the selected device's detail, and wires the back and delete buttons. A delete tap reads the
 * detail from the view model's deviceInfo and sends a delete request with its id. It then posts
 * true to LiveDataKey.refresh and leaves the screen.
 */
package com.valmefen.home.device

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
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.util.LiveDataKey
import com.valmefen.home.databinding.ActivityMoreDeviceBinding
import com.valmefen.home.device.vm.DeviceMoreVM

@Route(path = "/home/DeviceMoreActivity")
class DeviceMoreActivity : MVVMBaseActivity() {

    lateinit var viewModel: DeviceMoreVM

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_device)
        viewModel = ViewModelProviders.of(this).get(DeviceMoreVM::class.java)
        binding.setViewModel(viewModel)
        // Lets layout expressions that read the view model's LiveData update while this activity
        // is alive.
        binding.lifecycleOwner = this
        binding.textTitle.text = "更多"
        // The delete button relies on this fetch filling deviceInfo.
        viewModel.loadDeviceInfo()
    }


    lateinit var binding: ActivityMoreDeviceBinding

    override fun initVMListener() {
        super.initVMListener()
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener { back() }

        findViewById<TextView>(ViewIds.delete_device).setOnClickListener {
            // Observing delivers the current detail as soon as it has loaded, so the delete
            // request needs the id from the detail fetched by the view model. An earlier tap's
            // observer is removed first, so each tap sends one request.
            viewModel.deviceInfo.removeObservers(this)
            viewModel.deviceInfo.observe(this, Observer {
                // Nothing is sent while the detail is null; the observer stays registered and runs
                // again once a value is posted.
                if (it != null) {
                    NetWork.instance.getService(DeviceService::class.java)
                        .delete(it.id)
                        .subscribeMap({
                            // Runs in the subscribeMap callback, so refresh is posted before the
                            // screen closes.
                            LiveDataKey.refresh.postValue(true)
                            back()
                        })

                }
            })
        }
    }

}
