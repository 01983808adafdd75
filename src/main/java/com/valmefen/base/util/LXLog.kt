/*
 * Passes error and debug messages straight to android.util.Log under the given tag.
 */
package com.valmefen.base.util

import android.util.Log

object LXLog {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
