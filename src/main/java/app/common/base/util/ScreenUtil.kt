/*
 * Converts sp to whole pixels and reads the screen's pixel size, all from the context's display
 * metrics; toInt drops any fraction.
 */
package app.common.base.util

import android.content.Context
import android.util.TypedValue

object ScreenUtil {

    fun spToPx(context: Context, sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
