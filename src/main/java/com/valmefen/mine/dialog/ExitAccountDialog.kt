/*
 * Asks the user to confirm signing out in a centred, full-width dialog that is built in the
 * constructor. Cancel only dismisses. Confirm calls logout, and its callback clears the in-memory
 * token. It then launches a coroutine that removes the stored token and posts false to finishAll.
 * It also opens the login screen as the root of a fresh task. Because the coroutine is not
 * awaited, that jump may happen before the stored token is removed.
 */
package com.valmefen.mine.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.core.AppSession
import app.store.PrefsStore
import com.valmefen.base.network.logout
import com.valmefen.base.util.ILXDialog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.jump
import com.valmefen.mine.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ExitAccountDialog(private val activity: Activity) : ILXDialog {
    private val dialog by lazy { Dialog(activity) }

    init {
        dialog.setContentView(R.layout.dialog_exit_account)
        // 获取Dialog所在的窗体
        val w: Window? = dialog.window
        // Dialog的总长宽
        val wl: WindowManager.LayoutParams? = w?.attributes
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        w?.attributes = wl
        w?.setGravity(Gravity.CENTER)
        w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showInfo()
    }

    @SuppressLint("WrongConstant")
    private fun showInfo() {
        dialog.findViewById<TextView>(R.id.dialog_cancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.confirm).setOnClickListener {
            logout {
                // This runs synchronously, so code reading AppSession right after sees no token
                // even while the stored copy may still exist.
                AppSession.token = null
                GlobalScope.launch {
                    PrefsStore.getInstance().removeKey("token")
                    LiveDataKey.finishAll.postValue(false)
                }
                // NEW_TASK combined with CLEAR_TASK removes every activity of the old task, so
                // Back cannot return to signed-in screens.
                jump("/login/LoginActivity", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun isShowing(): Boolean {
        return dialog.isShowing
    }

    override fun show() {
        dialog.show()
    }

}
