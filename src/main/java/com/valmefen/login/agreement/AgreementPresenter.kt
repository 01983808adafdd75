/*
 * Fetches articles through UserService and reports the outcome to the attached view.
 */
package com.valmefen.login.agreement

import com.valmefen.base.mvp.BasePresenter
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.base.util.LXLog
import com.valmefen.beans.response.ArticleList

class AgreementPresenter : BasePresenter<AgreementContract.View>(), AgreementContract.Presenter {
    override fun article(map: Map<String, Any>) {
        NetWork.instance
            .getService(UserService::class.java)
            .getArticle(map)
            .subscribeMap({ it: ArticleList? ->
                if (it != null) {
                    LXLog.e("AgreementPresenter", it.toString())
                    // Because mIView is reached with ?., nothing runs if no view is attached when
                    // the response arrives.
                    mIView?.articleSuccess(it)
                }
            }, false, {
                mIView?.articleFailure()
            })
    }
}
