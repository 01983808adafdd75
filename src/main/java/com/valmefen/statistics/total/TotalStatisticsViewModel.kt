/*
 * Loads the sport log for the currently selected device and exposes it as two read-only LiveData
 * streams. getSportList builds the query from the device serial and today's date. getSpotList
 * sends the query to DeviceService.getSportLog and, on success, posts the total count and one
 * wrapped item for each log entry. postValue lets these results be delivered from any thread.
 */
package com.valmefen.statistics.total

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.util.DateUtil
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.statistics.vm.StatisticsListItemInfo
import com.valmefen.statistics.vm.TotalStatisticsCountInfo

class TotalStatisticsViewModel : ViewModel() {
    val TAG="TotalStatisticsViewModel"
    private val _totalStatisticsCountVm = MutableLiveData<TotalStatisticsCountInfo>()
    private val _statisticsList = MutableLiveData<List<StatisticsListItemInfo>>()

    val statisticsListInfo: LiveData<List<StatisticsListItemInfo>>
        get() = _statisticsList
    val totalStatisticsCountInfo: LiveData<TotalStatisticsCountInfo>
        get() = _totalStatisticsCountVm

    private fun getSpotList(map: Map<String, Any>) {
        NetWork.instance
            .getService(DeviceService::class.java)
            .getSportLog(map).subscribeMap({ sportList ->
                sportList?.let {
                    LXLog.e(TAG,it.toString())
                    _totalStatisticsCountVm.postValue(TotalStatisticsCountInfo(it.count))
                    val list = mutableListOf<StatisticsListItemInfo>()
                    // A null list still posts an empty list, which the activity shows as zeros.
                    it.list?.forEach {d->
                        list.add(StatisticsListItemInfo(d))
                    }
                   _statisticsList.postValue(list)
                }
            })
    }

    fun getSportList() {
        LiveDataKey.run {
            // With no selected device, no request is made and nothing is posted.
            selectDevice.value?.let {
                val map = mutableMapOf<String, Any>()
                map["type"] = 3
                // Throws if the selected device has no serial number.
                map["sn"] = it.sn!!
                map["date"] = DateUtil.currentYyMmDdTime().toString()
                getSpotList(map)

            }
        }
    }


}
