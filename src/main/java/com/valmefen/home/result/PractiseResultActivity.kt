/*
 * Shows the result of one finished practice and can play an end-of-session sound. initView binds
 * the layout to PractiseResultVM, attaches ResultAdapter in a vertical list, and asks the view
 * model to load the record whose id arrives in "intent_common_key". When data arrives, the
 * observer builds the list as a summary item, a header, and then one pace item per entry, each
 * sized against the largest pace time and half the screen width. A CODE_FINISH event posts a
 * refresh and leaves the screen, and onDestroy releases the player only when initPlayer has run.
 */
package com.valmefen.home.result

import app.core.AppSession
import com.valmefen.xiang.R
import app.resource.SportRangeIds
import android.media.MediaPlayer
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.MVVMBaseActivity
import com.valmefen.base.util.LXFileUtil
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.music.MusicName
import com.valmefen.beans.ItemVm
import com.valmefen.home.databinding.ActivityPractiseResultBinding
import com.valmefen.home.result.vm.CODE_FINISH
import com.valmefen.home.result.vm.PaceInfoItemVm
import com.valmefen.home.result.vm.PractiseResultVM
import com.valmefen.home.result.vm.ResultInfoItemVm
import com.valmefen.home.result.vm.ResultListHeaderVm
import java.io.File

@Route(path = "/home/PractiseResultActivity")
class PractiseResultActivity : MVVMBaseActivity() {

    lateinit var dataBindingUtil: ActivityPractiseResultBinding

    lateinit var resultVM: PractiseResultVM

    /**
     * Lazy, so no MediaPlayer is built unless initPlayer touches it; onDestroy relies on
     * isInitPlayer to avoid creating one just to release it.
     */
    private val player: MediaPlayer by lazy { MediaPlayer() }

    /**
     * Set at the very start of initPlayer, so it is true even if preparing the player later fails.
     */
    var isInitPlayer = false

    private val resultAdapter: ResultAdapter by lazy { ResultAdapter(this@PractiseResultActivity) }

    private fun initPlayer() {
        isInitPlayer = true
        // The sound is cached as a file under filesDir/music, copied from the raw resource only
        // when it is not already there.
        var file = File(filesDir, "music")
        if (!file.exists()) {
            file.mkdir()
        }
        val musicFile = File(file, MusicName.SPORT_END.value)
        if (!musicFile.exists()) {
            val inputStream = resources.openRawResource(SportRangeIds.sport_end)
            LXFileUtil.copyFile(inputStream, musicFile.absolutePath)
        }
        player.setDataSource(musicFile.absolutePath)
        player.isLooping = false
        // prepare() is synchronous and runs here on the main thread during initView.
        player.prepare()
        player.start()
    }

    override fun initVMListener() {
        resultVM.data.observe(this, Observer {
            val list = ArrayList<ItemVm>()
            list.add(ResultInfoItemVm(it))
            list.add(ResultListHeaderVm())
            // Largest pace time in the record, e.g. times 30, 45 and 40 give 45; an empty pace
            // list leaves 0 and adds no pace rows.
            var max = 0
            it.info_list.pace.forEach { time ->
                if (time.time > max) {
                    max = time.time
                }
            }

            // Half the screen width in pixels, e.g. 1080 gives 540; both it and max are passed to
            // every pace item.
            val width =
                AppSession.appContext.resources.displayMetrics.widthPixels / 2

            // Index counts pace entries from 0; it is not the adapter position, which is two
            // higher because of the summary and header rows.
            var index = 0
            it.info_list.pace.forEach { time ->
                list.add(PaceInfoItemVm(time, index, max, width))
                index++
            }
            resultAdapter.setData(list)
        })
        resultVM.event.observe(this, Observer {
            when (it) {
                CODE_FINISH -> {
                    // Other screens observing refresh are told to reload before this screen
                    // closes.
                    LiveDataKey.refresh.postValue(true)
                    back()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The binding must be created before the view model, adapter and layout manager are
        // attached to it; the lifecycle owner lets bound LiveData update the views.
        dataBindingUtil = DataBindingUtil.setContentView(this, R.layout.activity_practise_result)
        resultVM = ViewModelProviders.of(this).get(PractiseResultVM::class.java)
        dataBindingUtil.lifecycleOwner = this@PractiseResultActivity
        dataBindingUtil.setViewModel(resultVM)
        dataBindingUtil.recyclerView.adapter = resultAdapter
        dataBindingUtil.recyclerView.layoutManager = LinearLayoutManager(
            this@PractiseResultActivity,
            RecyclerView.VERTICAL,
            false
        )
        // -1 marks a missing id; loading is then skipped and the list stays empty.
        val id = intent.getIntExtra("intent_common_key", -1)
        if (id != -1) {
            resultVM.loadData(id)
        }
        // The sound plays only when the caller passes true for this extra.
        if (intent.getBooleanExtra("intent_third_key", false)) {
            initPlayer()
        }
    }

    override fun onDestroy() {
        if (isInitPlayer) {
            player.stop()
            player.release()
        }
        super.onDestroy()
    }
}
