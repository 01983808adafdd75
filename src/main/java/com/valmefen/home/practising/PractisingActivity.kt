/*
 * Shows a live jump-rope session driven by BLE frames that arrive as local broadcasts, and turns
 * the final totals into a sport-log upload. blueReceiver hands each frame to handCmd, which routes
 * count, time and free frames into one shared BleLineCounterBean and publishes newObject() of it
 * through LiveDataKey.jumpLine. The observer set up in setListener then refreshes the time,
 * stop-count and calorie views. A stop flag in a frame appends a StopInfo segment, and the end
 * command, a final frame or a long press leads to endPractise, which sets jumpEnd so later frames
 * are ignored, fetches calories, builds the request and uploads it. The receiver is registered in
 * loadRemote and unregistered in onDestroy.
 */
package com.valmefen.home.practising

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.codec.HexCodec
import com.valmefen.xiang.R
import app.resource.StringIds
import app.resource.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.network.getKcal
import com.valmefen.base.network.ok.toast
import com.valmefen.base.network.postSportLog
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.blue.BlueHandleCmdUtil
import com.valmefen.base.util.getColorCompat
import com.valmefen.base.util.second2Time
import com.valmefen.base.widget.CircleProcessView
import com.valmefen.base.widget.DinTextView
import com.valmefen.beans.BleLineCounterBean
import com.valmefen.beans.StopInfo
import com.valmefen.beans.request.log.SportLogRequest
import com.valmefen.beans.result.Info
import com.valmefen.beans.result.Pace
import com.valmefen.bt.BlueUUIDConstant
import com.valmefen.home.practice.TYPE_CHALLEGE
import com.valmefen.home.practice.TYPE_COUNT
import com.valmefen.home.practice.TYPE_SELF
import com.valmefen.home.practice.TYPE_TIME
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

@Route(path = "/home/PractisingActivity")
class PractisingActivity : BaseActivity() {

    /**
     * Each fragment field holds its own type, and createView maps each type to that fragment.
     */
    private val mTimeFragment by lazy { PractisingFragment.newInstance(TYPE_TIME) }
    private val mCountFragment by lazy { PractisingFragment.newInstance(TYPE_COUNT) }
    private val mChallegeFragment by lazy { PractisingFragment.newInstance(TYPE_CHALLEGE) }
    private val mSelftFragment by lazy { PractisingFragment.newInstance(TYPE_SELF) }
    /**
     * Holds TYPE_CHALLEGE only until createView reads the Intent; a missing extra yields
     * TYPE_COUNT, and an unknown value still shows the count fragment.
     */
    var type = TYPE_CHALLEGE

    override fun isDarkFront() = false

    val TAG = "PractisingActivity"

