/*
 * Runs phone registration on the shared login layout. createView switches that layout into
 * register mode, and setListener wires the fields and buttons. The buttons send request maps to
 * RegisterPresenter, which answers through the RegisterContract.View callbacks. A code-request
 * success starts a Handler countdown that locks the code button, and a register success stores the
 * token and opens the main screen. Every text change reruns checkState, and onDestroy empties the
 * Handler queue.
 */
package com.valmefen.login.register

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.core.AppSession
import app.store.PrefsStore
import app.core.base.util.store.digest.Md5Utils
import com.valmefen.xiang.R
import app.resource.strings.StringIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.mvp.IViewActivity
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.afterTextChanged
import com.valmefen.base.util.getColorCompat
import com.valmefen.base.util.jump
import com.valmefen.beans.response.LoginResponse
import kotlinx.android.synthetic.main.activity_login.*

const val HANDLER_CODE_GET_CODE = 1001

@Route(path = "/login/PhoneRegisterActivity")
class RegisterActivity : IViewActivity<RegisterPresenter>(), RegisterContract.View {

    //是否隐藏
    var isHidden: Boolean = false
    //重新获取验证码倒计时
    var mTime = 60
    /**
     * Runs on the main looper, so handleMessage can update views. Each message lowers mTime by one
     * and, while it stays above 0, shows it and schedules the next message a second later.
     * Starting from mTime = 60, the first message shows 59 s, and the button is restored when
     * mTime reaches 0, about 59 seconds later.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == HANDLER_CODE_GET_CODE) {
                mTime--
                if (mTime > 0) {
                    tv_get_vcode.text = "$mTime s"
                    tv_get_vcode.setTextColor(getColorCompat(R.color.colorPrimary))
                    sendEmptyMessageDelayed(HANDLER_CODE_GET_CODE, 1000)
                } else {
                    tv_get_vcode.isClickable = true
                    tv_get_vcode.text = getString(StringIds.tv_get_vcode)
                    tv_get_vcode.setTextColor(getColorCompat(R.color.color_666666))
                }
            }
        }
    }

    /**
     * 检测手机号合法性
     */
    private fun checkPhone(phone: String): Boolean {
        // Only the length is checked, so any 11-character string passes; a 10-character one shows
        // the toast and returns false.
        if (phone.length != 11) {
            toast(getString(StringIds.please_input_right_phone))
            return false
        }
        return true
    }

    /**
     * 检查登录所需要的字段是否填全
     */
    private fun checkState() {
        val phone = et_input_phone.text.toString()
        val vcode = et_register_vcode.text.toString()
        val psd = et_input_psd.text.toString()
        // The confirm background is highlighted only when phone, code and password are all
        // non-blank after trimming; this changes the look only, not whether the button can be
        // clicked.
        var state = true
        if (phone.trim().isNotEmpty()) {
            if (vcode.trim().isEmpty()) {
                state = false
            }
        } else {
            state = false
        }
        if (psd.trim().isEmpty()) {
            state = false
        }
        if (state) {
            tv_btn_confirm.setBackgroundResource(R.drawable.shape_login_btn_select_bg)
        } else {
            tv_btn_confirm.setBackgroundResource(R.drawable.shape_login_et_bg)
        }
    }

    override fun createView(savedInstanceState: Bundle?) {
        // Turns the shared login layout into register mode by showing the code field and its
        // button, hiding the forget-password views and relabelling the title and buttons.
        v_bg_input_vcode.visibility = View.VISIBLE
        tv_get_vcode.visibility = View.VISIBLE
        et_register_vcode.visibility = View.VISIBLE
        card_input_phone.visibility = View.INVISIBLE
        tv_forget_psd.visibility = View.GONE
        iv_close_forget.visibility = View.GONE
        tv_check_login_register.text = getString(StringIds.login)
        tv_login_title.text = getString(StringIds.login_register_account)
        tv_btn_confirm.text = getString(StringIds.confirm)
    }

    override fun getContentViewRes(): Int = R.layout.activity_login

    override fun loadRemote() {
    }

    override fun notifyLoginFailure() {
        // Re-enables the confirm button that its click handler disabled when the request was sent.
        tv_btn_confirm.isClickable = true
    }

    override fun notifyLoginSuccess(loginResponse: LoginResponse) {
        tv_btn_confirm.isClickable = true
        // The token goes into AppSession for this run and into PrefsStore under "token" for later
        // launches, then the main screen opens and this one closes.
        AppSession.token = loginResponse.token
        toast(StringIds.register_success)
        PrefsStore.getInstance().putValue("token", loginResponse.token)
        jump("/main/MainActivity")
        finish()
    }

