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
import androidx.viewpager.widget.ViewPager
import app.core.AppSession
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the screen registered under path; it needs no Context, so dialogs and presenters call it too.
 */
@JvmOverloads
fun jump(path: String, flags: Int = 0) {
    ARouter.getInstance().build(path).withFlags(flags).navigation()
}

/**
 * Renamed for the JVM: both this and jump(path) with its default flags would compile to
 * jump(String).
 */
@JvmName("jumpPath")
fun String.jump() = jump(this)

/**
 * The returned view is not attached, but gets layout params from this parent.
 */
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

/**
 * Renamed for the JVM: it would compile to the same getColorCompat(Context, int) as the function
 * below.
 */
@JvmName("getColorOf")
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun getColorCompat(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/**
 * Seconds as a clock: "mm:ss", or "h:mm:ss" from one hour on.
 */
fun second2Time(seconds: Int): String = DateUtil.durationString(seconds * 1000L)

/**
 * Uses the default locale, so the separator may be a comma, e.g. "1,50".
 */
fun float2TwoDotString(value: Float): String = String.format("%.2f", value)

/**
 * Calls block with the index of each page that becomes selected.
 */
fun ViewPager.afterPageChanged(block: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            block.invoke(position)
        }
    })
}

/**
 * Density-independent pixels to pixels.
 */
val Int.dp: Float
    get() = this * AppSession.appContext.resources.displayMetrics.density

/**
 * A day's count as a percentage (0–100) of the current target's count per day; 0 with no target.
 */
fun getTargetProgress(num: Int): Int {
    val perDay = LiveDataKey.targetInfo.value?.info_list?.num ?: 0
    // Integer percent, truncated and capped: 250 of 500 gives 50, 333 of 1000 gives 33, 800 of 500
    // gives 100.
    return if (perDay <= 0) 0 else minOf(100, num * 100 / perDay)
}
