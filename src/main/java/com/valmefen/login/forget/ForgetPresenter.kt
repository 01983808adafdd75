/*
 * Sends verification-code and password-reset requests through UserService and passes each outcome
 * to the view's success or failure callback. The view is read with a safe call, so when it is null
 * the outcome is dropped.
 */
package com.valmefen.login.forget

import com.valmefen.base.mvp.BasePresenter
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.beans.Empty
import com.valmefen.beans.response.LoginResponse

class ForgetPresenter : BasePresenter<ForgetContract.View>(), ForgetContract.Presenter {
    override fun getVcode(map: Map<String, Any>) {
        // The Empty body is ignored; only whether the request succeeded or failed reaches the
        // view.
        NetWork.instance.getService(UserService::class.java).getVCode(map).subscribeMap(
            { result: Empty? -> mIView?.notifyVcodeSuccuss() },
            false,
            { it: Throwable -> mIView?.notifyVcodeFailure() }
        )
    }

    /**
     * A failed reset is reported so the view can take taps again; a null result is dropped.
     */
    override fun reset(map: MutableMap<String, Any>) {
        NetWork.instance.getService(UserService::class.java).reset(map).subscribeMap(
            { result: LoginResponse? -> if (result != null) mIView?.resetSuccess(result) },
            false,
            { it: Throwable -> mIView?.resetFailure() }
        )
    }
}
