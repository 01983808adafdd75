package com.valmefen.beans.request

/**
 * The meaning of type depends on the command; num and unit default to 0 and 3.
 */
data class LXBlueCmdRequest(
    val sn: String,
    val sign: String,
    val type: Int = 0,//0 获取 开始 ota  1 设置 暂停  2 结束
    val num: Int = 0,
    val unit: Int = 3,
    )
