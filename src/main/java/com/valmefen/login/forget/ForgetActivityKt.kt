package com.valmefen.login.forget

const val HANDLER_CODE_GET_VCODE: Int = 10002
