/*
 * Fetches the goods list for the list screen and decides what a click does, based on the clicked
 * view's tag or id.
 */
package com.valmefen.bind.goods

import android.view.View
import com.valmefen.xiang.R
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.mvp.BasePresenter
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.BtDeviceService
import com.valmefen.beans.response.GoodsBeanItem

class GoodsListPresenter : BasePresenter<GoodsListContract.View>(), GoodsListContract.Presenter {
    override fun getGoodsList() {
        val goodsObservable = NetWork.instance.getService(BtDeviceService::class.java).getGoods(3)
        goodsObservable.subscribeMap({
            mIView?.getGoodsSuccess(it)
        }, false, {
            mIView?.getGoodsFailure()
        })
    }

    override fun onClick(view: View) {
        // Rows are recognised by their GoodsBeanItem tag, which is checked before the id. A row
        // opens the search page with the goods id under intent_common_key. The back icon closes
        // the screen, and any other view does nothing.
        if (view.tag is GoodsBeanItem) {
            val item = view.tag as GoodsBeanItem
            ARouter.getInstance().build("/bind/SearchActivity")
                    .withInt("intent_common_key", item.id)
                    .navigation()
        } else if (view.id == R.id.iv_back) {
            mIView?.back()
        }
    }
}
