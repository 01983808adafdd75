/*
 * Last step of the profile setup. It checks the nickname length and saves the name with
 * updateUserInfo. On success it posts true to LiveDataKey.refresh, opens the main screen and
 * finishes. The back icon opens the main screen without saving.
 */
package com.valmefen.bind.setting

import com.valmefen.xiang.R
import android.os.Bundle
import android.util.ArrayMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.network.updateUserInfo
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.jump

@Route(path = "/bind/SetNickNameActivity")
class SetNickNameActivity: BaseActivity() {
    override fun getContentViewRes(): Int {
        return R.layout.activity_set_nick_name
    }

    override fun setListener() {
        super.setListener()
        findViewById<TextView>(R.id.next_step).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_nick_name).text.toString()
            // Length counts the UTF-16 chars of the raw text, spaces included, so 2 to 15 pass; an
            // empty field or a single letter such as "A" shows the error.
            if (name.length < 2 || name.length > 15) {
                toast("请输入正确的昵称")
                return@setOnClickListener
            }
            val info = ArrayMap<String,Any>()
            info["name"] = name
            updateUserInfo(info){
                LiveDataKey.refresh.postValue(true)
                jump("/main/MainActivity")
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
