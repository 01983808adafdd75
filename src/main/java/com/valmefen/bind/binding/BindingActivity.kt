/*
 * Shows the binding screen for one Bluetooth device. launch packs the device and goods id into the
 * intent, and createView reads them back and asks BindingPresenter to bind. Meanwhile loadRemote
 * drives a progress ring. Success, failure or the ring reaching 100 each shows a toast and closes
 * the screen; success first routes to the next setup page.
 */
package com.valmefen.bind.binding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.valmefen.xiang.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.valmefen.base.mvp.IViewActivity
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.jump
import com.valmefen.base.widget.CircleProcessView
import com.valmefen.bt.BleDevice

/**
 * 绑定页面
 */
class BindingActivity : IViewActivity<BindingPresenter>(), BindingContract.View {
    /**
     * Number of progress ticks shown on the ring; reaching 100 means the binding timed out.
     */
    private var process: Int = 0
    @Autowired
    lateinit var mDevice: BleDevice

    override fun getContentViewRes(): Int = R.layout.activity_bind_binding

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.iv_binding_close).setOnClickListener {
            back()
        }
    }

    override fun createView(savedInstanceState: Bundle?) {
        // Reads the extras under the same keys launch writes; a missing goods id falls back to 0.
        val mDevice = intent?.getParcelableExtra<BleDevice>("intent_second_key") as BleDevice
        val goodsId = intent?.getIntExtra("intent_common_key", 0) ?: 0
        mPresenter?.bindDevice(mDevice, goodsId)
    }

    override fun createPresenter() = BindingPresenter()

    override fun loadRemote() {
        // Calls itself again after 100 ms through the view's post queue. Starting from 0, the ring
        // fills over 100 ticks, roughly ten seconds, before the timeout branch runs.
        process += 1
        if (process < 100) {
            this.findViewById<CircleProcessView>(R.id.binding_process_view).postDelayed({
                this.findViewById<CircleProcessView>(R.id.binding_process_view).setProcess(process)
                loadRemote()
            }, 100)
        } else {
            toast("绑定超时")
            back()
        }
    }

    override fun bindSuccess() {
        toast("绑定成功")
        jump("/bind/SetSexActivity")
        back()
    }

    override fun failure() {
        toast("绑定失败，请重新绑定")
        back()
    }

    companion object {
        fun launch(
            context: Context,
            bleDevice: BleDevice,
            goodId: Int
        ) {
            val intent = Intent(context, BindingActivity::class.java)
            intent.putExtra("intent_second_key", bleDevice)
            intent.putExtra("intent_common_key", goodId)
            context.startActivity(intent)
        }
    }
}
