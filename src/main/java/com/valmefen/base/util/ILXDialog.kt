package com.valmefen.base.util

interface ILXDialog {
    fun show()
    fun dismiss()
    fun isShowing(): Boolean
}
