/*
 * Lets an activity's layout extend into the display cutout, picking the mechanism by API level. On
 * P and above the window's cutout mode is set to short edges unless an action bar is present. On O
 * through O_MR1 the work goes to CutoutHelper, and below O nothing happens.
 */
package com.valmefen.base.function

import app.cutout.CutoutApi
import app.cutout.CutoutHelper

import android.app.Activity
import android.os.Build
import android.view.WindowManager

import androidx.annotation.RequiresApi

fun notchCompat(hasActionbar: Boolean, context: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        compatAfterP(hasActionbar, context)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        compatAfterO(context)
    }
}

@RequiresApi(Build.VERSION_CODES.P)
fun compatAfterP(hasActionbar: Boolean, context: Activity) {
    when {
        hasActionbar -> {
            //actionbar场景不做处理
        }
        else -> {
            compatActually(context)
        }
    }
}

@RequiresApi(Build.VERSION_CODES.P)
fun compatActually(context: Activity) {
    context.window.apply {
        // Assigning the params back goes through setAttributes, which tells the window about the
        // change.
        attributes = attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

fun compatAfterO(context: Activity) {
    CutoutHelper.getInstance().applyCutoutMode(context)
    CutoutHelper.getInstance().queryCutout(context, object : CutoutApi.ResultCallback {
        override fun onResult(cutoutInfo: CutoutApi.CutoutInfo?) {

        }
    })
}
