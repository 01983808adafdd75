/*
 * Rebuilds each outgoing request with a deviceId header from AppSession.deviceKey and, only when
 * AppSession.token is non-null, a token header, then passes it on down the chain.
 */
package com.valmefen.base.network.retroift

import app.core.AppSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 装饰包装请求头Header（token，设备号）
 *
 */
class HeaderWrapInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            header("deviceId", AppSession.deviceKey)
            AppSession.token?.let { this.header("token", it) }
        }.build()
        return chain.proceed(request)
    }
}
