/*
 * Picks one image and crops it to a square. showChoose opens EasyPhotos on Android 9 and above, or
 * Matisse below it. The caller passes the picker's result intent to handleChoose, which stores the
 * chosen path in filePath and starts UCrop, and later passes the crop result to handleCrop.
 * filePath is shared across these calls, so they must run in that order, one pick at a time.
 */
package com.valmefen.base.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.common.base.util.ScreenUtil
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File

object TakePhotoUtil {
    /**
     * Path of the picked source image, from which both showCrop and handleCrop derive the crop
     * output file, so it must not change between them.
     */
    private var filePath = ""

    // 处理选择的图片
    private fun handleChooseByEasy(data: Intent?, activity: Activity) {
        val selectedFiles: List<Photo>? = data?.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS)
        // Only the first selected photo is used, and a null intent leaves the path empty.
        filePath = (selectedFiles?.get(0))?.path ?: ""
        showCrop(activity = activity)
    }

    // 处理选择的图片 .Matisse
    private fun handleChooseByMatisse(data: Intent?, activity: Activity) {
        data?.let {
            // Nothing happens when the intent or Matisse's path list is null.
            Matisse.obtainPathResult(it)?.get(0)?.let { path ->
                filePath = path
                showCrop(activity = activity)
            }
        }
    }


    private fun showChooseByEasy(activity: Activity, requestCode: Int) {
        val builder = EasyPhotos.createAlbum(activity, true, EasyPhotoGlideEngine())
        // The authority must match a FileProvider declared by the app.
        builder.setFileProviderAuthority(activity.packageName + ".fileprovider")
        builder.start(requestCode)
    }

    private fun showChooseByMatisse(activity: Activity, requestCode: Int) {
        Matisse.from(activity)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(1)
            .imageEngine(MatisseGlideEngine())
            .capture(true)
            .captureStrategy(CaptureStrategy(false, activity.packageName + ".fileprovider"))
            .forResult(requestCode)
    }

    /**
     * 显示剪裁图片的工具UCrop
     */
    private fun showCrop(activity: Activity) {
        // The output file comes from LXFileUtil based on filePath, and handleCrop asks for the
        // same file later to find the result.
        val destinationUri = Uri.fromFile(
            File(
                LXFileUtil.getCropPicFileByLongName(
                    activity,
                    filePath
                ).absolutePath
            )
        )
        val sourceUri = Uri.fromFile(File(filePath))
        // The crop is locked to 1:1 and the result is at most the screen width and height in
        // pixels.
        val uCrop = UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withOptions(UCrop.Options())
            .withMaxResultSize(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity))
        uCrop.start(activity)
    }


    fun handleChoose(data: Intent?, activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handleChooseByEasy(data, activity)
        } else {
            //适配 Android 9 以下
            handleChooseByMatisse(data, activity)
        }
    }

    /**
     * 剪裁回调处理
     */
    fun handleCrop(
        intent: Intent?,
        activity: Activity,
        changeAvatar: (path: String) -> Unit
    ) {
        intent?.let {
            val cropImageFile = LXFileUtil.getCropPicFileByLongName(
                activity,
                filePath
            )
            // If the crop output is missing, the uncropped source path is passed instead, and a
            // null intent calls nothing.
            if (cropImageFile.exists()) {
                changeAvatar.invoke(cropImageFile.absolutePath)
            } else {
                changeAvatar.invoke(filePath)
            }
        }
    }

    /**
     * 显示选择的对话框
     */
    fun showChoose(activity: Activity, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            showChooseByEasy(activity, requestCode)
        } else {
            //适配 Android 9 以下
            showChooseByMatisse(activity, requestCode)
        }
    }
}
