/*
 * Extension helpers that subscribe an Observable on the io scheduler, deliver results on the
 * Android main thread through a CommonResponse adapter, and return its Disposable; subscribeMap
 * also unwraps BaseResponse through HttpFunc. Two toast helpers show short, centered toasts using
 * the application context.
 */
package com.valmefen.base.network.ok

import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import app.core.AppSession
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.valmefen.beans.BaseResponse

inline fun <T> Observable<T>.subscribeEmpty(
    crossinline success: ((data: T?) -> Unit),
    crossinline fail: ((t: Throwable) -> Unit) = {}): Disposable {
    val response = object : CommonResponse<T>() {
        override fun success(data: T?) {
            success.invoke(data)
        }

        override fun fail(throwable: Throwable) {
            fail.invoke(throwable)
        }
    }
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response)
    // onSubscribe runs synchronously inside subscribe, so mDisposable is already set when this
    // line runs.
    return response.mDisposable!!
}

/**
 * RxJava 链式调用
 * success 数据请求成功回调
 * flag 预留
 * fail 错误回调
 *
 * 扩展形参使用方式
 * success = {
 *
 * },
 * fail = {
 * }
 */
inline fun <reified T> Observable<BaseResponse<T>>.subscribeMap(
    crossinline success: ((data: T?) -> Unit),
    flag: Boolean = false,
    crossinline fail: ((t: Throwable) -> Unit) = {}): Disposable? {
    val response = object : CommonResponse<T>() {
        override fun success(data: T?) {
            success.invoke(data)
        }

        override fun fail(throwable: Throwable) {
            fail.invoke(throwable)
        }
    }
    // Because map comes after observeOn, HttpFunc runs on the main thread, and the exceptions it
    // throws reach CommonResponse.onError.
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HttpFunc<T>())
        .subscribe(response)

    return response.mDisposable
}

fun toast(msg: String) {
    val toast = Toast.makeText(AppSession.appContext, msg, Toast.LENGTH_SHORT)
    // Offsets of 0,0 keep the toast exactly at the center of the screen.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

fun toast(@StringRes msdId: Int) {
    toast(AppSession.appContext.getString(msdId))
}
