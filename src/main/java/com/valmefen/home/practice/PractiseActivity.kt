/*
 * Hosts one of four practice modes and lets a session start only once the rope device reports
 * connected. The mode comes in as a string resource id in the router extra; it chooses the
 * fragment and also becomes the title. loadRemote registers a local broadcast receiver and sends a
 * status request. handCmd decodes the byte replies to update the connection label, configure the
 * fragment once, or start practice. Starting goes through the audio permission check, then
 * goToPractising routes to the counter screen.
 */
package com.valmefen.home.practice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.network.getBlueCmd
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.jump
import com.valmefen.base.widget.DinTextView
import com.valmefen.beans.BleLineCounterBean
import com.valmefen.home.challenge.vm.MedalDetailInfoVm
import com.valmefen.base.util.blue.BlueHandleCmdUtil
import com.valmefen.bt.BlueUUIDConstant

import app.codec.HexCodec
import com.valmefen.xiang.R
import app.resource.StringIds
import app.resource.ViewIds

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Mode types are string resource ids, so a type can go straight into getString for the title.
 */
val TYPE_COUNT = StringIds.practise_by_count
val TYPE_TIME = StringIds.practise_by_time
val TYPE_SELF = StringIds.practise_by_self
val TYPE_CHALLEGE = StringIds.challenge

/**
 * <pre>
 * desc   : 练习：计数，计时，自练，挑战
 * </pre>
 */
@Route(path = "/home/PractiseActivity")
class PractiseActivity : BaseActivity() {

    companion object {
        /**
         * Opens this screen with the mode stored under intent_common_key; the default is counting.
         */
        fun jumpPractiseActivity(type: Int = TYPE_COUNT) {
            ARouter.getInstance().build("/home/PractiseActivity")
                    .withInt("intent_common_key", type)
                    .navigation()
        }

        /**
         * Opens challenge mode and adds the medal info as an object extra under intent_third_key.
         */
        fun jumpWithChallenge(info: MedalDetailInfoVm? = null) {
            ARouter.getInstance().build("/home/PractiseActivity")
                    .withInt("intent_common_key", TYPE_CHALLEGE)
                    .withObject("intent_third_key", info)
                    .navigation()
        }

        /**
         * Also used as the fragment tag, so handCmd can find the current fragment with
         * findFragmentByTag.
         */
        const val TAG = "PractiseActivity"
    }

    private var type = TYPE_CHALLEGE
    /**
     * Each mode fragment is created lazily on its first switch and reused afterwards.
     */
    private val mTimeFragment by lazy {
        PractiseTimeFragment.newInstance()
    }
    private val mCountFragment by lazy {
        PractiseCountFragment.newInstance()
    }
    private val mChallegeFragment by lazy {
        PractiseChallegeFragment.newInstance()
    }
    private val mSelftFragment by lazy {
        PractiseSelftFragment.newInstance()
    }

    /**
     * Limits setConfig to the first connected report that finds a BasePractiseFragment.
     */
    private var isSetting = false
    /**
     * Lets only the first start command from the device launch practice.
     */
    private var isCmdJump=false
    private var preType = 0

    override fun isDarkFront(): Boolean = false

    override fun getContentViewRes() = R.layout.activity_practise

    private fun switchFragment(type: Int) {
        // Any value outside the four constants falls back to the challenge fragment.
        val fragment = when (type) {
            TYPE_COUNT -> {
                mCountFragment
            }
            TYPE_TIME -> {
                mTimeFragment
            }
            TYPE_SELF -> {
                mSelftFragment
            }
            TYPE_CHALLEGE -> {
                mChallegeFragment
            }
            else -> {
                mChallegeFragment
            }
        }
        // commitNow attaches the fragment immediately, so a later findFragmentByTag(TAG) sees it;
        // the state-loss variant lets it run even after state was saved.
        supportFragmentManager.beginTransaction().replace(ViewIds.fragment_practise, fragment, TAG).commitNowAllowingStateLoss()
        findViewById<TextView>(ViewIds.tv_practice_title).text = getString(type)
        preType = type
    }

