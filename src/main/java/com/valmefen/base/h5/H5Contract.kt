/*
 * Empty view and presenter contracts for the web page screen.
 */
package com.valmefen.base.h5

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView

interface H5Contract {
    interface View : IView {

    }
    interface Presenter : IPresenter {

    }
}
