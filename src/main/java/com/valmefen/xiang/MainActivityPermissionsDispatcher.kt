/*
 * Runs requestPermission only once all four location and storage permissions are held. The check
 * either calls it directly or asks the system with code 0, and the result handler calls it only
 * when every grant succeeded.
 */
@file:JvmName("MainActivityPermissionsDispatcher")

package com.valmefen.xiang

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

const val REQUEST_REQUESTPERMISSION = 0

val PERMISSION_REQUESTPERMISSION = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE")

fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results with other request codes, or any denial, end here with nothing done.
    if(requestCode == REQUEST_REQUESTPERMISSION) {
        if(PermissionUtils.verifyPermissions(*grantResults)) {
                requestPermission()
    }
    }
}

fun MainActivity.requestPermissionWithPermissionCheck() {
    if(PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTPERMISSION)) {
            requestPermission()
    } else {
    ActivityCompat.requestPermissions(this, PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION)
    }
}
