package com.valmefen.beans.request.log

/**
 *
 * 功能描述：运动日志数据请求实体
 *
 */
class GetSportLogListRequest(
    val sn  : String,
    val type : Int = 3,
    val page : Int = 0,
    val limit : Int = 100,
    val date : String?,
    val start_date : String?,
    val end_date : String?
)
