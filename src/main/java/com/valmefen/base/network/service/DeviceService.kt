package com.valmefen.base.network.service

import com.valmefen.beans.BaseResponse
import com.valmefen.beans.Empty
import com.valmefen.beans.response.DeviceList
import com.valmefen.beans.response.device.DeviceInfo
import com.valmefen.beans.response.deviceSport.SportList
import com.valmefen.beans.response.practise.result.PractiseResultResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

//设备信息 连接 注册 接口
interface DeviceService {

    //绑定设备
    @Headers("action:add", "Content-Type: application/json")
    @POST("v1/unit")
    @JvmSuppressWildcards
    fun bind(
        @Body params: Map<String, Any>
    ): Observable<BaseResponse<Empty>>


    //删除设备
    @Headers("action:delete", "Content-Type: application/json")
    @DELETE("v1/unit")
    @JvmSuppressWildcards
    fun delete(
        @Query("id") id: Int,
    ): Observable<BaseResponse<Empty>>

    //设备详情
    @Headers("action:info", "Content-Type: application/json")
    @GET("v1/unit")
    @JvmSuppressWildcards
    fun deviceDetails(
        @Query("id") id: Int,
    ): Observable<BaseResponse<DeviceInfo>>

    //设备列表
    @Headers("action:index", "Content-Type: application/json")
    @GET("v1/unit")
    fun getDeviceList(
        @Query("type") type: Int,
    ): Observable<BaseResponse<DeviceList>>

    //获取运动后动作数据
    @Headers("action:info", "Content-Type: application/json")
    @GET("v1/sportLog")
    fun getDeviceSportLog(
        @Query("id") id: Int,
    ): Observable<BaseResponse<PractiseResultResponse>>

    //获取运动记录
    @Headers("action:count", "Content-Type: application/json")
    @GET("v1/sportLog")
    @JvmSuppressWildcards
    fun getSportLog(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<SportList>>


}