    override fun createView(savedInstanceState: Bundle?) {
        try {
            // Counting mode is the default when the extra is missing.
            type = intent.getIntExtra("intent_common_key", TYPE_COUNT)
            switchFragment(type)
        } catch (exception: Exception) {
        }
        // The label starts as not connected until a CMD_A reply with status 0 replaces it.
        findViewById<TextView>(ViewIds.tv_connect_device_status).text = "跳绳未连接"
    }

    /**
     * Passes this intent's mode on, defaulting to challenge if absent, then posts an empty counter
     * bean to jumpLine and closes this screen.
     */
    fun goToPractising() {
        ARouter.getInstance().build("/home/CounterForStartActivity")
                .withInt("intent_common_key", intent.getIntExtra("intent_common_key", TYPE_CHALLEGE))
                .navigation()
        LiveDataKey.jumpLine.postValue(BleLineCounterBean())
        back()
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            back()
        }
        findViewById<DinTextView>(ViewIds.tv_go).setOnClickListener {
            // The label text doubles as the connection state: while it shows the not-connected
            // text, tapping go only toasts.
            if (findViewById<TextView>(ViewIds.tv_connect_device_status).text == "跳绳未连接")
                toast("跳绳未连接")
            else
                goToPractisingWithPermissionCheck()
        }
        findViewById<TextView>(ViewIds.tv_prictise_set).setOnClickListener {
            jump("/home/PracitiseDefaultSettingActivity")
        }
    }

    override fun loadRemote() {
        // Registering before the request lets its reply reach blueReceiver; onDestroy unregisters
        // it.
        LocalBroadcastManager.getInstance(this).registerReceiver(blueReceiver, IntentFilter("broadcast_result_for_ble_line"))
        getBlueCmd(mutableMapOf<String, Any>().apply {
            // With no selected device or serial, this return leaves loadRemote before the request
            // is sent, but the receiver stays registered.
            put("sn", LiveDataKey.selectDevice.value?.sn?:return)
            put("sign", "c")
            put("unit", 3)
        })
    }

    private val blueReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Replies are ignored while the go button is not clickable.
            if (!findViewById<DinTextView>(ViewIds.tv_go).isClickable) return
            intent?.getByteArrayExtra("intent_common_key")?.let {
                handCmd(it)
            }
        }
    }

    private fun handCmd(bytes: ByteArray) {
        LXLog.e(TAG, "handCmd ${HexCodec.bytesToHex(bytes)}")
        // The first byte selects the command and the second carries its result.
        when (bytes[0]) {
            BlueUUIDConstant.CMD_a -> {
                if (bytes[1].toInt() == 0) {
                    toast("设置成功")
                } else
                    toast("设置失败")
            }
            BlueUUIDConstant.CMD_A -> {
                // Status 0 with a selected device name counts as connected. The label shows that
                // name, and on the first such report the current fragment gets setConfig.
                if (bytes[1].toInt() == 0) {
                    LiveDataKey.selectDevice.value?.name?.let {
                        if (!isSetting) {
                            // If the cast gives null, isSetting stays false and the next connected
                            // report tries again.
                            val fragment = supportFragmentManager.findFragmentByTag(TAG) as? BasePractiseFragment
                            fragment?.run {
                                setConfig()
                                isSetting = true
                            }
                        }
                        findViewById<TextView>(ViewIds.tv_connect_device_status).text = "$it 已连接"

                    }

                } else {
                    findViewById<TextView>(ViewIds.tv_connect_device_status).text = "跳绳未连接"
                    // The reconnect runs in a global coroutine, so it is not tied to this
                    // activity's lifecycle.
                    GlobalScope.launch {
                        BlueHandleCmdUtil.reconnect()
                    }
                }

            }
            BlueUUIDConstant.CMD_b -> {
                // A value of 1 asks to start practice; isCmdJump is never reset here, so later
                // start commands are ignored.
                if (bytes[1].toInt() == 1 && !isCmdJump) {
                    isCmdJump=true
                goToPractisingWithPermissionCheck()

                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the extension overload, which starts practice only if the audio permission
        // was granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(blueReceiver)
    }

}
