/*
 * Holds the detail of the device stored in LiveDataKey.selectDevice: loadDeviceInfo reads that
 * device's id and fetches its detail, which arrives in deviceInfo through postValue.
 */
package com.valmefen.home.device.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.util.LiveDataKey
import com.valmefen.beans.response.device.DeviceInfo

class DeviceMoreVM : ViewModel() {

    var deviceInfo = MutableLiveData<DeviceInfo>()

    fun loadDeviceInfo() {
        val device = LiveDataKey.selectDevice.value
        // Throws if no device has been selected yet, because the id is read with !!.
        getDeviceInfo(device!!.id)
    }


    private fun getDeviceInfo(device_id: Int) {
        NetWork.instance.getService(DeviceService::class.java)
            .deviceDetails(device_id)
            .subscribeMap({
                deviceInfo.postValue(it)
            })
    }
}
