/*
 * Holds process-wide MutableLiveData instances that screens share for the jump-rope counter data,
 * selected device, user, schedule, target and message values, and the finish and refresh signals.
 * Each keeps its last value, so an observer that starts later receives it on becoming active.
 */
package com.valmefen.base.util

import androidx.lifecycle.MutableLiveData
import com.valmefen.beans.BleLineCounterBean
import com.valmefen.beans.response.ScheduleList
import com.valmefen.beans.response.UserInfo
import com.valmefen.beans.response.device.DeviceInfo
import com.valmefen.beans.response.target.TargetInfo

object LiveDataKey {

    /**
     * 跳绳数据
     */
    val jumpLine = MutableLiveData<BleLineCounterBean>()

    /**
     * 选择的设备
     */
    val selectDevice = MutableLiveData<DeviceInfo>()

    /***
     * 用户信息
     */
    val userInfo = MutableLiveData<UserInfo>()

    /**
     * 日程计划
     */
    val scheduleInfo = MutableLiveData<ScheduleList>()

    val finishAll = MutableLiveData<Boolean>()

    /**
     * 当前目标
     */
    val targetInfo = MutableLiveData<TargetInfo>()

    /**
     * 消息
     */
    val message = MutableLiveData<String>()

    /**
     * 刷新数据
     */
    val refresh = MutableLiveData<Boolean>()
}
