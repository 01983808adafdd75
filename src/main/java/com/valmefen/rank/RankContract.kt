/*
 * Declares a view that can go back and show items, and a presenter that loads data by outer and
 * inner type.
 */
package com.valmefen.rank

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView
import com.valmefen.beans.ItemVm

interface RankContract {
    interface View : IView {
        fun back()
        fun notifyData(data: List<ItemVm>)
    }

    interface Presenter : IPresenter {
        fun getData(outerType: Int, innerType: Int)
    }

}
