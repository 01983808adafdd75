/*
 * Shows a centred, full-width dialog for editing the user's name, with all layout, window sizing
 * and listeners set up in the constructor, so show only has to display it. On confirm, the field's
 * text is sent to updateUserInfo as a single "name" entry. Reloading the user and dismissing the
 * dialog both wait for that call's callback.
 */
package com.valmefen.mine.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.valmefen.base.network.loadUser
import com.valmefen.base.network.updateUserInfo
import com.valmefen.base.util.ILXDialog
import com.valmefen.beans.response.UserInfo
import com.valmefen.mine.R

class ChangeNickNameDialog(private val activity: Activity, private val userInfo: UserInfo) :
    ILXDialog {
    /**
     * The dialog is first touched in init, so despite lazy it is built during construction.
     */
    private val dialog by lazy { Dialog(activity) }

    init {
        dialog.setContentView(R.layout.dialog_edit_user_name)
        // 获取Dialog所在的窗体
        val w: Window? = dialog.window
        // Dialog的总长宽
        val wl: WindowManager.LayoutParams? = w?.attributes
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the edited params back is what makes the window apply the new width and
        // height.
        w?.attributes = wl
        w?.setGravity(Gravity.CENTER)
        // The transparent window background leaves only the layout's own drawing visible around
        // the centred content.
        w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showInfo()
    }

    private fun showInfo() {
        // A null name prefills an empty field; the confirm button gets its listener either way.
        (userInfo.name ?: "").let {
            dialog.findViewById<EditText>(R.id.et_user_name).setText(it)
            dialog.findViewById<TextView>(R.id.confirm).setOnClickListener {_ ->
                val request = mutableMapOf<String,String>()
                // The field is read again at click time, so the sent name is whatever the user has
                // typed by then, not the prefilled value.
                val newUserName = dialog.findViewById<EditText>(R.id.et_user_name)
                request.put("name",newUserName.text.toString())
                updateUserInfo(request){
                    // loadUser runs before dismiss, and both run only from the update callback,
                    // never straight from the click.
                    loadUser()
                    dialog.dismiss()
                }
            }
        }
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun isShowing(): Boolean = dialog.isShowing

    override fun show() {
        dialog.show()
    }
}
