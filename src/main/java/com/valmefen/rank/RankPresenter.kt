/*
 * Presenter half of RankContract, typed to RankContract.View through BasePresenter.
 */
package com.valmefen.rank

import com.valmefen.base.mvp.BasePresenter
import com.valmefen.beans.ItemVm

class RankPresenter : BasePresenter<RankContract.View>(),
    RankContract.Presenter {

    override fun getData(outerType: Int, innerType: Int) {
        val itemEntities = ArrayList<ItemVm>()
    }
}
