/*
 * Runs showChoose only once both camera and storage permissions are held:
 * showChooseWithPermissionCheck calls it at once if so, otherwise requests them under
 * REQUEST_SHOWCHOOSE, and onRequestPermissionsResult must be fed the activity's results to finish
 * the call.
 */
@file:JvmName("MyInfoActivityPermissionsDispatcher")

package com.valmefen.mine.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

const val REQUEST_SHOWCHOOSE = 0

@JvmField
val PERMISSION_SHOWCHOOSE = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun MyInfoActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWCHOOSE -> {
            // showChoose runs only if every result is granted; a denial is silently dropped, and
            // any other request code falls through the when unhandled.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showChoose()
            }
        }
    }
}

fun MyInfoActivity.showChooseWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWCHOOSE)) {
        showChoose()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWCHOOSE, REQUEST_SHOWCHOOSE)
    }
}
