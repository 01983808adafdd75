/*
 * Holds the result screen's state. loadData fetches a sport log by id into data, while back and
 * share post CODE_FINISH or CODE_SHARE to event for the screen to act on.
 */
package com.valmefen.home.result.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmefen.base.network.getSportLog
import com.valmefen.beans.response.practise.result.PractiseResultResponse

const val CODE_FINISH = 0
const val CODE_SHARE = 1

class PractiseResultVM : ViewModel() {

    val data = MutableLiveData<PractiseResultResponse>()
    val event = MutableLiveData<Int>()

    fun back() {
        event.postValue(CODE_FINISH)
    }

    fun loadData(id: Int) {
        getSportLog(id) {
            // A null response is ignored, so data keeps whatever value it had.
            it?.let {
                data.postValue(it)
            }
        }
    }

    fun share() {
        event.postValue(CODE_SHARE)
    }
}
