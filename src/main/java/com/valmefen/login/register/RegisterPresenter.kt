/*
 * Sends verification-code and registration requests through UserService and reports each outcome
 * to the view, if one is attached. Both calls pass false to subscribeMap and send failures to the
 * matching failure callback.
 */
package com.valmefen.login.register

import com.valmefen.base.mvp.BasePresenter
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.beans.Empty
import com.valmefen.beans.response.LoginResponse

class RegisterPresenter :RegisterContract.Presenter,BasePresenter<RegisterContract.View>(){
    override fun getVcode(map: Map<String, Any>) {
        NetWork.instance
            .getService(UserService::class.java)
            .getVCode(map)
            .subscribeMap ({
                mIView?.notifyVcodeSuccuss()
            }, false, fail = {
                mIView?.notifyVcodeFailure()
            })

    }

    override fun register(map: Map<String, Any>) {
        NetWork.instance
            .getService(UserService::class.java)
            .register(map)
            .subscribeMap ({
                // A null register response reaches neither callback, so the view gets no login
                // notice at all.
                it?.let {
                    mIView?.notifyLoginSuccess(it)
                }},
                false,
                fail = {mIView?.notifyLoginFailure()})
    }

}
