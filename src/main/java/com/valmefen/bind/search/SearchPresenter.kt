/*
 * Holds the search screen's scan state and forwards found devices. Both startScan variants set
 * isScaning, clear deviceList and start BluetoothUtil.scanDevice, and each device that scan
 * reports is passed to the view's notifyDevice. stopScan clears the flag and stops BluetoothUtil.
 * selectDevice stops the scan, opens BindingActivity and then closes the view.
 */
package com.valmefen.bind.search

import com.valmefen.xiang.R
import android.app.Activity
import android.view.View

import com.valmefen.base.mvp.BasePresenter
import com.valmefen.base.util.LXLog
import com.valmefen.bind.binding.BindingActivity
import com.valmefen.bt.BleDevice
import com.valmefen.bt.BluetoothUtil

class SearchPresenter : BasePresenter<SearchContract.View>(),
    SearchContract.Presenter {
    private val TAG = "--${this.javaClass.simpleName}==="
    /**
     * BluetoothUtil is a shared instance that is fetched on first use.
     */
    private val mBluetoothUtil: BluetoothUtil by lazy {
        BluetoothUtil.getInstance()
    }

    private fun notifyDevice(device: BleDevice) {
        // If no view is attached, the device is dropped.
        mIView?.notifyDevice(device)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_search_close -> {
                mIView?.back()
            }
        }
    }

    override fun selectDevice(activity: Activity, device: BleDevice, id: Int) {
        stopScan()

        // BindingActivity is launched with the device and id before back() closes the search view.
        BindingActivity.launch(activity, device, id)
        mIView?.back()
    }

    override fun startScan(): Unit {
        isScaning = true
        deviceList.clear()
        mBluetoothUtil.scanDevice { device ->
            LXLog.e(TAG, "startScan  ${device}")
            this.notifyDevice(device)

        }
    }

    override fun stopScan() {
        isScaning = false
        mBluetoothUtil.stopScan()
    }


    override fun startScan(activity: Activity, requestCode: Int) {
        LXLog.e(TAG, "startScan")
        isScaning = true
        deviceList.clear()
        // The activity and request code are passed to scanDevice; the view matches the same code
        // in its onActivityResult.
        mBluetoothUtil.scanDevice(activity, requestCode) { device ->
            LXLog.e(TAG, "scanDevice  ${device}")
            this.notifyDevice(device)
        }
    }

    private val deviceList: MutableList<BleDevice> = mutableListOf()

    /**
     * The flag starts true, so the view's pulses repeat even before any scan has started. Only
     * stopScan sets it false.
     */
    var isScaning: Boolean = true


}
