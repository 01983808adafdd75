/*
 * Declares the Retrofit calls for accounts (login, registration, password and phone changes,
 * verification codes, profile reads and edits, OSS parameters) and for articles. The paths
 * v1/login, v1/user and v1/vcode each host several operations picked by the action header together
 * with the HTTP verb, so login and register are both POST v1/login and differ only in action.
 * Every request body here is a map whose keys are chosen by callers.
 */
package com.valmefen.base.network.service

import com.valmefen.beans.BaseResponse
import com.valmefen.beans.Empty
import com.valmefen.beans.response.ArticleList
import com.valmefen.beans.response.LoginResponse
import com.valmefen.beans.response.OSSPrams
import com.valmefen.beans.response.UserInfo
import com.valmefen.beans.response.article.Article
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * logout, getUserInfo and delectUser carry no parameters, so the only account data they send is
 * the token and deviceId headers that HeaderWrapInterceptor adds; if AppSession has no token yet,
 * they go out without one. changePassword, changePhone and updateInfo all PUT v1/user, and only
 * the action header keeps them apart, so copying an endpoint means changing that header too.
 * updateInfo alone allows null map values, and getArticleDetail sends articleId under the query
 * key id.
 */
interface UserService {

    //修改用户密码
    @Headers("action:pass", "Content-Type: application/json")
    @PUT("v1/user")
    @JvmSuppressWildcards
    fun changePassword(
        @Body params: Map<String, Any>
    ): Observable<BaseResponse<Empty>>


    //修改用户手机号
    @Headers("action:phone", "Content-Type: application/json")
    @PUT("v1/user")
    @JvmSuppressWildcards
    fun changePhone(
        @Body params :Map<String,String>
    ): Observable<BaseResponse<Empty>>

    //获取验证码
    @Headers("action:send", "Content-Type: application/json")
    @POST("v1/vcode")
    @JvmSuppressWildcards
    fun getVCode(
        @Body params :Map<String,Any>
    ): Observable<BaseResponse<Empty>>



    //logout-用户登出
    @Headers("action:logout", "Content-Type: application/json")
    @DELETE("v1/login")
    @JvmSuppressWildcards
    fun logout(
    ): Observable<BaseResponse<Empty>>


    //修改密码
    @Headers("action:reset", "Content-Type: application/json")
    @PUT("v1/login")
    @JvmSuppressWildcards
    fun reset(
        @Body params: Map<String, Any>
    ): Observable<BaseResponse<LoginResponse>>

    //register-注册
    @Headers("action:register", "Content-Type: application/json")
    @POST("v1/login")
    @JvmSuppressWildcards
    fun register(
        @Body params: Map<String, Any>
    ): Observable<BaseResponse<LoginResponse>>


    //login-登录接口
    @Headers("action:login", "Content-Type: application/json")
    @POST("v1/login")
    @JvmSuppressWildcards
    fun login(
        @Body params: Map<String, Any>
    ): Observable<BaseResponse<LoginResponse>>


    //获取用户信息
    @Headers("action:info", "Content-Type: application/json")
    @GET("v1/user")
    @JvmSuppressWildcards
    fun getUserInfo(
    ): Observable<BaseResponse<UserInfo>>


    //注销用户
    @Headers("action:delete", "Content-Type: application/json")
    @DELETE("v1/user")
    @JvmSuppressWildcards
    fun delectUser(
    ): Observable<BaseResponse<Empty>>


    //校验手机验证码是否正确
    @Headers("action:check", "Content-Type: application/json")
    @PUT("v1/vcode")
    @JvmSuppressWildcards
    fun checkVCode(
        @Body params :Map<String,Any>
    ): Observable<BaseResponse<Empty>>



    //用户页面修改信息
    @Headers("action:update", "Content-Type: application/json")
    @PUT("v1/user")
    @JvmSuppressWildcards
    fun updateInfo(
        @Body params :Map<String,Any?>
    ): Observable<BaseResponse<Empty>>




    //获取oss参数
    @Headers("action:option", "Content-Type: application/json")
    @GET("v1/oss")
    @JvmSuppressWildcards
    fun updateOss(
        @Query("file") file :String
    ): Observable<BaseResponse<OSSPrams>>



    /****************************文章相关*****************************/
    //    @获取文章列表
    @Headers("action:index", "Content-Type: application/json")
    @GET("v1/article")
    @JvmSuppressWildcards
    fun getArticle(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseResponse<ArticleList>>

    //@获取文章详情
    @Headers("action:info", "Content-Type: application/json")
    @GET("v1/article")
    @JvmSuppressWildcards
    fun getArticleDetail(
        @Query("id") articleId: Int
    ): Observable<BaseResponse<Article>>
}
