/*
 * Asks for height and weight as whole numbers, saves both through updateUserInfo, then opens the
 * nickname screen. This activity is not finished on success. The back icon opens the main screen
 * and finishes it.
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
import com.valmefen.base.util.jump

@Route(path = "/bind/SetHeightActivity")
class SetHeightActivity : BaseActivity() {
    override fun getContentViewRes(): Int {
        return R.layout.activity_set_height
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            jump("/main/MainActivity")
            finish()
        }
        findViewById<TextView>(R.id.next_step).setOnClickListener {
            val height = findViewById<EditText>(R.id.et_height).text.toString()
            val weight = findViewById<EditText>(R.id.et_weight).text.toString()

            // Empty or non-numeric input counts as invalid
            val weightValue = weight.toIntOrNull()
            // Accepted weights run from 10 to 200 inclusive. Weight is checked before height, so
            // when both are wrong only the weight message appears.
            if (weightValue == null || weightValue > 200 || weightValue < 10) {
                toast("请输入正确的体重")
                return@setOnClickListener
            }
            val heightValue = height.toIntOrNull()
            // Heights from 20 to 250 inclusive pass; for example 175 is accepted, while 15 or 260
            // show the height message.
            if (heightValue == null || heightValue > 250 || heightValue < 20) {
                toast("请输入正确的身高")
                return@setOnClickListener
            } else {
                val info = ArrayMap<String, Any>()
                val data = ArrayMap<String, String>()
                // The typed text is sent, not the parsed number, nested under the info key.
                data["height"] = height
                data["weight"] = weight
                info["info"] = data
                updateUserInfo(info) {
                    jump("/bind/SetNickNameActivity")
                }
            }

        }
    }

    override fun createView(savedInstanceState: Bundle?) {
    }

    override fun loadRemote() {
    }
}
