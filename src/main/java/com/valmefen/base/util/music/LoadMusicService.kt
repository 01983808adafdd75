/*
 * Runs the copying on a new thread so onStartCommand returns at once. Sounds whose file already
 * exists are skipped, and the service is then stopped for this start id.
 */
package com.valmefen.base.util.music

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.valmefen.base.util.LXFileUtil
import com.valmefen.xiang.R
import java.io.File

/**
 * Copies every MusicName sound from the app's raw resources into filesDir/music, then stops.
 */
class LoadMusicService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Thread {
            MusicName.values().forEach {
                val raw = when (it) {
                    MusicName.SPORT_START -> R.raw.sprot_start
                    MusicName.SPORT_END -> R.raw.sport_end
                }
                // The value starts with /, so music plus /sport_end.wav names sport_end.wav inside
                // filesDir/music.
                val file = File(filesDir, "music${it.value}")
                if (!file.exists()) {
                    LXFileUtil.copyFile(resources.openRawResource(raw), file.absolutePath)
                }
            }
            stopSelf(startId)
        }.start()
        // Not restarted if killed; a later start copies only the files still missing.
        return START_NOT_STICKY
    }
}
