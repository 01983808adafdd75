/*
 * Drives the phone-and-password login screen: it restores the saved avatar and account, checks
 * input locally and hands a phone/password map to LoginPresenter. The presenter answers through
 * loginSuccess or loginFailure. The confirm button is made unclickable when a request starts, and
 * either callback makes it clickable again. On a first launch a blocking terms dialog is shown,
 * and only its agree button records the "isFirst" flag in PrefsStore. After a successful login the
 * token is kept in AppSession and PrefsStore before moving to the main screen.
 */
package com.valmefen.login.login

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.mvp.IViewActivity
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.afterTextChanged
import com.valmefen.base.util.jump
import com.valmefen.beans.response.LoginResponse

import app.core.AppSession
import app.util.ImageLoader
import app.store.PrefsStore
import com.valmefen.xiang.R

import kotlinx.android.synthetic.main.activity_login.*

@Route(path = "/login/LoginActivity")
class LoginActivity : IViewActivity<LoginPresenter>(), LoginContract.View {
    // The layout also holds verification-code and close views, which are hidden here so only the
    // login fields show. The two texts are set so the screen reads as login rather than
    // registration.
    override fun createView(savedInstanceState: Bundle?) {
        //控件初始化
        v_bg_input_vcode.visibility = View.GONE
        tv_get_vcode.visibility = View.GONE
        et_register_vcode.visibility = View.GONE
        iv_close_forget.visibility = View.GONE
        tv_check_login_register.text = getString(R.string.login_register_account)
        tv_btn_confirm.text = getString(R.string.login)

        // Each stored value is read once for the check and again for use. The empty default means
        // a missing key skips the step, so no blank URI is parsed and no blank account is filled
        // in.
        if (PrefsStore.getInstance().getString("headimg","").isNotEmpty()) {
            ImageLoader.loadUri(this, Uri.parse(PrefsStore.getInstance().getString("headimg","")), head_img)
        }
        if (PrefsStore.getInstance().getString("account","").isNotEmpty()) {
            et_input_phone.setText(PrefsStore.getInstance().getString("account",""))
        }

        // "isFirst" defaults to 0 when never written. Only the dialog's agree button stores 1, so
        // cancelling brings the dialog back on the next launch.
        if (PrefsStore.getInstance().getInt("isFirst", 0) == 0) {
            showTipsDialog()
        }
    }

    override fun createPresenter(): LoginPresenter = LoginPresenter()

    // Before returning the layout, this clears every observer this activity has on
    // LiveDataKey.finishAll.
    override fun getContentViewRes(): Int {
        LiveDataKey.finishAll.removeObservers(this@LoginActivity)
        return R.layout.activity_login
    }

