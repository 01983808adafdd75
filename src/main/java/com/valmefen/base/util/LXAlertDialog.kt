package com.valmefen.base.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's two-button alert: a title, a message, a cancel button that only closes it and a
 * confirm button that runs its action.
 */
object LXAlertDialog {

    class Builder(context: Context) {
        private val builder = AlertDialog.Builder(context)

        fun setTitle(title: String) = apply { builder.setTitle(title) }

        fun setMessage(message: String) = apply { builder.setMessage(message) }

        /**
         * A null listener still closes the dialog on tap.
         */
        fun setCancelText(text: String) = apply { builder.setNegativeButton(text, null) }

        /**
         * The dialog also closes after onConfirm runs.
         */
        fun setConformText(text: String, onConfirm: () -> Unit) =
            apply { builder.setPositiveButton(text) { _, _ -> onConfirm.invoke() } }

        fun build(): AlertDialog = builder.create()
    }
}
