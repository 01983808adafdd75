/*
 * Edits the exercise target: setup fills the day and count labels and sliders from
 * LiveDataKey.targetInfo, and each slider then keeps its label in step as it moves. Delete opens
 * DeleteTargetDialog only when a target was found at setup. A later LiveDataKey.message with no
 * target held clears targetInfo and resets the screen to defaults. Confirm reads both sliders into
 * a SportSetTargetRequest and hands it to TargetSetActivityVm.setTarget, whose callback opens
 * MotionDataActivity; viewModel is read only inside that click, so initView must have assigned it
 * first.
 */
package com.valmefen.home.target.change

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valmefen.xiang.R
import app.resource.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.MVVMBaseActivity
import com.valmefen.base.constants.SN
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.LiveDataKey
import com.valmefen.beans.request.SportSetTargetInfo
import com.valmefen.beans.request.SportSetTargetRequest
import com.valmefen.beans.response.target.TargetInfo
import com.valmefen.home.databinding.ActivityTargetChangeBinding
import com.valmefen.home.motion.MotionDataActivity
import com.valmefen.home.target.set.dialog.DeleteTargetDialog
import com.valmefen.home.target.set.vm.TargetSetActivityVm

@Route(path = "/home/TargetChangeActivity")
class TargetChangeActivity : MVVMBaseActivity() {

    lateinit var dataBindingUtil: ActivityTargetChangeBinding
    lateinit var viewModel: TargetSetActivityVm

    /**
     * Non-null only while a target is known; the delete button checks it to choose between a toast
     * and the dialog.
     */
    var targetInfo: TargetInfo? = null
    /**
     * Replaced by a new dialog on each delete tap that finds a target.
     */
    var dialog: DeleteTargetDialog? = null

    override fun initVMListener() {
        super.initVMListener()

        findViewById<ImageView>(ViewIds.tv_back).setOnClickListener {
            back()
        }

        // Read once here rather than observed, so a later target change refills nothing except
        // through the message reset below.
        val info = LiveDataKey.targetInfo.value

        info?.let {
            targetInfo = info

            findViewById<TextView>(ViewIds.target_days).text="${info.target_day}天"

            findViewById<TextView>(ViewIds.target_num).text="${info.info_list.num}个"

            // Example: target_day 45 and num 8000 put the sliders at 45 and 8000. The labels are
            // written explicitly above because the slider change listeners are not attached until
            // further down.
            findViewById<SeekBar>(ViewIds.seek_bar_days).progress = info.target_day

            findViewById<SeekBar>(ViewIds.seek_bar_count).progress = info.info_list.num
        }

        // A message while no target is held (none set, or just deleted) resets the labels and the
        // sliders to 30 days and 10000; a stale message while a target exists is ignored.
        LiveDataKey.message.observe(this, Observer {
            if (LiveDataKey.targetInfo.value != null) return@Observer
            targetInfo = null
            findViewById<TextView>(ViewIds.target_days).text="30天"

            findViewById<TextView>(ViewIds.target_num).text="10000个"

            findViewById<SeekBar>(ViewIds.seek_bar_days).progress = 30

            findViewById<SeekBar>(ViewIds.seek_bar_count).progress = 10000
        })

        findViewById<TextView>(ViewIds.tv_setting).setOnClickListener {
            // targetInfo is set only from the initial read and cleared by the reset, so confirming
            // a new target here does not make delete available.
            if (null==targetInfo) {
                toast("没有设置运动目标无法删除")
            }else{
                dialog = DeleteTargetDialog(this)
                dialog!!.show()
            }
        }

        // Any progress change, from a drag or from the programmatic writes in the reset, rewrites
        // the label; progress 21 shows 21 followed by the day unit.
        findViewById<SeekBar>(ViewIds.seek_bar_days).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
          override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
              findViewById<TextView>(ViewIds.target_days).text="${progress}天"
          }
          override fun onStartTrackingTouch(seekBar: SeekBar?) { }
          override fun onStopTrackingTouch(seekBar: SeekBar?) { }
        })

        findViewById<SeekBar>(ViewIds.seek_bar_count).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                findViewById<TextView>(ViewIds.target_num).text="${progress}个"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        findViewById<TextView>(ViewIds.tv_confirm_target).setOnClickListener {
            // The request is built from the slider positions, which a message reset moves to the
            // same 30 days and 10000 that the labels show.
            val day = findViewById<SeekBar>(ViewIds.seek_bar_days).progress
            val number = findViewById<SeekBar>(ViewIds.seek_bar_count).progress

            // This local shadows the targetInfo field; only the count goes into
            // SportSetTargetInfo, with a fixed second argument.
            val targetInfo = SportSetTargetInfo(number,120)
            val targetRequest = SportSetTargetRequest(day,targetInfo,SN)
            // Navigation to MotionDataActivity happens only if setTarget invokes this callback.
            viewModel.setTarget(targetRequest){
                MotionDataActivity.startMotionDataActivity()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
         // Inflates the layout as the content view; the binding then gets the view model so layout
         // expressions can reach it.
         dataBindingUtil = DataBindingUtil.setContentView(this, R.layout.activity_target_change)
         // ViewModelProviders scopes the instance to this activity, so it survives configuration
         // changes.
         viewModel = ViewModelProviders.of(this).get(TargetSetActivityVm::class.java)
         dataBindingUtil.setViewModel(viewModel)
    }

}
