/*
 * Declares the callbacks the login view must provide and the single login request its presenter
 * takes as a parameter map.
 */
package com.valmefen.login.login

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView
import com.valmefen.beans.response.LoginResponse

interface LoginContract {
    interface View : IView {
        fun loginSuccess(loginResponse: LoginResponse)
        fun loginFailure(message: String)
        fun back()
    }

    interface Presenter : IPresenter {
        fun login(map: MutableMap<String, Any>)
    }
}