    override fun createView(savedInstanceState: Bundle?) {
        try {
                 type = intent.getIntExtra("intent_common_key", TYPE_COUNT)
            val fragment = when (type) {
                TYPE_COUNT -> mCountFragment
                TYPE_TIME -> mTimeFragment
                TYPE_SELF -> mSelftFragment
                TYPE_CHALLEGE -> mChallegeFragment
                else -> mCountFragment
            }
            findViewById<CircleProcessView>(ViewIds.circle_progress_view).setProcess(type % 100)
            findViewById<CircleProcessView>(ViewIds.circle_progress_view).setStroke(10F)
            findViewById<CircleProcessView>(ViewIds.circle_progress_view).setColor(colorFF8400, colorWhite)
            // Runs before the fragment is attached, so the state button opens in its running look:
            // ring hidden, the long-press-to-end text in black on a white oval.
            startPractise()
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragment_practising, fragment).commitNowAllowingStateLoss()
            findViewById<TextView>(ViewIds.tv_title).text = getString(type)
        } catch (e: Exception) {
        }
    }

    override fun getContentViewRes() = R.layout.activity_practising
    override fun loadRemote() {
        // The action string must match the one the BLE side broadcasts, or no frames reach
        // handCmd.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(blueReceiver, IntentFilter("broadcast_result_for_ble_line"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(blueReceiver)
    }

    private val colorFF8400 by lazy { getColorCompat(this, R.color.color_FF8400) }
    private val colorWhite by lazy { getColorCompat(this, R.color.white) }
    private val colorBlack by lazy { getColorCompat(this, R.color.color_black_000000) }

    private fun pausePractise() {
        findViewById<CircleProcessView>(ViewIds.circle_progress_view).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.tv_practising_state).text = getString(StringIds.continue_text)
        findViewById<TextView>(ViewIds.tv_practising_state).setTextColor(colorWhite)
        findViewById<View>(ViewIds.v_practice_state).setBackgroundResource(R.drawable.shape_practising_oval_ff8400)
        findViewById<View>(ViewIds.v_practising_state_icon).visibility = View.VISIBLE
    }

    private fun startPractise() {
        findViewById<CircleProcessView>(ViewIds.circle_progress_view).visibility = View.GONE
        findViewById<TextView>(ViewIds.tv_practising_state).text = getString(StringIds.long_click_end)
        findViewById<TextView>(ViewIds.tv_practising_state).setTextColor(colorBlack)
        findViewById<View>(ViewIds.v_practice_state).setBackgroundResource(R.drawable.shape_practising_oval_white)
        findViewById<View>(ViewIds.v_practising_state_icon).visibility = View.GONE
    }

    /**
     * A single mutable instance written by the three frame handlers, addCountList and the calorie
     * callbacks, and read by coverToSportRequestBean and getTarget.
     */
    private val bleLineCounterBean by lazy { BleLineCounterBean() }
    private val blueReceiver = object : BroadcastReceiver() {
        // Each broadcast is handled in its own coroutine on the main thread, so frames are
        // processed one at a time in order. Once jumpEnd is set, later frames are dropped.
        override fun onReceive(context: Context?, intent: Intent?) {
            GlobalScope.launch(Dispatchers.Main) {
                val byteArray = intent?.getByteArrayExtra("intent_common_key")
                if (byteArray != null && !jumpEnd)
                     handCmd(byteArray)
            }

        }
    }

    /**
     * Appends a closing segment from the current totals, then takes count and time differences per
     * StopInfo and drops segments whose count did not rise. Example: segments (0,0→30,20) and
     * (30,20→50,30) give paces 30/20 and 20/10, so maxCount is 30, maxSpeed is 2.0 stored as 2,
     * and the average is 50/30, stored as 1.
     */
    internal fun coverToSportRequestBean(): SportLogRequest {
        addCountList(bleLineCounterBean)
        var maxCount = 0
        var maxSpeed = 0F
        var cnt = 0
        var timeCount = 0
        val countList = bleLineCounterBean.countList.mapNotNull {
            val _cnt = it.nowCount - it.perCount
            val _time = it.nowTime - it.perTime
            if (_cnt > 0) {
                if (_cnt > maxCount)
                    maxCount = _cnt
                // _time can be 0 when two stops share the same timestamp; such a segment gives no
                // rate.
                if (_time > 0 && _cnt.toFloat() / _time > maxSpeed)
                    maxSpeed = _cnt.toFloat() / _time
                cnt += _cnt
                timeCount += _time
                Pace(_cnt, _time)
            } else {
                null
            }
        }
        val info = Info(
            bleLineCounterBean.kcal,
            maxSpeed.toInt(),
            maxCount,
            bleLineCounterBean.nowCount,
            countList,
            (if (timeCount > 0) cnt.toFloat() / timeCount else 0F).toInt(),
            bleLineCounterBean.stopCount,
            getTarget(),
            bleLineCounterBean.nowTime,
            bleLineCounterBean.type
        )
        // LiveDataKey.selectDevice must hold a device with a non-null sn here, otherwise the !!
        // operators throw NullPointerException.
        return SportLogRequest(info, LiveDataKey.selectDevice.value!!.sn!!, 3)

    }

    private fun addCountList(bean: BleLineCounterBean) {
        // The previous stop is read from bean.countList, and the same list tells whether this is
        // the first stop. If it is empty, the segment starts at 0.
        bean.countList.let {
            if (it.isEmpty()) {
                bean.countList.add(StopInfo(0, 0, bean.nowCount, bean.nowTime))
            } else {
                try {
                    // Starting the new segment at the previous segment's now values keeps segments
                    // contiguous, so their count differences add up to the running count.
                    val last = bean.countList.last()
                    bean.countList.add(
                        StopInfo(
                            last.nowCount,
                            last.nowTime,
                            bean.nowCount, bean.nowTime
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Count mode (type 1) reports its target as "num" from totalCount, time mode (type 2) as
     * "time" from totalTime, and free mode gets no target.
     */
    private fun getTarget() = when (bleLineCounterBean.type) {
        1->{ArrayMap<String,Int>().apply { this["num"] = bleLineCounterBean.totalCount }}
        2->{ArrayMap<String,Int>().apply { this["time"] = bleLineCounterBean.totalTime }}
        else->null
    }

    /**
     * Set once by endPractise and never cleared here; blueReceiver checks it before every frame.
     */
    private var jumpEnd = false
   private fun endPractise() {
       jumpEnd = true
        // No dispatcher is given, so this coroutine runs on Dispatchers.Default; the 100 ms delay
        // comes before the calorie request and the upload.
        GlobalScope.launch {
            delay(100)
            getKcal(bleLineCounterBean.nowTime, bleLineCounterBean.nowCount) {
                findViewById<DinTextView>(ViewIds.tv_line_calorie).text = it
                bleLineCounterBean.kcal = it.toFloat()
            }

            // endPractise can be reached from CMD_f, from a final CMD_b frame and from a long
            // press; isRealEnd becomes true only in the upload callback, so a later call after
            // that returns without uploading again.
            if (isRealEnd)
                return@launch
            postSportLog(coverToSportRequestBean(), {

                BlueHandleCmdUtil.close()
                back()
                isRealEnd = true
            })
        }

    }
    var isRealEnd = false


    /**
     * Byte 0 selects the command. A CMD_b frame is processed only when byte 1 is 0 and byte 3 is
     * non-zero, CMD_f ends the session, and any other command is ignored.
     */
    internal fun handCmd( cmd: ByteArray) {
        LXLog.e(TAG, "handCmd ${HexCodec.bytesToHex(cmd)}")

        when (cmd[0]) {
            BlueUUIDConstant.CMD_b -> {
                if (cmd[1].toInt() == 0 && cmd[3].toInt() != 0)
                    handCmd_b(cmd)
            }
            BlueUUIDConstant.CMD_f -> endPractise()
        }
    }

    private fun handCmd_b( cmd: ByteArray) {
        LXLog.e(TAG, "handCmd_b   ${HexCodec.bytesToHex(cmd)}")
        // Byte 2 selects the mode layout: 0 count, 1 time, 2 free; any other value leaves the bean
        // unchanged but still republishes it.
        when (cmd[2]) {
            0.toByte() -> handCount(cmd)
            1.toByte() -> handTime(cmd)
            2.toByte() -> handFree(cmd)
            else -> bleLineCounterBean
        }
         LiveDataKey.jumpLine.postValue(bleLineCounterBean.newObject())
        // When byte 3 equals 2, the session also ends, after the last values have been published.
        if (cmd[3].toInt() == 0x02)
          endPractise()

    }

    /**
     * percount is the highest nowCount the observer has accepted; pertime is the time in
     * milliseconds of the last calorie request, starting at 0 so the first update always requests.
     */
    private var percount = 0
    private var pertime = 0L
    /**
     * Frame layout, each pair read high byte first: 4–5 target count, 6–7 elapsed time, 8 stop
     * flag, 9–10 jump count, 11–12 stop count. The frame must be at least 13 bytes, or copyOfRange
     * throws.
     */
    private fun handCount( cmd: ByteArray): BleLineCounterBean {
        bleLineCounterBean.type = 1
        bleLineCounterBean.nowCount = (coverCount(cmd.copyOfRange(9, 11)))
        bleLineCounterBean.nowTime = coverTime(cmd.copyOfRange(6, 8))
        // coverTime uses the same formula as coverCount, so reading a count with it gives the same
        // value.
        bleLineCounterBean.totalCount = coverTime(cmd.copyOfRange(4, 6))
        bleLineCounterBean.stopCount = coverCount(cmd.copyOfRange(11, 13))

        if (cmd[8].toInt() == 1)
            addCountList(bleLineCounterBean)
        return bleLineCounterBean
    }

    /**
     * Free mode has no target, and its fields sit earlier: 4–5 time, 6 stop flag, 7–8 count, 9–10
     * stop count, so 11 bytes are enough.
     */
    private fun handFree( cmd: ByteArray) {
        bleLineCounterBean.type = 3
        bleLineCounterBean.nowCount = (coverCount(cmd.copyOfRange(7, 9)))
        bleLineCounterBean.nowTime = coverTime(cmd.copyOfRange(4, 6))
        bleLineCounterBean.stopCount = (coverCount(cmd.copyOfRange(9, 11)))

        if (cmd[6].toInt() == 1)
            addCountList(bleLineCounterBean)

    }

    /**
     * Same layout as count mode, except bytes 4–5 become totalTime instead of totalCount.
     */
    private fun handTime( cmd: ByteArray): BleLineCounterBean {
        bleLineCounterBean.type = 2
        bleLineCounterBean.nowCount = (coverCount(cmd.copyOfRange(9, 11)))
        bleLineCounterBean.nowTime = coverTime(cmd.copyOfRange(6, 8))
        bleLineCounterBean.totalTime = coverTime(cmd.copyOfRange(4, 6))
        bleLineCounterBean.stopCount = coverCount(cmd.copyOfRange(11, 13))
        if (cmd[8].toInt() == 1)
            addCountList(bleLineCounterBean)
        return bleLineCounterBean
    }

    //两个字节，高位在前
    private fun coverCount(bytes: ByteArray) = coverByte(bytes[0]) * 256 + coverByte(bytes[1])

    private fun coverTime(bytes: ByteArray) = coverByte(bytes[0]) * 256 + coverByte(bytes[1])

    //按无符号字节取值
    private fun coverByte(b: Byte): Int {
        // Example: the byte 0xFF is -1 as a Kotlin Byte, so -1 + 256 = 255.
        val i = b.toInt()
        return if (i < 0) i + 256 else i
    }

    override fun setListener() {
        super.setListener()
        // An empty click listener means a short tap does nothing; only a long press ends the
        // session.
        findViewById<View>(ViewIds.v_practice_state).setOnClickListener { }
        findViewById<View>(ViewIds.v_practice_state).setOnLongClickListener(
            object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    //下发 0x66 结束
                    BlueHandleCmdUtil.sendCmd(byteArrayOf(0x66,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0))
                    // If the observer never accepted a positive count, the screen closes without
                    // an upload.
                    if (percount <= 0) {
                        toast("当前没有跳绳，不进行记录")
                        finish()
                        return true
                    }
                    endPractise()
                    return true
                }
            }
        )

        LiveDataKey.jumpLine.observe(
            this,
            Observer {
                if (percount > it.nowCount) //过滤一下顺序
                    return@Observer
                percount = it.nowCount
                LXLog.e(TAG, "JumpLine ${it}")
                // Only values that passed the ordering check reach the views, so the display never
                // steps back to a lower count.
                findViewById<DinTextView>(ViewIds.tv_use_time).text = second2Time(it.nowTime)
                findViewById<DinTextView>(ViewIds.tv_line_count).text = it.stopCount.toString()
                //统计下卡路里
                val now = System.currentTimeMillis()
                // Limits calorie requests to at most one per 2000 ms; with abs, a clock jump in
                // either direction also counts as elapsed time. With updates every 500 ms, about
                // one update in five triggers a request.
                if (abs(now - pertime) > 2000L) {
                    pertime = now
                    getKcal(it.nowTime, it.nowCount) {
                        findViewById<DinTextView>(ViewIds.tv_line_calorie).text = it
                        bleLineCounterBean.kcal = it.toFloat()
                    }
                }

            }
        )
    }


}
