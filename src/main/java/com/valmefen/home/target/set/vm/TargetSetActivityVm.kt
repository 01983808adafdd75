/*
 * Holds the state of the target screen. Constructing it fetches the current sport target into
 * targetInfo. It also offers delete and set calls through the same SportService.
 */
package com.valmefen.home.target.set.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmefen.base.constants.SN
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.SportService
import com.valmefen.beans.request.SportSetTargetRequest
import com.valmefen.beans.response.target.TargetInfo

class TargetSetActivityVm : ViewModel() {
    val targetInfo = MutableLiveData<TargetInfo>()
    init {
        getTarget()
    }
    /**
     * 目标
     */
    private fun getTarget() {
        val map = mutableMapOf<String, Any>()
        map["sn"] = SN
        map["type"] = 3
        NetWork.instance
            .getService(SportService::class.java)
            .getSportTarget(map)
            .subscribeMap({
                // postValue lets the update arrive off the main thread, and observers still
                // receive it on the main thread.
                targetInfo.postValue(it)
            })
    }
    /**
     * 删除目标
     */
    fun deleteTarget(map: Map<String, Any>){
        // The response is ignored, so the caller gets no signal when the delete finishes.
        NetWork.instance
            .getService(SportService::class.java)
            .deleteSportTarget(map)
            .subscribeMap({

            })
    }

    /**
     * 设置目标
     */
    fun setTarget(info: SportSetTargetRequest, end: (() -> Unit)){
        NetWork.instance
            .getService(SportService::class.java)
            .setSportTarget(info)
            .subscribeMap({
                // end runs only from the first callback given to subscribeMap, and nothing is
                // reported for any other outcome.
                end.invoke()
            })
    }

}
