/*
 * Declares the three Retrofit calls on v1/sportRank, which the server tells apart by the action
 * header and HTTP method rather than by path.
 */
package com.valmefen.base.network.service

import com.valmefen.beans.BaseResponse
import com.valmefen.beans.Empty
import com.valmefen.beans.response.sportRank.RankInfo
import com.valmefen.beans.response.sportRank.SportRank
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SportRankService {
    @Headers("action:count", "Content-Type: application/json")
    @GET("v1/sportRank")
    @JvmSuppressWildcards
    fun getSportRank(
        @Query("type") type: Int,
    ): Observable<BaseResponse<SportRank>>


    //点赞
    @Headers("action:like", "Content-Type: application/json")
    @POST("v1/sportRank")
    @JvmSuppressWildcards
    fun getSportRankLike(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<Empty>>


    /**
     * As in the like call, the query keys come from a caller-built map, so the parameter names are
     * fixed by callers, not here.
     */
    @Headers("action:index", "Content-Type: application/json")
    @GET("v1/sportRank")
    @JvmSuppressWildcards
    fun getSportRankList(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<RankInfo>>
}
