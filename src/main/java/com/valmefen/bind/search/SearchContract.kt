/*
 * Declares the search screen's view and presenter roles. The view shows found devices and
 * navigates back, and the presenter starts, stops and acts on a scan.
 */
package com.valmefen.bind.search

import android.app.Activity

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView
import com.valmefen.bt.BleDevice

interface SearchContract {
    interface View : IView {
        fun back()
        fun notifyDevice(device: BleDevice);
    }

    interface Presenter : IPresenter {
        fun onClick(view: android.view.View)
        fun selectDevice(activity: Activity, device: BleDevice, id: Int)
        fun startScan(activity: Activity, requestCode: Int)
        fun startScan()
        fun stopScan()
    }
}
