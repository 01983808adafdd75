/*
 * Fetches remote resources in two ways. download hands a URL to the system DownloadManager, which
 * saves it under the public Downloads folder. downloadBitmap and downloadFile fetch synchronously
 * through a shared OkHttp client in realDownloadFile, then decode or copy the stream. enable
 * reports whether the system download provider is switched on, and remindDialog offers to open its
 * settings, so callers can check enable before calling download.
 */
package com.valmefen.base.util

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.IntRange
import com.valmefen.base.util.widget.LXToast
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * 下载各种类型的资源, 图片先 decodeStream 再保存。
 */
class LXDownloadUtil : Object() {
    companion object {
        private const val DOWNLOAD_MANAGER_PACKAGE_NAME = "com.android.providers.downloads"
        /**
         * Built on the first realDownloadFile call and reused by every later one, so the timeouts
         * and proxy setting below are fixed for the life of the process.
         */
        private var client: OkHttpClient? = null
        val TYPE_FILE = 1
        val TYPE_IMAGE = 2

        /**
         * Runs the request synchronously on the caller's thread, so it must not be called from the
         * main thread. On a successful response with a body it returns the body's byte stream,
         * which the caller must close. Otherwise the response is closed and null is returned, and
         * any exception also ends in null.
         */
        private fun realDownloadFile(url: String): InputStream? {
            if (client == null) {
                val builder = OkHttpClient().newBuilder()
                builder.connectTimeout(10, TimeUnit.SECONDS)
                builder.readTimeout(40, TimeUnit.SECONDS)
                builder.writeTimeout(20, TimeUnit.SECONDS)
                builder.retryOnConnectionFailure(true)
                builder.proxy(Proxy.NO_PROXY)

                client = builder.build()
            }
            try {
                client?.let {
                    val request: Request = Request.Builder()
                        .url(url)
                        .build()
                    val response = it.newCall(request).execute()
                    if (response.isSuccessful && response.body != null) {
                        return response.body?.byteStream()
                    }
                    response.close()
                }
            } catch (ex: Exception) {

            }
            return null
        }

        /**
         * Queues the URL with the system DownloadManager and returns the id it assigns, or -1
         * without queueing anything when the URL is empty. The last argument is one of the
         * DownloadManager.Request visibility constants, hence the 0 to 3 range.
         */
        fun download(
            context: Context,
            url: String,
            title: String = "",
            desc: String = "",
            @IntRange(
                from = 0,
                to = 3
            ) downloadMangerRequestConstant: Int = DownloadManager.Request.VISIBILITY_VISIBLE
        ): Long {
            if (TextUtils.isEmpty(url)) {
                return -1
            }
            LXToast.show(context, "开始下载", Toast.LENGTH_SHORT)
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri = Uri.parse(url)
            val request: DownloadManager.Request = DownloadManager.Request(uri)
            request.setTitle(title)
            request.setDescription(desc)
            request.setNotificationVisibility(downloadMangerRequestConstant)
            // The saved file is named after the URL's last path segment, so a URL whose path ends
            // in /files/app.apk is stored as Downloads/app.apk, and the query string plays no
            // part.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                uri.lastPathSegment
            )
            return downloadManager.enqueue(request)
        }

        /**
         * Blocking fetch and decode that returns null when the URL is empty, the request fails or
         * BitmapFactory cannot decode the bytes.
         */
        fun downloadBitmap(url: String): Bitmap? {
            if (url.isEmpty()) {
                return null
            }
            val inputStream = realDownloadFile(url)
            inputStream?.let {
                val bitmap = BitmapFactory.decodeStream(it)
                try {
                    it.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                return bitmap
            }
            return null
        }

        /**
         * With TYPE_IMAGE the bytes are decoded and written back as JPEG at quality 100, so dest
         * is JPEG whatever the source format. With TYPE_FILE they are copied in 2048-byte chunks.
         * Returns false for an empty URL, a failed request or an undecodable image, and errors
         * opening or writing dest propagate as IOException.
         */
        @Throws(IOException::class)
        fun downloadFile(url: String, dest: File, type: Int = TYPE_IMAGE): Boolean {
            if (url.isEmpty()) {
                return false
            }
            val inputStream = realDownloadFile(url)
            inputStream?.let {
                if (type == TYPE_IMAGE) {
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap != null) {
                        FileOutputStream(dest).use { fos ->
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                fos
                            )
                        }

                        try {
                            it.close()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // The bitmap is not handed back, so its pixel memory is released at once.
                        bitmap.recycle()
                        return true
                    }
                    // Decoding failed, so the stream is closed and the method falls through to
                    // return false.
                    it.close()
                } else if (type == TYPE_FILE) {
                    val fos = FileOutputStream(dest)
                    val byteArray = ByteArray(2048)
                    try {
                        var len = inputStream.read(byteArray)
                        while (len != -1) {
                            fos.write(byteArray, 0, len)
                            len = inputStream.read(byteArray)
                        }
                        fos.flush()
                    } finally {
                        try {
                            fos.close()
                            it.close()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    return true
                }

            }
            return false
        }

        /**
         * Returns true when the download provider package is in the default or enabled state. On
         * SDK levels above JELLY_BEAN_MR2 the disabled-until-used state also counts as disabled.
         * Any exception, such as the package not being installed, leaves the result false.
         */
        fun enable(context: Context): Boolean {
            var enable = false
            val state: Int
            try {
                state = context.packageManager.getApplicationEnabledSetting(
                    DOWNLOAD_MANAGER_PACKAGE_NAME
                )
                enable = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                            && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                            && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                } else {
                    state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                            && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                }
            } catch (ex: Exception) {
            }
            return enable
        }

        /**
         * Does nothing unless context is an Activity. Confirming opens the download provider's app
         * details screen, and if no activity handles that intent, the general application list
         * opens instead.
         */
        fun remindDialog(context: Context, title: String) {
            if (context !is Activity) {
                return
            }
            LXAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("下载管理器被禁用,请打开后再升级")
                .setCancelText("取消")
                .setConformText("确定") {
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data =
                            Uri.parse("package:$DOWNLOAD_MANAGER_PACKAGE_NAME")
                        context.startActivity(intent)
                    } catch (exception: ActivityNotFoundException) {
                        exception.printStackTrace()
                        val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                        context.startActivity(intent)
                    }

                }
                .build().show()
        }
    }
}
