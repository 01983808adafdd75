/*
 * Groups the view and presenter roles of the mine screen: the presenter requests the sport rank,
 * and the view receives it, possibly null, or a failure.
 */
package com.valmefen.mine

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView
import com.valmefen.beans.response.sportRank.SportRank

class MineContract {
    interface View:IView{
        fun back()
        fun notifySportRank(sportRank: SportRank?)
        fun notifyFail()
    }

    interface Presenter:IPresenter{
        fun getSportRank()
    }

}
