/*
 * Sends one bind request that pairs a device with a goods id, and reports success or failure to
 * the attached view, if any.
 */
package com.valmefen.bind.binding

import android.util.ArrayMap
import app.codec.HexCodec
import com.valmefen.base.mvp.BasePresenter
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.bt.BleDevice

class BindingPresenter : BasePresenter<BindingContract.View>(), BindingContract.Presenter {
    fun bindDevice(device: BleDevice, goodsId: Int) {
        val service = NetWork.instance.getService(DeviceService::class.java)
        val map = ArrayMap<String, Any>()
        map["id"] = goodsId
        // The serial bytes travel as a hex string beside the goods id.
        map["sn"] = HexCodec.bytesToHex(device.sn)
        service.bind(map).subscribeMap({ mIView?.bindSuccess() }, false, { mIView?.failure() })
    }
}
