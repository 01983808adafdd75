/*
 * Pairs the agreement view callbacks with the presenter's article fetch, so the activity and the
 * presenter depend only on these interfaces.
 */
package com.valmefen.login.agreement

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView
import com.valmefen.beans.response.ArticleList

interface AgreementContract {
    interface View : IView {
        fun articleSuccess(article: ArticleList)
        fun articleFailure()
        fun back()
    }

    interface Presenter : IPresenter {
        /**
         * 获取文章
         */
        fun article(map: Map<String, Any>)
    }
}
