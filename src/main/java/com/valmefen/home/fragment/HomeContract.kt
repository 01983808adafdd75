/*
 * Declares the view and presenter roles of the home screen: the presenter fetches devices, sport
 * data and device data, and the view is handed device lists and sport log banners to show.
 */
package com.valmefen.home.fragment

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView
import com.valmefen.beans.response.device.DeviceInfo
import com.valmefen.home.fragment.vm.BannerInfoVm
import com.valmefen.home.fragment.vm.DeviceInfoVm
import java.util.ArrayList

interface HomeContract {
    interface View : IView {
        fun back()
        fun notifyDeviceList(data:ArrayList<DeviceInfoVm>)
        fun notifySportLog(data:List<BannerInfoVm>)
    }

    interface Presenter : IPresenter {
        fun getDevice()
        fun getSportList(bindDeviceInfo:Map<String,Any>,list:ArrayList<DeviceInfoVm>)
        fun getSportLogList(list:ArrayList<DeviceInfoVm>)
        fun getDeviceData(data:DeviceInfo)
    }
}
