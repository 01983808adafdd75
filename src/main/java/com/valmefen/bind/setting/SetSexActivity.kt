/*
 * Lets the user pick a sex with a radio group and saves it through updateUserInfo. It then opens
 * the height screen and finishes. The back icon goes to the main screen instead, without saving.
 */
package com.valmefen.bind.setting

import com.valmefen.xiang.R
import android.os.Bundle
import android.util.ArrayMap
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.network.updateUserInfo
import com.valmefen.base.util.jump

@Route(path = "/bind/SetSexActivity")
class SetSexActivity : BaseActivity() {

    // 1 = boy, 2 = girl
    var sex = 1
    override fun getContentViewRes(): Int {
        return R.layout.activity_set_sex
    }

    override fun setListener() {
        super.setListener()
        // Only the two known buttons change sex, so if the user never changes the selection, the
        // default of 1 is sent.
        findViewById<RadioGroup>(R.id.icon_group).setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.iv_boy -> {
                    sex = 1
                }
                R.id.iv_girl -> {
                    sex = 2
                }
            }
        }
        findViewById<TextView>(R.id.next_step).setOnClickListener {

            val nextStep = findViewById<TextView>(R.id.next_step)
            // Disabled on the first tap so repeated taps do not send duplicate updates; a failed
            // update enables it again so the step can be retried.
            nextStep.isClickable = false
            val info = ArrayMap<String, Any>()
            // Sent as an Int, unlike the string values the height screen sends.
            info["sex"] = sex
            updateUserInfo(info, { nextStep.isClickable = true }) {
                jump("/bind/SetHeightActivity")
                finish()
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            jump("/main/MainActivity")
            finish()
        }
    }

    override fun createView(savedInstanceState: Bundle?) {
    }

    override fun loadRemote() {
    }
}
