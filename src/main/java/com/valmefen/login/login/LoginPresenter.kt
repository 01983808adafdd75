/*
 * Sends the parameter map to UserService.login through NetWork and forwards the outcome to the
 * view held in mIView. A non-null LoginResponse goes to loginSuccess. Errors are logged under the
 * tag "message" and then passed to loginFailure. Every call on mIView uses a safe call, so a
 * result that arrives with no view attached is dropped.
 */
package com.valmefen.login.login

import com.valmefen.base.mvp.BasePresenter
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.base.util.LXLog
import com.valmefen.beans.response.LoginResponse

class LoginPresenter : BasePresenter<LoginContract.View>(),
    LoginContract.Presenter {

    override fun login(map: MutableMap<String, Any>) {
        NetWork.instance.getService(UserService::class.java).login(map).subscribeMap(
            { response: LoginResponse? ->
                response?.apply {
                    mIView?.loginSuccess(response)
                }
            }, false, {
                LXLog.e("message", it.message.toString())
                // The failure always reaches the view; an error without a message shows its name.
                mIView?.loginFailure(it.message ?: it.toString())
            }
        )
    }
}
