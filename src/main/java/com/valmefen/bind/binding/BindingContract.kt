/*
 * Callbacks the binding presenter invokes on its screen; the presenter role adds nothing to
 * IPresenter.
 */
package com.valmefen.bind.binding

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView

interface BindingContract {
    interface View : IView {
        fun back()
        fun bindSuccess()
        fun failure()
    }

    interface Presenter : IPresenter
}
