package com.valmefen.base.util.widget

import android.content.Context
import android.widget.Toast

object LXToast {

    /**
     * Shows text for Toast's duration (0 short, 1 long).
     */
    fun show(context: Context, text: String, duration: Int) {
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, duration).show()
    }
}
