/*
 * Requests the sport rank with argument 3 from SportRankService and passes the possibly null
 * result to notifySportRank. On error it calls notifyFail and logs the error message under TAG.
 */
package com.valmefen.mine

import com.valmefen.base.mvp.BasePresenter
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.SportRankService
import com.valmefen.base.util.LXLog
import com.valmefen.beans.response.sportRank.SportRank

class MinePresenter: MineContract.Presenter,BasePresenter<MineContract.View>() {
    val TAG ="----MinePresenter===="

     override fun getSportRank() {
         NetWork.instance.getService(SportRankService::class.java)
             .getSportRank(3)
             .subscribeMap({
                 mIView.notifySportRank(it)
             }, false, {
                 mIView.notifyFail()
                 LXLog.e(TAG,it.message.toString())
             })
     }
}
