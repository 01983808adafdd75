/*
 * Pairs the goods list screen with its presenter: the presenter fetches goods and routes clicks,
 * and the view shows results or goes back.
 */
package com.valmefen.bind.goods

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView
import com.valmefen.beans.response.GoodsBeanX

interface GoodsListContract {
    interface Presenter : IPresenter {
        fun getGoodsList()
        fun onClick(view: android.view.View)
    }

    interface View : IView {
        fun getGoodsSuccess(goodsBeanX: GoodsBeanX?)
        fun getGoodsFailure()
        fun back()
    }
}
