/*
 * Moves the signed-in account to a new phone number. The screen shows the stored account, sends a
 * verification code to the number typed in, then submits that number with the code. On success the
 * stored account is replaced, loadUser is called and the screen closes. Both buttons check the
 * typed number through newPhone before making any request.
 */
package com.valmefen.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.core.base.util.store.digest.Md5Utils
import app.resource.fallback.ViewIds
import app.store.PrefsStore
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.network.loadUser
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.ok.toast
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.xiang.R

/**
 * 修改手机号: shows the current (old) number; a code sent to the new number (v1/vcode type 1) moves the account to it
 * (PUT v1/user, action phone).
 */
class ChangePhoneActivity : BaseActivity() {
    companion object {
        /**
         * Needs no extras, because the screen reads the current number from PrefsStore itself.
         */
        fun launchOld(context: Context) {
            context.startActivity(Intent(context, ChangePhoneActivity::class.java))
        }
    }

    override fun getContentViewRes(): Int = R.layout.activity_change_phone

    override fun createView(savedInstanceState: Bundle?) {
        // Shows the stored "account" value, or an empty string when none is stored.
        findViewById<TextView>(ViewIds.tv_pass_phone_number).text = PrefsStore.getInstance().getString("account", "")
    }

    /**
     * Nothing to fetch, since everything shown comes from local storage.
     */
    override fun loadRemote() {
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener { back() }
        findViewById<TextView>(ViewIds.tv_get_v_code).setOnClickListener {
            val phone = newPhone() ?: return@setOnClickListener
            val map = mutableMapOf<String, Any>()
            map["phone"] = phone
            map["type"] = 1
            // The key is the MD5 of the phone followed by a fixed suffix string.
            map["key"] = Md5Utils.md5(phone + "APP_CHECK_SECRET_PLACEHOLDER")
            NetWork.instance.getService(UserService::class.java).getVCode(map).subscribeMap({
                toast("验证码已发送")
            })
        }
        findViewById<TextView>(R.id.next_step).setOnClickListener {
            val phone = newPhone() ?: return@setOnClickListener
            val code = findViewById<EditText>(ViewIds.et_v_code).text.toString().trim()
            // An empty code is refused before any request is made.
            if (code.isEmpty()) {
                toast(R.string.login_vcode_must_not_null)
                return@setOnClickListener
            }
            NetWork.instance.getService(UserService::class.java).changePhone(mapOf("phone" to phone, "vcode" to code)).subscribeMap({
                // The stored account changes only after the server accepts, so a failed change
                // keeps the old number.
                PrefsStore.getInstance().putValue("account", phone)
                loadUser()
                toast("修改成功")
                back()
            })
        }
    }

    private fun newPhone(): String? {
        val phone = findViewById<EditText>(ViewIds.et_phone_number).text.toString().trim()
        // Only the length is checked, so any trimmed text of exactly 11 characters passes.
        if (phone.length != 11) {
            toast(R.string.please_input_right_phone)
            return null
        }
        return phone
    }
}
