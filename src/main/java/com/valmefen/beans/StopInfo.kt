package com.valmefen.beans

/**
 * perCount and perTime are for one segment; nowCount and nowTime are running totals.
 */
data class StopInfo(
    val perCount: Int,//每次跳了多少个
    val perTime: Int,//每次跳了多久
    val nowCount: Int,//当前所有数量
    val nowTime: Int//当前所有时间
    )
