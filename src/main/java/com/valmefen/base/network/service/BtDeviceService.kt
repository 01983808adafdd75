package com.valmefen.base.network.service

import com.valmefen.beans.BaseResponse
import com.valmefen.beans.response.GoodsBeanX
import com.valmefen.beans.response.LXBlueCmdResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

//蓝牙讯号
interface BtDeviceService {

    //发送蓝牙指令
    @Headers("action:blue", "Content-Type: application/json")
    @GET("v1/cmd")
    @JvmSuppressWildcards
    fun sendCmd(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<LXBlueCmdResponse>>

    //获取动作列表
    @Headers("action:list", "Content-Type: application/json")
    @GET("v1/goods")
    fun getGoods(
        @Query("type") type: Int
    ): Observable<BaseResponse<GoodsBeanX>>
}
