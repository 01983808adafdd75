/*
 * Holds one jump-rope session's counters: target total, elapsed seconds and count, pauses,
 * calories, and a synchronized list of per-pause snapshots. The default type of -1 matches none of
 * the companion constants.
 */
package com.valmefen.beans

import java.util.Collections

/**
 * 跳绳 计数数据
 */
data class BleLineCounterBean(
    var totalCount: Int = 0,//50个（套数，每套5个） 5分钟（套数，每套1分钟）
    var totalTime: Int = 0,//总秒数
    var type: Int = -1,//计数类型 1 次数模式 2 时间模式 3自由模式 4挑战模式
    var stopCount: Int = 0,//暂停了多少次
    var nowTime: Int = 0,//当前统计了多少秒
    var nowCount: Int = 0,//当前一共多少次
    var kcal: Float = 0f,//卡路里
    val countList: MutableList<StopInfo> = Collections.synchronizedList(
        mutableListOf()
    )//每次暂停的粗略数据
) : Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * 复制新对象
     * @return BleLineCounterBean
     */
    fun newObject(): BleLineCounterBean {
        // Shallow copy: the result shares the same countList instance with this object.
        return copy(nowCount = nowCount, nowTime = nowTime, stopCount = stopCount)
    }

    companion object {
        const val TYPE_COUNT: Int = 0x01

        const val TYPE_TIME: Int = 0x02

        const val TYPE_FREE = 0x03

        const val TYPE_CHALLENGE = 0x04
    }
}
