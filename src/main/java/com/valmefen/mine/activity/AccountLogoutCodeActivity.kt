/*
 * Second step of account deletion. It masks and shows the stored phone number, sends a
 * verification code when the screen opens and on each resend tap, and checks the entered code
 * before deleting the account. A 60-second CountDownTimer built in createView locks the resend
 * button between sends; loadRemote and the resend tap start it, while the back tap and onDestroy
 * cancel it and drop it. The code typed into MobileVerifyView is copied into code for checkCode to
 * submit, and only a successful check reaches delectUser.
 */
package com.valmefen.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.core.AppSession
import app.store.PrefsStore
import app.core.base.util.store.digest.Md5Utils
import com.valmefen.xiang.R
import app.resource.fallback.ViewIds
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.ok.toast
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.jump
import com.valmefen.mine.widget.MobileVerifyView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 注销账号验证码页面
 */
class AccountLogoutCodeActivity : BaseActivity() {
    companion object {
        //跳转页面
        fun launch(context: Context) {
            val intent = Intent(context, AccountLogoutCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createView(savedInstanceState: Bundle?) {
        // The phone number comes from the account saved in preferences. If nothing is saved, the
        // empty default gives an empty masked number and an empty phone field in every request.
        phone = PrefsStore.getInstance().getString("account","")
        timer = object : CountDownTimer(60000, 1000) {

            // This runs about once a second; for example, with 42 seconds left the button reads
            // 重新获取(42s) and stays disabled.
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(ViewIds.tv_send).isEnabled = false
                findViewById<TextView>(ViewIds.tv_send).text = "重新获取(${millisUntilFinished / 1000}s)"
            }

            override fun onFinish() {
                findViewById<TextView>(ViewIds.tv_send).isEnabled = true
                findViewById<TextView>(ViewIds.tv_send).text = "重新获取"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(timer != null){
            timer?.cancel()
            timer = null
        }
    }

    private var timer: CountDownTimer? = null

    var  code  =""
    var phone  =""

    /**
     * Indices 3 to 6 are replaced with asterisks, so 13812345678 becomes 138****5678. A number of
     * six characters or fewer, or an empty one, yields an empty string.
     */
    private fun phoneHide(phone: String):String {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(phone)&&phone.length>6) {
            var i = 0
            val len = phone.length
            while (i < len) {
                val s = phone[i]
                if (3 <= i && 6 >= i) {
                    sb.append("*")
                } else {
                    sb.append(s)
                }
                i++
            }
        }
        return sb.toString()
    }

    override fun getContentViewRes(): Int = R.layout.activity_accountlogoutcode

    override fun loadRemote() {
        sendCode()
        // The timer exists only after createView has built it; if it is still null, the ?. call
        // skips start.
        timer?.start()

    }

    override fun setListener() {
        findViewById<TextView>(ViewIds.tv_phone).text = "+86 ${phoneHide(phone)}"
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            if(timer != null){
                timer?.cancel()
                timer = null
            }
            back()
        }
        findViewById<MobileVerifyView>(ViewIds.verifyview).setTextWatcher(object :
            MobileVerifyView.TextChangeListener {
            override fun onTextChanged(s: String) {
                code = s
            }
        })

        findViewById<TextView>(ViewIds.tv_send).setOnClickListener {
            sendCode()
            timer?.start()
        }

        findViewById<TextView>(ViewIds.btn_ok).setOnClickListener {

            checkCode()

        }

    }

    // 发送验证码
    private fun sendCode() {
        val map = mutableMapOf<String, Any>()
        // The key sent with the request is the MD5 digest of the phone number followed by a fixed
        // suffix.
        val key = Md5Utils.md5(phone + "8d83e248348db11e676907d879d4e1e1")
        map["phone"] = phone
        map["type"] = 3
        map["key"] = key
        NetWork.instance.getService(UserService::class.java).getVCode(map).subscribeMap({
                toast("验证码已发送")
            })
    }

    //校验验证码
    private fun checkCode(){
        val map = mutableMapOf<String, Any>()
        map["phone"] = phone
        // code holds whatever the verify view last reported, which may be partial or empty.
        map["vcode"] = code
        NetWork.instance.getService(UserService::class.java).checkVCode(map).subscribeMap({
            //成功后可删除账号
            delectUser()
        })
    }

    private fun delectUser(){
        NetWork.instance.getService(UserService::class.java).delectUser().subscribeMap({
            // The token is cleared at once, but the preference removals run on a coroutine, so
            // they may still be in progress when the login screen opens.
            AppSession.token = null
            GlobalScope.launch {
                PrefsStore.getInstance().removeKey("token")
                PrefsStore.getInstance().removeKey("account")
                PrefsStore.getInstance().removeKey("headimg")
                LiveDataKey.finishAll.postValue(false)
            }
            //退出登录
            jump("/login/LoginActivity", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }
}
