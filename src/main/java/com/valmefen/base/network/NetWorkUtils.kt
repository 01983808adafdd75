/*
 * Wraps the app's network calls as top-level functions, each getting a Retrofit service from the
 * shared NetWork instance and handling the reply through subscribeMap. Replies go one of three
 * ways: posted into shared LiveData in LiveDataKey, handed to a caller callback, or turned from
 * hex into bytes for Bluetooth. Most callbacks run only on success. Some functions pass a failure
 * handler too, so their callback also runs when the call fails. The selected-device path reads
 * LiveDataKey state before it builds a request.
 */
package com.valmefen.base.network

import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.BtDeviceService
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.network.service.SportRankService
import com.valmefen.base.network.service.SportService
import com.valmefen.base.network.service.UserService
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.blue.BlueHandleCmdUtil
import com.valmefen.beans.request.log.SportLogRequest
import com.valmefen.beans.response.ArticleList
import com.valmefen.beans.response.OSSPrams
import com.valmefen.beans.response.deviceSport.Count
import com.valmefen.beans.response.practise.result.PractiseResultResponse
import com.valmefen.beans.response.sportRank.RankInfo
import app.codec.HexCodec

/**
 *
 * 网络请求工具
 *
 */
/**
 *加载用户信息
 */
fun loadUser() = NetWork.instance.getService(UserService::class.java).getUserInfo().subscribeMap({
    // A null reply leaves the posted user info as it was rather than clearing it.
    it?.let { LiveDataKey.userInfo.postValue(it) }
})

fun getTargetDays(map: Map<String, Any?>) =
    NetWork.instance.getService(SportService::class.java).getSportTarget(map).subscribeMap({
        // Only a non-null target is posted on success; clearing happens only in the failure
        // handler below.
        it?.let { LiveDataKey.targetInfo.postValue(it) }

    }, false, {
        // Failures (no target) clear the shared target and surface through the shared message
        // LiveData rather than to the caller.
        LiveDataKey.targetInfo.postValue(null)
        LiveDataKey.message.postValue(it.message)
    })


/**
 * 删除运动目标
 */
fun deleteTarget(map: Map<String, Any?>, end: (() -> Unit)? = null) =
    NetWork.instance.getService(SportService::class.java).deleteSportTarget(map).subscribeMap({
        // The end callback runs on success and on failure alike.
        end?.invoke()
    }, false, { end?.invoke() })

/**
 *发送运动日志
 */
fun postSportLog(sportLog: SportLogRequest, end: () -> Unit) =
    NetWork.instance.getService(SportService::class.java).postSportLog(sportLog).subscribeMap({
        // Opens the result page with the sent log and the new id, or -1 when the reply is null.
        ARouter.getInstance().build("/home/PractiseResultActivity")
            .withObject("intent_second_key", sportLog).withBoolean("intent_third_key", true)
            .withInt("intent_common_key", it?.id ?: -1).navigation()
        // The callback runs after navigation has been requested.
        end.invoke()
    }, false, {
        end.invoke()
    })

/**
 * 获取转换后的KCAL
 */
fun getKcal(time: Int, num: Int, result: (String) -> Unit) =
    NetWork.instance.getService(SportService::class.java).getSportKcal(ArrayMap<String, Any>().run {
        // The request map holds the fixed type plus the caller's time and num.
        put("type", 3)
        put("time", time)
        put("num", num)
        this
    }).subscribeMap({
        // Rounds to two decimals, e.g. kcal 3.14159 gives "3.14"; the separator follows the
        // default locale. A null reply never calls the callback.
        it?.let { result.invoke(String.format("%.2f", it.kcal)) }
    })


/**
 * 发送指令
 */
fun getBlueCmd(cmd: Map<String, Any?>) =
    NetWork.instance.getService(BtDeviceService::class.java).sendCmd(cmd).subscribeMap({
        it?.run {
            // A null or empty cmd sends nothing; otherwise the hex string is decoded and written
            // over Bluetooth.
            if (!this.cmd.isNullOrEmpty()) {
                val bytes = HexCodec.hexToBytes(this.cmd)
                BlueHandleCmdUtil.sendCmd(bytes)
            }
        }
    })

/**
 * 获取用于训练结果页面显示的数据
 */
fun getSportLog(logId: Int, result: (PractiseResultResponse?) -> Unit) =
    NetWork.instance.getService(SportService::class.java).getSportLog(
        logId
    ).subscribeMap({
        // A null reply is passed on to the caller unchanged.
        result.invoke(it)
    })

/**
 * 更新用户信息
 */
fun updateUserInfo(map: Map<String, Any?>, fail: (() -> Unit)? = null, end: (() -> Unit)? = null) =
    NetWork.instance.getService(UserService::class.java).updateInfo(
        map
    ).subscribeMap({
        // On success only end runs, and on failure only fail runs, never both.
        end?.invoke()
    }, false, { fail?.invoke() })

/**
 * 获取OSS上传参数
 */
fun getOSSPrams(path: String, result: (OSSPrams?) -> Unit) =
    NetWork.instance.getService(UserService::class.java).updateOss(path).subscribeMap({
        result.invoke(it)
    })

/**
 * 获取总数
 */
fun getSportTotal(cmd: Map<String, Any?>, result: (total: Count?) -> Unit) =
    NetWork.instance.getService(DeviceService::class.java).getSportLog(cmd).subscribeMap({
        // Yields null when the reply itself is null.
        result.invoke(it?.count)
    })

/**
 * 退出登录
 */
fun logout(end: (() -> Unit)? = null) =
    NetWork.instance.getService(UserService::class.java).logout().subscribeMap({
        // end is called only from the success handler.
        end?.invoke()
    })

/**
 * 获取文章
 */
fun getArticle(map: Map<String, Any?>, result: ((ArticleList) -> Unit)) =
    NetWork.instance.getService(UserService::class.java).getArticle(map).subscribeMap({
        // The callback is skipped when the reply is null.
        it?.let { result.invoke(it) }
    })

/**
 * 获取排行榜
 */
fun getRanKList(cmd: Map<String, Any?>, result: (RankInfo?) -> Unit) =
    NetWork.instance.getService(SportRankService::class.java).getSportRankList(cmd).subscribeMap({
        result.invoke(it)
    })

fun getSportRankLike(cmd: Map<String, Any?>, end: (() -> Unit)?) =
    NetWork.instance.getService(SportRankService::class.java).getSportRankLike(cmd).subscribeMap({
        // end runs whether the like request succeeds or fails.
        end?.invoke()
    }, false, {
        end?.invoke()
    })

fun getRandomCmd(random: (ByteArray) -> Unit) {
    // Without a selected device or its sn, no request is made and the callback never runs.
    LiveDataKey.selectDevice?.value?.sn?.let {
        NetWork.instance.getService(BtDeviceService::class.java)
            .sendCmd(ArrayMap<String, Any?>().run {
                put("sn", it)
                put("sign", "b")
                put("unit", 3)
                this
            }).subscribeMap({
                it?.run {
                    // Unlike getBlueCmd, the decoded bytes go to the caller instead of being sent
                    // to the device.
                    if (!cmd.isNullOrEmpty()) {
                        val bytes = HexCodec.hexToBytes(cmd)
                        random.invoke(bytes)
                    }
                }
            })
    }
}
