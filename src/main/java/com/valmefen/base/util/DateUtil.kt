/*
 * Formats and parses dates and durations through static helpers backed by shared SimpleDateFormat
 * instances in the default locale and time zone. Relative formatting compares a timestamp with the
 * current Calendar, first by year and then by week and day-of-year. It then picks a clock time, a
 * yesterday label, a weekday name, month/day or the full date. Clock strings become
 * period-prefixed 12-hour text or today's millis, and millisecond or second counts become padded
 * duration strings.
 */
package com.valmefen.base.util

import android.annotation.SuppressLint
import android.util.Log
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat")
class DateUtil {

    companion object {
        @JvmField val TAG: String = DateUtil::class.java.simpleName

        /**
         * Shared formatters; the helpers below that use a fixed pattern reuse these instances.
         */
        @JvmField val dFormat_time = SimpleDateFormat("yyyyMMddHHmmss")
        @JvmField val DFormat_YY_MM_DD = SimpleDateFormat("yyyy-MM-dd")
        @JvmField val dFormat_y_M_D = SimpleDateFormat("yyyy/MM/dd")
        @JvmField val dFormat_YEAR = SimpleDateFormat("yyyy")
        @JvmField val dFormat_MOUTH = SimpleDateFormat("MM")
        @JvmField val dFormat_M_D = SimpleDateFormat("MM/dd")
        @JvmField val dFormat_M_D_yue_ri = SimpleDateFormat("MM月dd日")
        @JvmField val dFormat_H_m = SimpleDateFormat("HH:mm")

        @JvmStatic
        fun currentYyMmDdTime() :String {
            return DFormat_YY_MM_DD.format(Date())
        }

        @JvmStatic
        fun getYyMmDdTime(time: Long) :String {
            return DFormat_YY_MM_DD.format(Date(time))
        }


        /**
         * 当前日期的毫秒值增加day天的毫秒值
         */
        @JvmStatic
        fun behindTheTime(day: Long): Long {
            var time: Long = 0
            // Formatting today as yyyy/MM/dd and parsing it back drops the time of day, giving
            // local midnight.
            try {
                val dateString = dFormat_y_M_D.format(Date());
                val d = dFormat_y_M_D.parse(dateString)
                time = d.getTime()
            } catch (e: ParseException) {
                e.printStackTrace()
                return 0
            }

            // Adds whole days at 86,400,000 ms each; for example, day = 2 yields midnight plus
            // 172,800,000.
            return time + day * 1000 * 3600 * 24
        }

        @JvmStatic
        fun dateFormat(time: Long): String {
            var result = ""
            // Non-positive times give an empty string. Within the current year only MM/dd is
            // shown, otherwise yyyy/MM/dd.
            if (time > 0) {
                val current = Calendar.getInstance()
                current.timeInMillis = System.currentTimeMillis()
                val modifyTime = Calendar.getInstance()
                modifyTime.timeInMillis = time
                // 同一年
                if (current[Calendar.YEAR] == modifyTime[Calendar.YEAR]) {
                    result = dFormat_M_D.format(modifyTime.time)
                } else {
                    result = dFormat_y_M_D.format(modifyTime.time)
                }
            }
            return result
        }

        /**
         * 格式化时间
         */
        @JvmStatic
        fun timeFormats(time: String): String {
            // 用于拆分字符
            val single = time.split("-".toRegex(), 3).toTypedArray()
            // Splits on '-' into at most three parts and joins the second and third with '/', so a
            // yyyy-MM-dd string becomes MM/dd.
            return single[1] + "/" + single[2]
        }

        /**
         * 格式化时间 eg:上午10:00
         */
        @JvmStatic
        fun timeFormat(time: String): String {
            try {
                // 用于拆分字符
                val single = time.split(":".toRegex(), 2).toTypedArray()
                var hour = single[0].toInt()
                val minute = single[1]
                var result = ("")
                // Hours 1-5, 6-11, 12, 13-17 and 18-23 each get their own prefix, and hour 0 gets
                // none. Afternoon and evening hours have 12 subtracted, so 14:30 gives the
                // afternoon prefix followed by 02:30.
                if ((1 <= hour && 5 >= hour)) {
                    result = "凌晨"
                }
                if ((6 <= hour && 11 >= hour) || (6 <= hour && 11 >= hour)) {
                    result = "上午"
                }
                if (12 == hour) {
                    result = "中午"
                }
                if ((13 <= hour && 17 >= hour)) {
                    result = "下午"
                    hour -= 12
                }
                if ((18 <= hour && 23 >= hour)) {
                    result = "晚上"
                    hour -= 12
                }
                // Pads the hour to two digits; the minute text is kept exactly as given.
                return if (hour < 10) {
                    result + "0" + hour + ":" + minute
                } else {
                    result + hour + ":" + minute
                }
            } catch (e: Exception) {
                Log.e(TAG, "时间{}无法转换time=$time")
            }

            return ("")
        }

        @JvmStatic
        fun timeFormat(time: Long, brief: Boolean): String {
            var result = ""
            // Times at or below zero return an empty string.
            if (time > 0) {
                val current = Calendar.getInstance()
                current.timeInMillis = System.currentTimeMillis()
                val modifyTime = Calendar.getInstance()
                modifyTime.timeInMillis = time

                if (current[Calendar.YEAR] == modifyTime[Calendar.YEAR]) {
                    // 同一周
                    // Late December can count as week 1 again, so the days must be under a week apart too.
                    if (current[Calendar.WEEK_OF_YEAR] == modifyTime[Calendar.WEEK_OF_YEAR]
                        && current[Calendar.DAY_OF_YEAR] - modifyTime[Calendar.DAY_OF_YEAR] < 7) {
                        // A difference of 0 returns only the clock text and skips the brief check,
                        // and 1 gives the yesterday label. Any other value, including a negative
                        // one for a later day in the same week, gives the weekday name of the
                        // timestamp.
                        when (current[Calendar.DAY_OF_YEAR] - modifyTime[Calendar.DAY_OF_YEAR]) {
                            0 -> return timeFormat(dFormat_H_m.format(modifyTime.time))
                            1 -> result = "昨天"
                            else -> when (modifyTime[Calendar.DAY_OF_WEEK]) {
                                Calendar.SUNDAY -> result = "星期日"
                                Calendar.MONDAY -> result = "星期一"
                                Calendar.TUESDAY -> result = "星期二"
                                Calendar.WEDNESDAY -> result = "星期三"
                                Calendar.THURSDAY -> result = "星期四"
                                Calendar.FRIDAY -> result = "星期五"
                                Calendar.SATURDAY -> result = "星期六"
                            }
                        }
                    } else {
                        result = dFormat_M_D.format(modifyTime.time)
                    }
                } else {
                    result = dFormat_y_M_D.format(modifyTime.time)
                }
                // When not brief, the period-prefixed clock time is appended after a space, for
                // example a weekday label followed by a time.
                if (!brief) {
                    result += " " + timeFormat(dFormat_H_m.format(modifyTime.time))
                }
            }
            return result
        }

        @JvmStatic
        fun currentTime(): String {
            return dFormat_y_M_D.format(Date())
        }

        @JvmStatic
        fun currentYueRi(): String {
            return dFormat_M_D_yue_ri.format(Date())
        }

        @JvmStatic
        fun currentHMTime(time: Long): String {
            return dFormat_H_m.format(Date(time))
        }

        // 将指定格式的时间字符串转换为毫秒时间戳
        fun getTimeStamp(format: String, date: String): Long {
            var sdf = SimpleDateFormat(format)
            // Parsing starts at index 0 with the given pattern, and the result is converted to
            // epoch milliseconds.
            val stampTime = sdf.parse(date, ParsePosition(0))
            return stampTime.getTime()
        }

        /**
         * 自定义时间格式
         */
        @JvmStatic
        fun getTime(dFormat: String, time: Long): String {
            // Builds a new formatter on each call from the caller's pattern.
            val dformat = SimpleDateFormat(dFormat)
            return dformat.format(Date(time))
        }

        @JvmStatic
        fun getYear(time: Long): String {
            return dFormat_YEAR.format(Date(time))
        }

        @JvmStatic
        fun getMouth(time: Long): String {
            return dFormat_MOUTH.format(Date(time))
        }

        //秒数转为几时几分几秒
        fun getSFM(time: Long): String {
            // Input is in seconds; for example, 3725 gives 1 hour, 2 minutes and 5 seconds,
            // formatted as 01小时02分钟05秒. Hours above 99 print in full.
            val hour = time / 3600
            val min = time % 3600 / 60
            val second = time % 60
            return String.format("%02d小时%02d分钟%02d秒", hour, min, second)
        }


        /**
         * 返回分钟和秒 如"01:50"
         */
        @JvmStatic
        fun durationString(milliseconds: Long): String {
            val second: Int
            var minute: Int
            var hour = 0
            // Truncates to whole seconds; for example, 3,725,000 ms gives 3725 s, which is 62 min
            // and 5 s, then 1 hour and 2 minutes.
            second = (milliseconds / 1000).toInt()
            minute = second / 60
            val extraSecond = second % 60
            if (minute >= 60) {
                hour = minute / 60
                minute %= 60
            }
            var minStr = (if (extraSecond < 10) ":0" else ":") + extraSecond
            var houStr = if (minute < 10) "0" + minute else minute.toString() + ""
            houStr += minStr
            // The hour is prefixed only when nonzero and is not padded, so that example returns
            // 1:02:05, while 110,000 ms returns 01:50.
            if (hour > 0) {
                houStr = "$hour:$houStr"
            }

            return houStr
        }

        /**
         * 转换时间为当天毫秒数
         *
         * @param time 格式"hh:mm"
         */
        @JvmStatic
        fun parse2TodayMillis(time: String): Long {
            var hour: Int = 0
            var min: Int = 0
            try {
                val single = time.split(":".toRegex(), 2).toTypedArray()
                // A string without a colon falls back to 00:00. If the hour parses but the minute
                // does not, the catch keeps the parsed hour and uses minute 0.
                if (single.size == 2) {
                    hour = single[0].toInt()
                    min = single[1].toInt()
                } else {
                    Log.e(TAG, "时间转换错误，格式不对time=$time")
                    hour = 0
                    min = 0
                }
            } catch (e: Exception) {
                Log.e(TAG, "时间转换错误，格式不对time=$time")
                min = 0
            }

            // Starts from the current instant so the date is today; hour, minute and second are
            // then overwritten.
            val instance = Calendar.getInstance()
            instance.set(Calendar.HOUR_OF_DAY, hour)
            instance.set(Calendar.MINUTE, min)
            instance.set(Calendar.SECOND, 0)
            return instance.timeInMillis
        }
    }
}
