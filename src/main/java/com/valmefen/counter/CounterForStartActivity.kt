/*
 * Countdown screen shown before practice. On creation it plays a start sound, copying it from a
 * raw resource into app storage the first time. A main-looper Handler then ticks once per second,
 * showing 3, 2, 1 with a scale animation. At zero it routes to the practice activity, forwarding
 * the caller's intent_common_key int (default TYPE_CHALLEGE), and calls back(). onDestroy drops
 * pending ticks and releases the player.
 */
package com.valmefen.counter

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.valmefen.xiang.R
import app.resource.SportRangeIds
import app.resource.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.util.LXFileUtil
import com.valmefen.base.util.music.MusicName
import com.valmefen.home.practice.TYPE_CHALLEGE
import java.io.File

@Route(path="/home/CounterForStartActivity")
class CounterForStartActivity : BaseActivity(){

    /**
     * Next number to show; when a tick finds 0 it navigates instead of displaying.
     */
    private var nowCounter = 3
    /**
     * initPlayer must run only once, because setDataSource throws on a MediaPlayer that already
     * has a source.
     */
    private val player = MediaPlayer()
    private val fileName = "sprot_start.mp3"
    private val outPath = Environment.getExternalStorageState() + File.pathSeparator

    override fun getContentViewRes(): Int {
        return R.layout.activity_counter_for_start
    }

    // Drives the countdown, one tick per message
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only messages carrying HANDLED_MESSAGE_CODE advance the countdown.
            if (msg.what == HANDLED_MESSAGE_CODE)
                handCounter()
        }
    }

    private fun animationText(view : View){
        val animation = AnimationUtils.loadAnimation(this,R.anim.anim_scale)
        view.animation = animation
        animation.start()
    }

    /**
     * Trace: the ticks at 0 s, 1 s and 2 s show 3, 2 and 1. The tick at 3 s finds 0 and navigates.
     */
    private fun handCounter(){
        if (nowCounter>0){
            val text = findViewById<TextView>(ViewIds.start_for_counter)
            text.text = "$nowCounter"

            animationText(findViewById<TextView>(ViewIds.start_for_counter))

            // Decrementing before scheduling means the next tick shows the new value.
            nowCounter--
            mHandler.sendEmptyMessageDelayed(HANDLED_MESSAGE_CODE,1000)
        }else{
            ARouter
                .getInstance()
                .build("/home/PractisingActivity")
                .withInt("intent_common_key",intent.getIntExtra("intent_common_key", TYPE_CHALLEGE))
                .navigation()
            back()
        }
    }

    override fun createView(savedInstanceState: Bundle?) {
        initPlayer()
        // The first tick is sent undelayed, so 3 appears as soon as the view is created.
        mHandler.sendEmptyMessage(HANDLED_MESSAGE_CODE)
    }

    private fun initPlayer(){
        val musicPath = "music"
        // The sound is cached under filesDir/music and copied from the raw resource only when
        // missing, so later launches reuse the file.
        val dir = File(filesDir,musicPath)
        if (!dir.exists())
            dir.mkdir()

        val musicFile = File(dir,MusicName.SPORT_START.value)
        if (!musicFile.exists()){
            val stream = resources.openRawResource(SportRangeIds.sprot_start)
            LXFileUtil.copyFile(stream,musicFile.absolutePath)
        }

        player.setDataSource(musicFile.absolutePath)
        player.isLooping = false
        // prepare() is synchronous and blocks until the local file is ready, so start() can follow
        // directly.
        player.prepare()

        player.start()
    }

    override fun isDarkFront(): Boolean {
        return false
    }

    override fun onDestroy() {
        findViewById<TextView>(ViewIds.start_for_counter)?.animation?.cancel()
        // Leaving during the countdown drops the pending ticks, so no practice starts.
        mHandler.removeCallbacksAndMessages(null)
        player?.stop()
        player?.release()
        super.onDestroy()
    }

    override fun loadRemote() {
    }

}

/**
 * Top-level message code shared by the Handler's check and each delayed resend.
 */
const val HANDLED_MESSAGE_CODE = 16382
