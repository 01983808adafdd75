/*
 * Runs the device search screen. On creation it starts a Bluetooth scan through SearchPresenter,
 * and one main-looper Handler drives three staggered pulse animations plus a scan timeout. Each
 * device the presenter reports goes into one result dialog; choosing a device there stops the scan
 * and passes the device and goods id back to the presenter. If the timeout fires while no result
 * dialog is showing, a no-result dialog offers to scan again or leave. The presenter's isScaning
 * flag decides whether the pulses keep repeating.
 */
package com.valmefen.bind.search

import com.valmefen.xiang.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.mvp.IViewActivity
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.blue.BlueHandleCmdUtil
import com.valmefen.bt.BleDevice
import com.valmefen.bt.BluetoothUtil

/**
 * These are the Handler's message codes. A, B and C start the pulse on iv_scale_1, 2 and 3, and
 * STOP_SCAN ends the scan; the codes only need to differ from each other.
 */
const val HANDLER_CODE_REPEAT_A = 65530
const val HANDLER_CODE_REPEAT_B = HANDLER_CODE_REPEAT_A + 1
const val HANDLER_CODE_REPEAT_C = HANDLER_CODE_REPEAT_A + 2
const val HANDLER_CODE_STOP_SCAN = HANDLER_CODE_REPEAT_A + 3
/**
 * 30 * 1000 = 30000 ms. STOP_SCAN fires this long after startScan unless stopScan removes it
 * first.
 */
const val HANDLER_DELAY_STOP_SCAN: Long = 30 * 1000
/**
 * This code is passed with the activity to the presenter's startScan, and onActivityResult matches
 * on it.
 */
const val REQUEST_CODE_ENABLE_BT = 65484

/**
 * The caller's extra "intent_common_key" is passed on to the presenter as the goods id chosen in
 * GoodsListActivity, defaulting to 0.
 */
@Route(path = "/bind/SearchActivity")
class SearchActivity : IViewActivity<SearchPresenter>(), SearchContract.View {

