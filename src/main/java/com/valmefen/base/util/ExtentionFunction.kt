package com.valmefen.base.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the screen registered under path; it needs no Context, so dialogs and presenters call it too.
 */
@JvmOverloads
fun jump(path: String, flags: Int = 0) {
    ARouter.getInstance().build(path).withFlags(flags).navigation()
}

@JvmName("jumpPath")
fun String.jump() = jump(this)

fun ViewGroup.inflate(@LayoutRes layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }
    })
}

@JvmName("getColorOf")
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun getColorCompat(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
