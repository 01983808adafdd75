/*
 * Turns the shared login layout into a password-reset screen. createView hides the login-only
 * controls and shows the verification-code row. The get-code button checks the phone, fills the
 * shared params map and asks the presenter for a code. When the presenter reports success through
 * notifyVcodeSuccuss, a 60-second countdown starts on the main-thread handler. The confirm button
 * checks the phone, password and code, then calls reset. On success the token is saved and the
 * main screen opens. Each button is disabled while its request is pending and re-enabled by the
 * presenter's success or failure callbacks.
 */
package com.valmefen.login.forget

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.mvp.IViewActivity
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.afterTextChanged
import com.valmefen.base.util.getColorCompat
import com.valmefen.base.util.jump
import com.valmefen.beans.response.LoginResponse

import app.core.AppSession
import app.store.PrefsStore
import app.core.base.util.store.digest.Md5Utils
import com.valmefen.xiang.R

import kotlinx.android.synthetic.main.activity_login.*

const val HANDLER_CODE_GET_VCODE: Int = 10002

@Route(path = "/login/ForgetActivity")
class ForgetActivity: IViewActivity<ForgetPresenter>(), ForgetContract.View{
    /**
     * Seconds left in the code countdown; notifyVcodeSuccuss sets it to 60 and each handler tick
     * lowers it by one.
     */
    var mTime: Int = 60
    /**
     * The handler is bound to the main looper, so handleMessage can update views directly.
     */
    val mHandler: Handler = object :Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(msg.what == HANDLER_CODE_GET_VCODE){
                // The value drops before the check. Starting from 60, the first tick shows "59 s".
                // The tick that reaches 0 restores the button's text, colour and clickability
                // instead of scheduling another tick.
                mTime--
                if(mTime > 0){
                    tv_get_vcode.text = "$mTime s"
                    tv_get_vcode.setTextColor(getColorCompat(this@ForgetActivity, R.color.colorPrimary))
                    // Each tick schedules the next one a second later, so the chain ends by itself
                    // once mTime reaches 0.
                    sendEmptyMessageDelayed(HANDLER_CODE_GET_VCODE, 1000)
                }else{
                    tv_get_vcode.isClickable = true
                    tv_get_vcode.text = getString(R.string.tv_get_vcode)
                    tv_get_vcode.setTextColor(getColorCompat(this@ForgetActivity, R.color.color_666666))
                }
            }
        }
    }
    /**
     * 密码是否隐藏
     */
    var isHidden = false
    override fun createPresenter(): ForgetPresenter {
        return ForgetPresenter()
    }

    override fun getContentViewRes(): Int {
        return R.layout.activity_login
    }

    override fun loadRemote() {

    }

    /**
     * The layout is shared with the login screen, so login-only controls are hidden and the
     * verification-code input and its button are made visible.
     */
    override fun createView(savedInstanceState: Bundle?) {
        tv_forget_psd.visibility = View.GONE
        iv_login_by_other.visibility = View.GONE
        iv_login_wechat.visibility = View.GONE
        ll_login_service_prolicy.visibility = View.GONE
        tv_check_login_register.visibility = View.INVISIBLE
        card_input_phone.visibility = View.INVISIBLE
        iv_close_forget.visibility = View.VISIBLE

        v_bg_input_vcode.visibility = View.VISIBLE
        tv_get_vcode.visibility = View.VISIBLE
        et_register_vcode.visibility = View.VISIBLE

        tv_check_login_register.text = getString(R.string.login_register_account)
        tv_login_title.text = getString(R.string.login_forget_pass)
    }

    override fun setListener() {
        iv_close_forget.setOnClickListener {
            finish()
        }
        // Both click handlers share this one map and clear it before filling it, so keys from a
        // code request never carry into a reset request.
        val params: MutableMap<String, Any> = mutableMapOf()
        tv_get_vcode.setOnClickListener {
            // The button is disabled at once to block repeat taps. It is re-enabled right below if
            // the phone check fails, or later by notifyVcodeFailure or when the countdown ends.
            tv_get_vcode.isClickable = false
            val phone = et_input_phone.text.toString().trim()
            if(!checkPhone(phone)) {
                tv_get_vcode.isClickable = true
                return@setOnClickListener
            }
            // request key: MD5 of the phone number plus a fixed salt
            val key = Md5Utils.md5(phone + "VCODE_KEY_SALT_PLACEHOLDER")
            params.clear()
            params["phone"] = phone
            params["type"] = 2
            params["key"] = key
            mPresenter?.getVcode(params)
        }
        tv_btn_confirm.setOnClickListener {
            val phone = et_input_phone.text.toString().trim()
            if(!checkPhone(phone)) return@setOnClickListener
            val psd = et_input_psd.text.toString().trim()
            // The length is measured after trimming, so "abc12 " with a trailing space counts as 5
            // characters and is rejected.
            if(psd.length < 6){
                toast(getString(R.string.login_pass_min_6_words))
                return@setOnClickListener
            }
            val vcode = et_register_vcode.text.toString().trim()
            if(vcode.isEmpty()){
                toast(getString(R.string.login_vcode_must_not_null))
                return@setOnClickListener
            }
            params.clear()
            params["phone"] = phone
            params["password"] = psd
            params["vcode"] = vcode
            mPresenter?.reset(params)
            // The button is disabled only after the request is issued; resetSuccess and
            // resetFailure re-enable it.
            tv_btn_confirm.isClickable = false
        }

        et_input_phone.afterTextChanged {
            if(et_input_phone.text.toString().trim().isNotEmpty()){
                iv_clear_phone.visibility = View.VISIBLE
            }else{
                iv_clear_phone.visibility = View.INVISIBLE
            }
            // checkState only changes the confirm button's background; the confirm handler still
            // runs its own checks on every tap.
            checkState()
        }
        et_register_vcode.afterTextChanged {
            checkState()
        }
        et_input_psd.afterTextChanged {
            if(et_input_psd.text.toString().trim().isNotEmpty()){
                iv_clear_psd.visibility = View.VISIBLE
            }else{
                iv_clear_psd.visibility = View.INVISIBLE
            }
            checkState()
        }

        iv_clear_phone.setOnClickListener {
            if(et_input_phone.text.toString().trim().isNotEmpty()){
                et_input_phone.setText("")
            }
        }
        iv_clear_psd.setOnClickListener {
            if(et_input_psd.text.toString().trim().isNotEmpty()){
                et_input_psd.setText("")
            }
        }


        // Each tap flips between showing and masking the password. Because isHidden starts false,
        // the first tap masks it.
        iv_show_hide_psd.setOnClickListener {
            if (isHidden) {
                iv_show_hide_psd.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.iv_show_pass))
                et_input_psd.transformationMethod = HideReturnsTransformationMethod.getInstance() //显示密码
                isHidden = false
            } else {
                iv_show_hide_psd.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_hide_pass))
                et_input_psd.transformationMethod = PasswordTransformationMethod.getInstance() //隐藏密码
                isHidden = true
            }
            // Puts the cursor back at the end of the text after the transformation change.
            et_input_psd.setSelection(et_input_psd.text.toString().length)
        }
    }

    /**
     * The presenter calls this after a code request succeeds. It restarts the countdown from 60
     * with an immediate first tick.
     */
    override fun notifyVcodeSuccuss() {
        tv_get_vcode.isClickable = false
        mTime = 60
        mHandler.sendEmptyMessage(HANDLER_CODE_GET_VCODE)
    }

    override fun notifyVcodeFailure() {
        tv_get_vcode.isClickable = true
    }

    /**
     * The token is kept in AppSession for the running app and also stored in PrefsStore under
     * "token" before the app moves to the main route.
     */
    override fun resetSuccess(loginResponse: LoginResponse) {
        tv_btn_confirm.isClickable = true
        AppSession.token = loginResponse.token
        toast(R.string.reset_success)
        PrefsStore.getInstance().putValue("token", loginResponse.token)
        jump("/main/MainActivity")
        finish()
    }

    override fun resetFailure() {
        tv_btn_confirm.isClickable = true
    }

    /**
     * Drops any pending countdown ticks so they cannot touch the views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The background is highlighted only when phone, code and password are all non-blank after
     * trimming; clickability is left unchanged.
     */
    private fun checkState(){
        val mCanClick: Boolean = et_input_phone.text.toString().trim().isNotEmpty() && et_register_vcode.text.toString().trim().isNotEmpty() && et_input_psd.text.toString().trim().isNotEmpty()
        if(mCanClick){
            tv_btn_confirm.setBackgroundResource(R.drawable.shape_login_btn_select_bg)
        }else{
            tv_btn_confirm.setBackgroundResource(R.drawable.shape_login_et_bg)
        }
    }

    /**
     * Only the length is checked, so any 11-character string passes, for example "12345678901". A
     * 10-digit entry shows a toast and returns false.
     */
    private fun checkPhone(phone: String): Boolean{
        if(phone.length != 11) {
            toast(getString(R.string.please_input_right_phone))
            return false
        }
        return true
    }
}
