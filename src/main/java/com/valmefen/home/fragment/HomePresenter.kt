/*
 * Drives the home screen's device and sport-log data. getDevice fetches the device list, wraps
 * each entry in a DeviceInfoVm and hands the full list to the view. getSportList can take such a
 * list and issue one sport-log request per device, adding a BannerInfoVm to a shared list as each
 * reply arrives. Every result reaches the view through the nullable mIView from BasePresenter.
 */
package com.valmefen.home.fragment

import android.content.Context
import app.core.AppSession
import com.google.gson.Gson
import com.valmefen.base.mvp.BasePresenter
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.util.LXLog
import com.valmefen.beans.response.device.DeviceInfo
import com.valmefen.beans.response.practise.result.PractiseResultResponse
import com.valmefen.home.fragment.vm.BannerInfoVm
import com.valmefen.home.fragment.vm.DeviceInfoVm
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class HomePresenter : BasePresenter<HomeContract.View>(), HomeContract.Presenter {
    /**
     * Exposes TAG as a plain static-style field to Java callers instead of through a getter.
     */
    @JvmField
    val TAG = "----HomePresenter==="


    // Reads sport log test data bundled in the app's assets
    private fun getSportLog(deviceID: Int): PractiseResultResponse? {
        val context: Context = AppSession.appContext
        var json: PractiseResultResponse? = null;
        val isset: InputStream = context.assets.open("SportLogTestData.json");
        isset?.let {
            val bufferedReader = BufferedReader(InputStreamReader(isset))
            // Gson reads the whole asset stream straight into a PractiseResultResponse, with no
            // intermediate string.
            json = Gson().fromJson(bufferedReader, PractiseResultResponse::class.java);
        }
        return json;

    }

    override fun getDevice() {
        var list = arrayListOf<DeviceInfoVm>();
        NetWork.instance.getService(DeviceService::class.java).getDeviceList(3).subscribeMap({
                LXLog.e(TAG, "DeviceService " + it)
                // A null body skips the loop but still notifies the view, so it receives an empty
                // list.
                it?.let {
                    it.forEach {
                        list.add(DeviceInfoVm(it));
                    }
                }
                mIView?.notifyDeviceList(list)
            }, false, {
                // Failures are only logged, and the view is never told about them.
                LXLog.e(TAG, "DeviceService  " + it.message)
            })
    }

    override fun getSportList(map: Map<String, Any>, list: ArrayList<DeviceInfoVm>) {
        // Shared by all callbacks, so each reply appends and resends the growing list: with three
        // successful replies the view sees sizes 1, 2 and 3, in arrival order.
        var bannerInfoVm = mutableListOf<BannerInfoVm>();
        // A coroutine is used so delay can pause between requests without blocking the caller.
        GlobalScope.launch {
            list.forEach { vm ->

                delay(10)
                // Each device asks for its own numbers: the shared map with that device's sn.
                NetWork.instance.getService(DeviceService::class.java).getSportLog(map + ("sn" to (vm.data.sn ?: ""))).subscribeMap({
                        it?.let {
                            bannerInfoVm.add(
                                BannerInfoVm(
                                    vm,
                                    it.count
                                )
                            );
                            // A response that arrives after the view is gone is dropped.
                            mIView?.notifySportLog(bannerInfoVm)
                            LXLog.e(TAG, "getSportList  " + it)
                        }
                    }, false, {
                        LXLog.e(TAG, "getSportList  " + it.message)
                    })
            }
        }
    }

    override fun getSportLogList(list: ArrayList<DeviceInfoVm>) {
        var bannerInfoVm = mutableListOf<BannerInfoVm>();
        GlobalScope.launch {
            // Sends the view the bannerInfoVm list once per device, with 10 ms pauses between.
            list.forEach {

                delay(10)

                mIView?.notifySportLog(bannerInfoVm)
            }
        }


    }

    override fun getDeviceData(data: DeviceInfo) {

    }


}
