/*
 * Password change screen. Both the confirm button and the save icon call save, which checks the
 * three fields in order and stops at the first failure with a toast. Only when every check passes
 * does it send the old and new passwords to the server, closing the screen on success.
 */
package com.valmefen.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.valmefen.xiang.R
import app.resource.fallback.ViewIds
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.ok.toast
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.base.util.LXLog

/**
 * 修改密码页面
 */
class ChangePasswordActivity : BaseActivity() {
    companion object {
        fun launch(pContext: Context?) {
            pContext?.startActivity(Intent(pContext, ChangePasswordActivity::class.java))
        }
    }

    override fun createView(savedInstanceState: Bundle?) {

    }

    override fun getContentViewRes(): Int = R.layout.activity_change_pass

    override fun loadRemote() {

    }

    override fun setListener() {
        super.setListener()

        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            back()
        }

        findViewById<TextView>(ViewIds.btn_confirm).setOnClickListener {
            save()
        }

        findViewById<ImageView>(ViewIds.iv_save).setOnClickListener {
            save()
        }
    }


    private fun save(){
        val origin =  findViewById<EditText>(ViewIds.et_origin_pass).text.toString()
        // Fields are read as typed, without trimming, so a password made only of spaces passes the
        // empty check.
        if (origin.isEmpty()) {
            toast("原密码不能为空")
            return
        }

        val newPass =  findViewById<EditText>(ViewIds.et_new_pass).text.toString()
        val confirmNewPass =  findViewById<EditText>(ViewIds.et_confirm_new_pass).text.toString()
        if(newPass.isEmpty() || confirmNewPass.isEmpty()){
            toast("新密码不能为空")
            return
        }

        // This check runs before the old-versus-new test, so by that point newPass and
        // confirmNewPass are equal.
        if(newPass != confirmNewPass){
            toast("两次新密码必须相同")
            // passwords themselves are not written to the log
            LXLog.e(ChangePasswordActivity::class.java.simpleName, "new password and confirmation differ")
            return
        }
        // Example: old abc, new abc and confirm abc pass the first three checks and are rejected
        // here.
        if(origin == confirmNewPass){
            toast("新老密码必须不同")
            return
        }

        val userService = NetWork.instance.getService(UserService::class.java)

        // The body keys old_password and new_password are the field names sent to changePassword.
        val body = ArrayMap<String, Any>()
        body["old_password"] = origin
        body["new_password"] = newPass
        userService.changePassword(body).subscribeMap({
            // Only the success callback given here closes the screen.
            toast("修改成功")
            back()
        })
    }
}
