/*
 * Declares both sides of phone registration. The presenter takes request maps for a verification
 * code and for registering, and it reports each result back through the matching success or
 * failure method on the view.
 */
package com.valmefen.login.register

import com.valmefen.base.mvp.IPresenter
import com.valmefen.base.mvp.IView
import com.valmefen.beans.response.LoginResponse

/**
 * Description:手机号注册契约类
 */
interface RegisterContract {
    interface View : IView {
        /**
         * 关闭页面
         */
        fun back()

        /**
         * 通知获取验证成功
         */
        fun notifyVcodeSuccuss()

        /**
         * 通知获取验证码失败
         */
        fun notifyVcodeFailure()

        /**
         * 通知登录成功
         */
        fun notifyLoginSuccess(loginResponse: LoginResponse)

        /**
         * 通知登录失败
         */
        fun notifyLoginFailure()
    }

    interface Presenter : IPresenter {

        /**
         * 获取验证码
         */
        fun getVcode(map: Map<String, Any>)

        /**
         * 注册
         */
        fun register(map: Map<String, Any>)
    }
}
