/*
 * Fetches a ranking through getRanKList and posts it as one list: the response's own RankMe entry
 * first, when there is one, then the response's list in order.
 */
package com.valmefen.rank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmefen.base.network.getRanKList
import com.valmefen.beans.response.sportRank.RankInfo
import com.valmefen.beans.response.sportRank.RankMe

class RankListVM : ViewModel() {
  val data: MutableLiveData<MutableList<RankMe>?> = MutableLiveData()

  fun loadData(map: Map<String, Any>) {

    getRanKList(map) {
      val me = it?.me
      val info: MutableList<RankMe> = mutableListOf()
      me?.let {
        info.add(0, it)
      }
      it?.list?.forEach {
        info.add(it)
      }
      // A null response still posts an empty list, never null.
      this.data.postValue(info)
    }
  }

}
