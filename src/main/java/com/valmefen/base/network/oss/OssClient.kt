/*
 * Uploads local files to Alibaba Cloud OSS using STS credentials and settings read from
 * AppSession.getOssParams(). Each public upload call first rebuilds the shared client in
 * initOssClient. Then ossParamsHandler builds a PutObjectRequest for each file and starts an
 * asynchronous put, passing progress, success and failure to an optional OSSCallback. uploadFile
 * takes its object key from the session params, while uploadFiles builds one key per file from the
 * current time and the list index.
 */
package com.valmefen.base.network.oss

import android.content.Context
import app.core.AppSession
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.valmefen.base.util.LXLog

class OssClient {
    companion object {
        /**
         * This is captured once, when the companion object is first used, and every client built
         * later uses it.
         */
        var context: Context = AppSession.appContext
        private var oss: OSSClient? = null

        private fun initOssClient() {
            // The key id, secret and security token are read again on each init, so a call made
            // after the session params change uses the new values.
            val credential = OSSStsTokenCredentialProvider(
                AppSession.getOssParams().AccessKeyId,
                AppSession.getOssParams().AccessKeySecret,
                AppSession.getOssParams().SecurityToken
            )
            val conf = ClientConfiguration()
            // Values are in milliseconds: 5*60*1000 = 300,000 ms (5 minutes) to connect, and
            // 50*60*1000 = 3,000,000 ms (50 minutes) for socket reads.
            conf.connectionTimeout = 5 * 60 * 1000 // 连接超时
            conf.socketTimeout = 50 * 60 * 1000 // socket超时
            conf.maxConcurrentRequest = 5 // 最大并发请求数
            conf.maxErrorRetry = 2 // 失败后最大重试次数
            OSSLog.enableLog()
            val host = AppSession.getOssParams()?.host
            LXLog.e("OssClient", host.toString())
            oss = OSSClient(context, host, credential, conf)
        }

        fun uploadFile(filePath: String, callBack: OSSCallback? = null) {
            // The key is path/name from the session params; for example, path "a" and name "b.jpg"
            // give "a/b.jpg".
            val objectKey = "${AppSession.getOssParams().path}/${AppSession.getOssParams().name}"
            initOssClient()
            ossParamsHandler(filePath, objectKey, callBack)
        }

        fun uploadFiles(list: List<Pair<String, OSSCallback?>>) {
            initOssClient()
            for (i in 0 until list.size) {
                val objectKey =
                    "user/post/JPEG_${System.currentTimeMillis()}_${i}.jpg"
                ossParamsHandler(list[i].first, objectKey, list[i].second)
            }
        }

        private fun ossParamsHandler(
            filePath: String,
            objectKey: String,
            ossCallback: OSSCallback? = null) {
            val bucketName = AppSession.getOssParams().BucketName
            val request = PutObjectRequest(bucketName, objectKey, filePath)
            LXLog.e("-----objectKey-----", objectKey +"::"+filePath)
            // Asks the SDK to check the upload with a CRC64 checksum.
            request.crC64 = OSSRequest.CRC64Config.YES
            request.progressCallback =
                object : OSSProgressCallback<PutObjectRequest> {
                    override fun onProgress(
                        request: PutObjectRequest,
                        currentSize: Long,
                        totalSize: Long) {
                        LXLog.e(
                            "putObjectRequest",
                            "currentSize: $currentSize totalSize: $totalSize"
                        )
                        ossCallback?.onProgressChanged(currentSize, totalSize)
                    }
                }
            oss?.asyncPutObject(request,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(
                        request: PutObjectRequest?,
                        result: PutObjectResult?) {
                        request?.let {
                            // onSuccess receives the request's object key, and nothing is reported
                            // when request is null.
                            ossCallback?.onSuccess(it.objectKey)
                        }
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?) {
                        // 请求异常。
                        clientException?.run {
                            // 客户端异常，例如网络异常等。
                            printStackTrace()
                        }
                        // Client errors and service errors both end here with the same fixed
                        // message, so callers cannot tell them apart.
                        ossCallback?.onFailed("网络出错啦")
                    }
                })
        }
    }
}
