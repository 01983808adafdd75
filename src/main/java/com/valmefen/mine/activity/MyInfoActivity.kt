/*
 * Shows and edits the user's profile. Avatar, name and phone are drawn by an observer on
 * LiveDataKey.userInfo, and loadUser is called on load and again after each profile save. Tapping
 * the avatar row goes through a permission check to an image picker, whose result is cropped and
 * uploaded; the resulting URL is saved as head_img. The name row opens ChangeNickNameDialog with
 * the current user info.
 */
package com.valmefen.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.AppSession
import app.resource.fallback.ViewIds
import app.util.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.network.getOSSPrams
import com.valmefen.base.network.loadUser
import com.valmefen.base.network.ok.toast
import com.valmefen.base.network.oss.OSSCallback
import com.valmefen.base.network.oss.OssClient
import com.valmefen.base.network.updateUserInfo
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.TakePhotoUtil
import com.valmefen.mine.dialog.ChangeNickNameDialog
import com.yalantis.ucrop.UCrop
import com.valmefen.xiang.R

/**
 * 我的资料: avatar (camera/storage permission, pick, square crop, OSS upload, saved as head_img) and nickname.
 */
@Route(path = "/mine/MyInfoActivity")
class MyInfoActivity : BaseActivity() {
    companion object {
        /**
         * Request code of the picker started by showChoose; onActivityResult tells it apart from
         * UCrop.REQUEST_CROP.
         */
        const val REQUEST_CHOOSE = 1001
    }

    override fun getContentViewRes(): Int = R.layout.activity_my_info

    override fun createView(savedInstanceState: Bundle?) {
    }

    override fun loadRemote() {
        loadUser()
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener { back() }
        findViewById<View>(ViewIds.rl_change_avatar).setOnClickListener { showChooseWithPermissionCheck() }
        findViewById<View>(ViewIds.rv_change_user_name).setOnClickListener {
            // Does nothing until user info is present. Any dialog already open is dismissed before
            // the new one is shown.
            LiveDataKey.userInfo.value?.let {
                mLxDialog?.dismiss()
                mLxDialog = ChangeNickNameDialog(this, it)
                mLxDialog?.show()
            }
        }
        LiveDataKey.userInfo.observe(this) { userInfo ->
            if (!userInfo.head_img.isNullOrEmpty()) {
                ImageLoader.loadUri(this, Uri.parse(userInfo.head_img), findViewById(ViewIds.iv_avatar))
            }
            findViewById<TextView>(ViewIds.tv_user_name).text = userInfo.name
            findViewById<TextView>(ViewIds.tv_phone).text = userInfo.phone
        }
    }

    /** Called by MyInfoActivityPermissionsDispatcher once camera and storage are granted. */
    fun showChoose() {
        TakePhotoUtil.showChoose(this, REQUEST_CHOOSE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards requestCode and grantResults so the permission check started from the avatar
        // row can finish.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pick or crop results are ignored.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CHOOSE -> TakePhotoUtil.handleChoose(data, this)
            // handleCrop passes a path to upload through the lambda.
            UCrop.REQUEST_CROP -> TakePhotoUtil.handleCrop(data, this) { upload(it) }
        }
    }

    /** Upload credentials for this file, the upload, then the avatar URL (OSS host/bucket/key) saved as head_img. */
    private fun upload(path: String) {
        getOSSPrams(path) { params ->
            params ?: return@getOSSPrams
            AppSession.setOssParams(params)
            OssClient.uploadFile(path, object : OSSCallback {
                override fun onSuccess(url: String) {
                    // Both callbacks switch to the main thread before updating the profile or
                    // showing a toast.
                    runOnUiThread {
                        // Key k in bucket b on host h is saved as h/b/k, and loadUser runs once
                        // the update completes.
                        updateUserInfo(mapOf("head_img" to "${params.host}/${params.BucketName}/$url")) { loadUser() }
                    }
                }

                override fun onFailed(err: String) {
                    runOnUiThread { toast(err) }
                }
            })
        }
    }
}
