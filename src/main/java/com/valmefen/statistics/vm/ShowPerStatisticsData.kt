package com.valmefen.statistics.vm

/**
* @描述 仅用于列表显示的实体类
**/
data class ShowPerStatisticsData(val type: Int = 1, val totalCount: Int, val totalTime: Int, val totalKcal: Float, val createTime: Long = 0, val id: Int, val uid: Int)
