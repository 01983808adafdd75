/*
 * Defines the password-reset contract: the presenter takes request maps for a code or a reset, and
 * reports each outcome through the view's success and failure callbacks.
 */
package com.valmefen.login.forget

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView
import com.valmefen.beans.response.LoginResponse

interface ForgetContract {
    interface View: IView{
        fun back()
        fun resetSuccess(loginResponse: LoginResponse)
        fun resetFailure()

        fun notifyVcodeSuccuss()
        fun notifyVcodeFailure()
    }

    interface Presenter:IPresenter{
        fun reset(map: MutableMap<String, Any>)

        fun getVcode(map: Map<String, Any>)
    }
}
