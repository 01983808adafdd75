package com.valmefen.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.valmefen.base.R
import com.valmefen.base.util.ILXDialog
import com.valmefen.base.util.LiveDataKey

/**
 * Builds the screen in code the way BaseFragment does: an optional action bar on top of a frame
 * holding the content layout, then createView, loadRemote and setListener in that order.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Screens left true close when LiveDataKey.finishAll is posted; set it before super.onCreate.
     */
    var shouldFinish = true

    var mLxDialog: ILXDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldFinish) {
            // A value posted before this screen existed is not meant for it.
            var stale = LiveDataKey.finishAll.value != null
            // observe hands over the current value on first start; stale lets that one pass, so
            // only a later post finishes the screen.
            LiveDataKey.finishAll.observe(this) { if (stale) stale = false else finish() }
        }
        // The layout is built before createView, so subclasses can find its views there.
        setContentView(layout())
        createView(savedInstanceState)
        loadRemote()
        setListener()
    }

    abstract fun createView(savedInstanceState: Bundle?)

    abstract fun loadRemote()

    open fun setListener() {
    }

    /**
     * 0 means no action bar; getContentViewRes 0 likewise leaves the frame empty.
     */
    open fun getActionBarRes(): Int = 0

    open fun getContentViewRes(): Int = 0

    /**
     * 状态栏是不是暗色的字体,default true
     */
    open fun isDarkFront(): Boolean = true

    open fun back() {
        finish()
    }

    private fun layout(): View {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val actionBar = getActionBarRes() != 0
        if (actionBar) {
            LayoutInflater.from(this).inflate(getActionBarRes(), root, true)
        }

        val immersionBar = ImmersionBar.with(this)
        // Only with an action bar is the content fitted below a white status bar.
        if (actionBar) {
            immersionBar.fitsSystemWindows(true)
            immersionBar.statusBarColor(R.color.white)
        }
        immersionBar.statusBarDarkFont(isDarkFront(), 0.2f)
        immersionBar.init()

        val frameLayout = FrameLayout(this)
        // MATCH_PARENT after the action bar: the frame takes the height that is left.
        root.addView(frameLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        if (getContentViewRes() != 0) {
            LayoutInflater.from(this).inflate(getContentViewRes(), frameLayout, true)
        }
        return root
    }
}
