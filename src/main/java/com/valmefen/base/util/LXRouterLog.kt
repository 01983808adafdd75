/*
 * Implements ARouter's ILogger by forwarding each message, prefixed with the router's tag, to
 * LXLog under the fixed tag --AppRouterLog--. info and warning are logged at debug level, monitor
 * mode is always reported as on, and the showLog and showStackTrace switches have no effect.
 */
package com.valmefen.base.util

import com.alibaba.android.arouter.facade.template.ILogger

/**
 * 自定义log 日志
 */
class LXRouterLog:ILogger {
    override fun debug(tag: String?, message: String?) {
        LXLog.d(defaultTag,"$tag  $message")
    }

    override fun getDefaultTag() = "--AppRouterLog--"

    override fun error(tag: String?, message: String?) {
        LXLog.e(defaultTag,"$tag  $message")
    }

    override fun error(tag: String?, message: String?, e: Throwable?) {
        LXLog.e(defaultTag,"$tag  $message  $e")
    }

    override fun info(tag: String?, message: String?) {
        LXLog.d(defaultTag,"$tag  $message")
    }

    override fun isMonitorMode(): Boolean {
        return true
    }

    override fun monitor(message: String?) {
        LXLog.d(defaultTag,"monitor $message")
    }

    override fun showLog(isShowLog: Boolean) {
    }

    override fun showStackTrace(isShowStackTrace: Boolean) {
    }

    override fun warning(tag: String?, message: String?) {
        LXLog.d(defaultTag,"$tag  $message")
    }

}
