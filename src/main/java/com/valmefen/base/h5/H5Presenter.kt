/*
 * Presenter for H5Activity, inheriting everything from BasePresenter unchanged.
 */
package com.valmefen.base.h5

import com.valmefen.base.mvp.BasePresenter

class H5Presenter : BasePresenter<H5Contract.View>(), H5Contract.Presenter {

}