    // Nothing is fetched at startup; the only network call starts from the confirm button.
    override fun loadRemote() = Unit
    override fun setListener() {
        tv_check_login_register.setOnClickListener { jump("/login/PhoneRegisterActivity") }
        tv_forget_psd.setOnClickListener { jump("/login/ForgetActivity") }
        ll_login_service_prolicy.setOnClickListener { jump("/login/AgreementActivity") }
        // Checks run in order and stop at the first failure, each with a toast: the phone must be
        // exactly 11 characters, then the trimmed password must be at least 6. For example "12345"
        // fails the second check and no request is sent.
        tv_btn_confirm.setOnClickListener {
            val loginMap = mutableMapOf<String, Any>()
            val mobileStr = et_input_phone.text.toString().trim()
            if (!checkPhone(mobileStr)) return@setOnClickListener
            //密码
            val psdStr = et_input_psd.text.toString().trim()
            if (psdStr.length < 6) {
                toast(getString(R.string.login_pass_min_6_words))
                return@setOnClickListener
            }
            loginMap["phone"] = mobileStr
            loginMap["password"] = psdStr
            mPresenter?.login(loginMap)
            // The button stays unclickable until loginSuccess or loginFailure sets it back, which
            // blocks repeated submissions while a request is pending.
            tv_btn_confirm.isClickable = false
        }
        //监听电话输入内容是否为空
        et_input_phone.afterTextChanged {
            if (et_input_phone.text.toString().trim().isNotEmpty()) iv_clear_phone.visibility =
                    View.VISIBLE else iv_clear_phone.visibility =
                View.INVISIBLE
            checkState()
        }
        et_input_psd.afterTextChanged {
            if (et_input_psd.text.toString().trim().isNotEmpty()) iv_clear_psd.visibility =
                    View.VISIBLE else iv_clear_psd.visibility =
                View.INVISIBLE
            checkState()
        }

        // Both checks use trim, so a field holding only spaces, such as "   ", is left as it is by
        // the clear icon.
        iv_clear_phone.setOnClickListener { if (et_input_phone.text.toString().trim().isNotEmpty()) et_input_phone.setText("")}
        iv_clear_psd.setOnClickListener { if (et_input_psd.text.toString().trim().isNotEmpty()) et_input_psd.setText("")}

        // isHidden says which state the next tap switches to; the icon and transformation method
        // change together. The cursor is then put back at the end of the password after the swap.
        iv_show_hide_psd.setOnClickListener {
            if (isHidden) {
                //设置成显示密码
                iv_show_hide_psd.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.iv_show_pass))
                et_input_psd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                isHidden = false
            } else {
                //设置成隐藏密码
                iv_show_hide_psd.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_hide_pass))
                et_input_psd.transformationMethod = PasswordTransformationMethod.getInstance()
                isHidden = true
            }
            et_input_psd.setSelection(et_input_psd.text.toString().length)
        }
    }

    // Starts false, so the first tap takes the else branch and masks the password. @JvmField
    // exposes it as a plain field with no getter or setter.
    @JvmField
    var isHidden = false
    // Only the length is checked, and any characters pass. For example "1380013800" (10
    // characters) shows the toast and returns false.
    private fun checkPhone(phone: String): Boolean {
        return if (phone.length != 11) {
            toast(getString(R.string.please_input_right_phone))
            false
        } else true
    }


    // Only changes the button's colours, not whether it can be clicked. The real validation
    // happens in the confirm click handler.
    private fun checkState() {
        val isCan = et_input_phone.text.toString().trim().isNotEmpty() && et_input_psd.text.toString().trim().isNotEmpty()
        if (isCan) {
            tv_btn_confirm.setTextColor(resources.getColor(R.color.white))
            tv_btn_confirm.setBackgroundResource(R.drawable.shape_login_btn_select_bg)
        } else {
            tv_btn_confirm.setTextColor(resources.getColor(R.color.color_666666))
            tv_btn_confirm.setBackgroundResource(R.drawable.shape_login_et_bg)
        }
    }

    // shouldFinish is set before super.onCreate, so the value is already in place while the base
    // class creates the activity.
    override fun onCreate(savedInstanceState: Bundle?) {
        shouldFinish = false
        super.onCreate(savedInstanceState)
    }

    // The dialog cannot be dismissed by the user in any other way than its two buttons. Two
    // clickable spans are placed on a fixed text, and each opens H5Activity with "h5_url" and
    // "h5_title" extras.
    private fun showTipsDialog() {//userPrivacy
        val tipsDialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null)
        val tv_tips_content = view.findViewById<TextView>(R.id.dialog_tips_content)
        val tv_tips_agree = view.findViewById<TextView>(R.id.dialog_tips_agree)
        val tv_tips_cancel = view.findViewById<TextView>(R.id.dialog_tips_cancel)
        tipsDialog.setContentView(view)
        val spannableString = SpannableString("在您使用示例APP各项产品或服务前请认真阅读并透彻理解《用户协议》和《隐私政策》的所有条款，特别是以粗体/下划线标识的条款，您应重点阅读，在确认充分理解并同意后再开始使用。")
        // This span covers characters 27 up to 33, with the end excluded. updateDrawState gives it
        // the primary dark colour and removes the default underline.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        this@LoginActivity, com.valmefen.base.h5.H5Activity::class.java
                    ).putExtra("h5_url", "https://www.app-site.example/index.php/yhxy.html").putExtra("h5_title", "用户协议")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.colorPrimaryDark)
                ds.isUnderlineText = false
            }
        }, 27, 33, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // The second span covers characters 34 up to 40 and is styled the same way, but opens a
        // different page and title.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        this@LoginActivity, com.valmefen.base.h5.H5Activity::class.java
                    ).putExtra("h5_url", "https://www.app-site.example/index.php/yszc.html").putExtra("h5_title", "隐私政策")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.colorPrimaryDark)
                ds.isUnderlineText = false
            }
        }, 34, 40, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tv_tips_content.text = spannableString
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        tv_tips_content.movementMethod = LinkMovementMethod.getInstance()

        // Both calls together block back-press and outside-touch dismissal, leaving only agree or
        // cancel.
        tipsDialog.setCanceledOnTouchOutside(false)
        tipsDialog.setCancelable(false)
        // The !! throws if the dialog has no window; otherwise the dialog is centred on screen.
        val window = tipsDialog.window!!
        window.setGravity(Gravity.CENTER)
        tv_tips_agree.setOnClickListener {
            tipsDialog.dismiss()
            PrefsStore.getInstance().putValue("isFirst", 1)
        }
        // Cancel closes the login screen without storing "isFirst", so the next launch shows the
        // dialog again.
        tv_tips_cancel.setOnClickListener {
            finish()
            tipsDialog.dismiss()
        }
        tipsDialog.show()
    }

    /**
     * 登录
     */
    override fun loginSuccess(loginResponse: LoginResponse) {
        // The token goes into AppSession for the running process and into PrefsStore under
        // "token". finish() then removes the login screen, so back-press from the main screen does
        // not return here.
        tv_btn_confirm.isClickable = true
        AppSession.token = loginResponse.token
        toast(R.string.login_success)
        PrefsStore.getInstance().putValue("token", loginResponse.token)
        jump("/main/MainActivity")
        finish()
    }

    // Makes the button clickable again so the user can retry, and shows the message passed in by
    // the presenter.
    override fun loginFailure(message: String) {
        tv_btn_confirm.isClickable = true
        toast(message)
    }
}
