/*
 * Empty MVP contract that only ties a view type to a presenter type.
 */
package com.valmefen.clazz

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView

interface ClazzContract {
    interface View : IView
    interface Presenter : IPresenter
}
