/*
 * Turns RxJava Observer events into two callbacks: items go to success, a FunctionNullException
 * becomes success(null), and other errors are shown through ErrorHandler and then passed to fail.
 */
package com.valmefen.base.network.ok

import app.error.ErrorHandler
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

const val STATUS_SUCCESS = 200

abstract class CommonResponse<T> : Observer<T> {

    var mDisposable: Disposable? = null
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        // The subscribe helpers read this right after subscribe returns.
        mDisposable = d
    }

    override fun onNext(t: T) {
        success(t)
    }

    override fun onError(e: Throwable) {
        // 空数据不算错误，按成功回调 null
        if (e is FunctionNullException) {
            success(null)
            return
        }
        ErrorHandler.showError(e)
        fail(e)
    }

    abstract fun success(data: T?)

    abstract fun fail(throwable: Throwable)

}
