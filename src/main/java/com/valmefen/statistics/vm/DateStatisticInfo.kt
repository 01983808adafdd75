package com.valmefen.statistics.vm

/**
* @描述 每天的统计数据
**/
data class DateStatisticInfo(
    /*
    * 日期
    * */
    val dateString: String,
    /*
    * 有效个数
    * */
    var totalCount: Int,
    /*
    * 有效总时长
    * */
    var totalTime: Int,
    /*
    * 总消耗千卡
    * */
    var totalKcal: Float,
    val dataList: MutableList<ShowPerStatisticsData> = ArrayList()
)