    private val TAG = "===${this.javaClass.simpleName}--"
    override fun getContentViewRes(): Int = R.layout.activity_bind_search
    private var mSearchResultDialog: SearchResultDialog? = null
    private var mSearchNoResultDialog: SearchNoResultDialog? = null
    /**
     * These are three separate instances from one resource. Each pulse view therefore gets its own
     * listener and its own repeat cycle.
     */
    private val animation1: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_show_search)
    }

    private val animation2: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_show_search)
    }

    private val animation3: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_show_search)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for REQUEST_CODE_ENABLE_BT restarts scanning here. It uses the
        // presenter's no-argument startScan, so no pulse or timeout messages are posted.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ENABLE_BT) {
            mPresenter?.startScan()
        }
    }

    // Staggers the three pulse animations and ends the scan after a timeout
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    HANDLER_CODE_REPEAT_A -> {
                        showAnimation(
                            findViewById(R.id.iv_scale_1),
                            animation1,
                            HANDLER_CODE_REPEAT_A
                        )
                    }
                    HANDLER_CODE_REPEAT_B -> {
                        showAnimation(
                            findViewById(R.id.iv_scale_2),
                            animation2,
                            HANDLER_CODE_REPEAT_B
                        )
                    }
                    HANDLER_CODE_REPEAT_C -> {
                        showAnimation(
                            findViewById(R.id.iv_scale_3),
                            animation3,
                            HANDLER_CODE_REPEAT_C
                        )
                    }
                    HANDLER_CODE_STOP_SCAN -> {
                        stopScan()
                        // When the result dialog is showing, the user already has devices to pick
                        // from. The scan stops, but no no-result dialog appears.
                        if (mSearchResultDialog != null && mSearchResultDialog?.isShowing == true) {
                            return
                        }
                        // A new dialog is built on each timeout. Its callback either reruns this
                        // activity's startScan, which reposts the pulses and a fresh 30000 ms
                        // timeout, or calls back(). It dismisses the dialog in both cases.
                        mSearchNoResultDialog = SearchNoResultDialog(this@SearchActivity)
                        mSearchNoResultDialog?.setHandleEvent { searchAgain ->
                            if (searchAgain) {
                                startScan()
                            } else {
                                back()
                            }
                            mSearchNoResultDialog?.dismiss()
                        }
                        mSearchNoResultDialog?.show()
                    }
                }
            }
        }

    private fun showAnimation(view: View, animation: Animation, handleCode: Int) {
        // Removes any still-queued message with this code before the pulse starts on the view.
        mHandler.removeMessages(handleCode)
        view.startAnimation(animation)
        // Restart the animation each time it ends while scanning continues
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // Replays the ended animation on the same view, but only while the presenter reports
            // isScaning. Once stopScan sets the flag to false, the pulse stops at its next end.
            override fun onAnimationEnd(newAnimation: Animation?) {
                if (mPresenter?.isScaning == true) {
                    view.startAnimation(newAnimation)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

    }

    private fun startScan() {
        // Hands the activity and REQUEST_CODE_ENABLE_BT to the presenter, which passes them on to
        // BluetoothUtil.scanDevice.
        mPresenter?.startScan(this, REQUEST_CODE_ENABLE_BT)
        // The timeline runs: pulse 1 at 0 ms, pulse 2 at 2000 ms, pulse 3 at 4000 ms, and the
        // timeout at 30000 ms.
        mHandler.sendEmptyMessage(HANDLER_CODE_REPEAT_A)
        mHandler.sendEmptyMessageDelayed(HANDLER_CODE_REPEAT_B, 2 * 1000)
        mHandler.sendEmptyMessageDelayed(HANDLER_CODE_REPEAT_C, 4 * 1000)
        mHandler.sendEmptyMessageDelayed(HANDLER_CODE_STOP_SCAN, HANDLER_DELAY_STOP_SCAN)
    }

    private fun stopScan() {
        mPresenter?.stopScan()
        // Only the timeout message is removed. A REPEAT_B or REPEAT_C still queued can start one
        // more pulse, which then does not repeat because isScaning is false.
        mHandler.removeMessages(HANDLER_CODE_STOP_SCAN)
        findViewById<ImageView>(R.id.iv_scale_1).clearAnimation()
        findViewById<ImageView>(R.id.iv_scale_2).clearAnimation()
        findViewById<ImageView>(R.id.iv_scale_3).clearAnimation()
    }

    override fun createView(savedInstanceState: Bundle?) {
        startScan()
    }

    override fun loadRemote() {
        try {

            LXLog.e(TAG, "good $")
        } catch (e: Exception) {
            LXLog.e(TAG, "good error ${e.message}")
        }

    }

    override fun notifyDevice(device: BleDevice): Unit {
        // A new result dialog is created when none exists or the last one is no longer showing.
        // While one is showing, later devices are added to it.
        if (mSearchResultDialog == null || mSearchResultDialog?.isShowing?.not() == true) {
            // The dialog's onStop callback stops the scan and clears the pulses.
            mSearchResultDialog = SearchResultDialog(this, onStop = {
                stopScan()
            })
            // Choosing a device dismisses the dialog and stops scanning before the presenter gets
            // the device and goods id.
            mSearchResultDialog?.deviceSelect = {
                mSearchResultDialog?.dismiss()
                stopScan()
                val goodsId = intent.getIntExtra("intent_common_key", 0)
                mPresenter?.selectDevice(this, it, goodsId)
            }
            mSearchResultDialog?.show()


        }
        mSearchResultDialog?.notifyData(device)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null token clears every pending pulse and timeout message, so none of them runs
        // against the destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        mSearchResultDialog?.dismiss()
        mSearchNoResultDialog?.dismiss()
        stopScan()
        // Closes the shared BluetoothUtil instance and BlueHandleCmdUtil once the scan has been
        // stopped.
        BluetoothUtil.getInstance().close()
        BlueHandleCmdUtil.close()
    }

    override fun createPresenter(): SearchPresenter = SearchPresenter()

    override fun setListener() {
        super.setListener()
        // The close icon is routed through the presenter, whose onClick answers it with back().
        findViewById<ImageView>(R.id.iv_search_close).setOnClickListener { v -> mPresenter?.onClick(v) }
    }


}
