/*
 * Permission gate for starting practice. If RECORD_AUDIO is already held, goToPractising runs at
 * once; otherwise the permission is requested with code 0. The result handler, called from
 * PractiseActivity, then runs goToPractising only when the grant check passes.
 */
package com.valmefen.home.practice

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_GOTOPRACTISING = 0

private val PERMISSION_GOTOPRACTISING = arrayOf(
        "android.permission.RECORD_AUDIO")


/**
 * Handles activity requests for permissions.
 */
fun PractiseActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GOTOPRACTISING -> {
            // On denial nothing happens, and the user has to tap go again.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                goToPractising()
            }
        }
    }
}

fun PractiseActivity.goToPractisingWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GOTOPRACTISING)) {
        goToPractising()

    } else {
        ActivityCompat.requestPermissions(this,
                PERMISSION_GOTOPRACTISING,
                REQUEST_GOTOPRACTISING)


    }
}
