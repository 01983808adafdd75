/*
 * Loads the selected device's sport target, target schedule and sport log totals, and publishes
 * them through LiveData. getSportList builds a request map from the device's sn and type 3, then
 * starts the target and schedule requests. The target callback stores the target, adds start_date
 * and end_date to that same map, and only then requests the log. The log request therefore runs
 * only after a target has loaded. Results go either to shared LiveDataKey holders or to this
 * model's count and message.
 */
package com.valmefen.home.motion.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.network.service.SportService
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.beans.response.target.TargetInfo
import java.text.SimpleDateFormat

class ActivityMotionDataVm : ViewModel() {
    private val TAG = "ActivityMotionDataVm"
    internal val data = MutableLiveData<Boolean>()

    val count = MutableLiveData<MotionDataCountInfo>()
    val motionDataCountInfo: LiveData<MotionDataCountInfo> = count

    var message = MutableLiveData<String>()

    /**
     * Set only by getTarget; getSpotList reads it when building the count item, so it holds the
     * most recently loaded target.
     */
    var targetInfos: TargetInfo? = null

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the default time zone, so with UTC, 0 gives
     * "1970-01-01".
     */
    fun getDateTosString(time: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(time)
    }

    fun getSportList() {
        // With no selected device nothing is requested and no LiveData changes.
        val deviceInfo = LiveDataKey.selectDevice.value
        if (deviceInfo != null) {
            val map = mutableMapOf<String, Any>()
            // Throws if the selected device has a null sn.
            map.put("sn", deviceInfo.sn!!)
            map.put("type", 3)
            getTarget(map)
            getSportTargetSchedule(map)

        }
    }

    private fun getSportTargetSchedule(map: MutableMap<String, Any>) {
        NetWork.instance.getService(SportService::class.java).sportTargetSchedule(map)
            .subscribeMap({
                it?.let {
                    LXLog.e(TAG, it.toString())
                    LiveDataKey.scheduleInfo.postValue(it)
                }
            })
    }

    private fun getTarget(map: MutableMap<String, Any>) {
        NetWork.instance.getService(SportService::class.java).getSportTarget(map).subscribeMap({
            it?.let {
                targetInfos = it
                LXLog.e(TAG, "getTarget>>${it}")
                LiveDataKey.targetInfo.postValue(it)
                // The times are seconds, so they are scaled to milliseconds: expire_time 86400
                // becomes 86400000, which is "1970-01-02" in UTC.
                map.put("end_date", getDateTosString(it.expire_time.toLong() * 1000))
                map.put("start_date", getDateTosString(it.update_time.toLong() * 1000))
                // Chaining here means the log query uses the target's date range and never runs if
                // the target request fails.
                getSpotList(map)
            }
        }, false, {
            // Target failures (no target) clear the shared target and go to the shared message,
            // unlike log failures, which go to this model's own message.
            LiveDataKey.targetInfo.postValue(null)
            LiveDataKey.message.postValue(it.message)
        })
    }

    private fun getSpotList(map: MutableMap<String, Any>) {
        NetWork.instance.getService(DeviceService::class.java).getSportLog(map).subscribeMap({
            it?.let {
                LXLog.e(TAG, it.toString())
                // Pairs the log totals with the target captured in getTarget.
                count.postValue(MotionDataCountInfo(it.count, targetInfos))
            }

        }, false, {
            message.postValue(it.message)
        })
    }
}