    override fun notifyVcodeFailure() {
        tv_get_vcode.isClickable = true
    }

    override fun notifyVcodeSuccuss() {
        tv_get_vcode.isClickable = false
        mTime = 60
        // The code button stays unclickable until the countdown ends; sendEmptyMessage delivers
        // the first tick at once, so the label changes straight away.
        mHandler.sendEmptyMessage(HANDLER_CODE_GET_CODE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending countdown messages so none reaches the views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun setListener() {
        //返回
        tv_check_login_register.setOnClickListener {
            finish()
        }
        //打开协议页面
        ll_login_service_prolicy.setOnClickListener {
            jump("/login/AgreementActivity")
        }
        // Both buttons share this map and clear it before each use, so fields from a code request
        // never go out with a register request, and the reverse.
        val map = mutableMapOf<String, Any>()
        //获取验证码
        tv_get_vcode.setOnClickListener {
            val phone = et_input_phone.text.toString().trim()
            if (!checkPhone(phone)) {
                return@setOnClickListener
            }
            // 以手机号加应用密钥生成校验签名
            val key = Md5Utils.md5(phone + "APP_CHECK_SECRET_PLACEHOLDER")
            map.clear()
            map.put("phone", phone)
            map.put("type", 1)
            map.put("key", key)
            mPresenter?.apply {
                getVcode(map)
            }
        }
        //注册确认按钮
        tv_btn_confirm.setOnClickListener {
            val phone = et_input_phone.text.toString().trim()
            if (!checkPhone(phone)) {
                return@setOnClickListener
            }
            val psd = et_input_psd.text.toString().trim()
            // Checks run in the order phone, password length (at least 6 after trimming), then
            // code; the first failure shows its toast and stops the click.
            if (psd.length < 6) {
                toast(getString(StringIds.login_pass_min_6_words))
                return@setOnClickListener
            }
            val vCode = et_register_vcode.text.toString().trim()
            if (vCode.isEmpty()) {
                toast(getString(StringIds.login_vcode_must_not_null))
                return@setOnClickListener
            }

            map.clear()
            map.put("phone", phone)
            map.put("password", psd)
            map.put("vcode", vCode)
            mPresenter?.apply {
                register(map)
            }
            // Blocks repeat taps until notifyLoginSuccess or notifyLoginFailure makes the button
            // clickable again.
            tv_btn_confirm.isClickable = false
        }
        //电话输入框输入监听
        et_input_phone.afterTextChanged {
            if (et_input_phone.text.toString().trim().isNotEmpty()) {
                iv_clear_phone.visibility = View.VISIBLE
            } else {
                iv_clear_phone.visibility = View.INVISIBLE
            }
            checkState()
        }
        et_register_vcode.afterTextChanged {
            checkState()
        }
        et_input_psd.afterTextChanged {
            if (et_input_psd.text.toString().trim().isNotEmpty()) {
                iv_clear_psd.visibility = View.VISIBLE
            } else {
                iv_clear_psd.visibility = View.INVISIBLE
            }
            checkState()
        }
        //电话输入框清除
        iv_clear_phone.setOnClickListener {
            if (et_input_phone.text.toString().trim().isNotEmpty()) {
                et_input_phone.setText("")
            }
        }
        //输入密码框清除
        iv_clear_psd.setOnClickListener {
            if (et_input_psd.text.toString().trim().isNotEmpty()) {
                et_input_psd.setText("")
            }
        }
        //输入密码框是否可见
        iv_show_hide_psd.setOnClickListener {
            // isHidden starts false, so the first tap masks the password; after that, taps switch
            // between masked and plain text.
            if (isHidden) {
                iv_show_hide_psd.setImageDrawable(ContextCompat.getDrawable(this@RegisterActivity, R.drawable.iv_show_pass))
                et_input_psd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                isHidden = false
            } else {
                iv_show_hide_psd.setImageDrawable(ContextCompat.getDrawable(this@RegisterActivity, R.drawable.ic_hide_pass))
                et_input_psd.transformationMethod = PasswordTransformationMethod.getInstance()
                isHidden = true
            }
            // Puts the cursor back at the end of the text after the transformation method changes.
            et_input_psd.setSelection(et_input_psd.text.toString().length)
        }
    }

    override fun createPresenter(): RegisterPresenter = RegisterPresenter()
}
