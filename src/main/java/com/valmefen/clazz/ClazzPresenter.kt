/*
 * Presenter for ClazzContract whose behaviour all comes from BasePresenter.
 */
package com.valmefen.clazz

import com.valmefen.base.mvp.BasePresenter

class ClazzPresenter : BasePresenter<ClazzContract.View>(), ClazzContract.Presenter
