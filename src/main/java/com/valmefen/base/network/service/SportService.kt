/*
 * Declares the Retrofit calls for workout logs, calorie and heart-rate figures, and workout
 * targets, each returning an RxJava2 Observable of BaseResponse. Several calls share v1/sportLog
 * or v1/sportTarget and differ only by the action header plus HTTP verb; getSportLog and
 * getSportChart, for instance, are both GET v1/sportLog, with actions info and chart. Inputs
 * travel as query maps, a lone id query, or a JSON body.
 */
package com.valmefen.base.network.service

import com.valmefen.beans.BaseResponse
import com.valmefen.beans.Empty
import com.valmefen.beans.request.SportSetTargetRequest
import com.valmefen.beans.request.log.SportLogRequest
import com.valmefen.beans.response.IdResponse
import com.valmefen.beans.response.ScheduleList
import com.valmefen.beans.response.practise.KcalRespone
import com.valmefen.beans.response.practise.result.PractiseResultResponse
import com.valmefen.beans.response.target.TargetInfo
import com.valmefen.beans.result.ChartResponse
import com.valmefen.beans.result.index.ResultList
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SportService {
    //删除运动目标
    @Headers("action:delete", "Content-Type: application/json")
    @DELETE("v1/sportTarget")
    @JvmSuppressWildcards
    fun deleteSportTarget(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<Empty>>

    //获取运动结果
    @Headers("action:chart", "Content-Type: application/json")
    @GET("v1/sportLog")
    @JvmSuppressWildcards
    fun getSportChart(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<List<ChartResponse>>>

    //获取运动消耗热量和最大心率
    @Headers("action:kcal", "Content-Type: application/json")
    @GET("v1/sport")
    @JvmSuppressWildcards
    fun getSportKcal(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<KcalRespone>>


    //获取运动记录-单个界面
    @Headers("action:info", "Content-Type: application/json")
    @GET("v1/sportLog")
    fun getSportLog(
        @Query("id") id: Int,
   ): Observable<BaseResponse<PractiseResultResponse>>

    //获取运动记录
    @Headers("action:index", "Content-Type: application/json")
    @GET("v1/sportLog")
    @JvmSuppressWildcards
    fun getSportLogList(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<ResultList>>


    //运动目标
    @Headers("action:info", "Content-Type: application/json")
    @GET("v1/sportTarget")
    @JvmSuppressWildcards
    fun getSportTarget(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<TargetInfo>>

    //提交运动结果
    @Headers("action:add", "Content-Type: application/json")
    @POST("v1/sportLog")
    @JvmSuppressWildcards
    fun postSportLog(
        @Body request: SportLogRequest
    ): Observable<BaseResponse<IdResponse>>


    //发布运动目标
    @Headers("action:add", "Content-Type: application/json")
    @POST("v1/sportTarget")
    fun setSportTarget(
        @Body request: SportSetTargetRequest
    ): Observable<BaseResponse<Empty>>



    //获取运动目标完成情况
    @Headers("action:assess", "Content-Type: application/json")
    @GET("v1/sportTarget")
    @JvmSuppressWildcards
    fun sportTargetSchedule(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<ScheduleList>>
}
