/*
 * Supplies one shared Retrofit whose service interfaces return RxJava2 Observables and read JSON
 * through Gson. NetWork.instance lazily returns Holder.INSTANCE, so the client is built once, on
 * first use. getService then turns any annotated interface into a working implementation from that
 * single Retrofit and its OkHttp client.
 */
package com.valmefen.base.network.retroift

import android.content.Context
import android.content.pm.ApplicationInfo
import com.valmefen.base.network.path.Url
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Used in seconds for connect, read and write alike, so a stall in any one phase fails the call
 * after 10 s.
 */
const val TIMEOUT = 10L //超时时间设置
class NetWork {
    //对象访问方式
    companion object {
        val instance: NetWork by lazy {
            Holder.INSTANCE
        }
    }

    object Holder {
        val INSTANCE = NetWork()
    }

    //网络地址
    private val mUrl: String by lazy { Url.BASE_URL }

    //创建 OkHttpClient
    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            //超时时间设置
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            //装饰包装请求头 公用参数
            addInterceptor(HeaderWrapInterceptor())
            //日志输出申明

            val httpLogging = HttpLoggingInterceptor()
            httpLogging.setLevel(HttpLoggingInterceptor.Level.NONE)
            addInterceptor(httpLogging)
        }.build()
    }

    /**
     *  Retrofit 对象
     */
    val mRetrofit = Retrofit.Builder().apply {
        // mUrl is declared above mRetrofit because property initializers run top to bottom; if the
        // order were reversed, the lazy delegate of mUrl would still be unset here.
        baseUrl(mUrl)//为 Retrofit 指定 base URL
        //请求体与响应体 内容格式转换器
        addConverterFactory(GsonConverterFactory.create())
        //请求方立与数据处理响应方式
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        client(createOkHttpClient())
    }.build()

    //普通生产对象
    fun <T> getService(clazz: Class<T>): T {
        return mRetrofit.create(clazz)
    }

    //动态检测是否开启调试
    fun isApkDebug(context: Context): Boolean {
        val info: ApplicationInfo? = context.packageManager.getPackageInfo(context.packageName, 0)?.applicationInfo
        return info != null && info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
