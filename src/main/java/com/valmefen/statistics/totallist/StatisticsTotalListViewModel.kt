/*
 * Loads sport statistics for the selected device and exposes them as LiveData for a bar chart, a
 * total count and a day-grouped record list. loadGraph stores the chart scope in _graphEnumData
 * and requests chart points. graphListData turns those points into bar heights and labels.
 * loadData sends two requests, one for the total count and one for the record list, and
 * dateStatisticInfoList groups the records by day. The chart mapping reads the lateinit
 * _graphEnumData, so loadGraph has to run before any chart values are posted.
 */
package com.valmefen.statistics.totallist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.valmefen.base.network.ok.subscribeMap
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.DeviceService
import com.valmefen.base.network.service.SportService
import com.valmefen.base.util.DateUtil
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.dp
import com.valmefen.beans.result.ChartResponse
import com.valmefen.beans.result.index.PractiseIndexResult
import com.valmefen.statistics.vm.DateStatisticInfo
import com.valmefen.statistics.vm.GraphEnum
import com.valmefen.statistics.vm.GraphViewDataInfo
import com.valmefen.statistics.vm.ShowPerStatisticsData
import com.valmefen.statistics.vm.TotalStatisticsCountInfo

import java.util.Calendar
import java.util.Date

class StatisticsTotalListViewModel : ViewModel() {

    val TAG = "StatisticsTotalListViewModel"


    /**
     * Raw chart points: each column is a period start in seconds, and each value is that period's
     * magnitude.
     */
    val _chartResponseList: MutableLiveData<List<ChartResponse>> = MutableLiveData()
    /**
     * Milliseconds in one day (86,400,000), used to step period end dates.
     */
    private val DAY = 1000 * 60 * 60 * 24L

    /**
     * Lateinit, so reading it before loadGraph throws UninitializedPropertyAccessException.
     */
    lateinit var _graphEnumData: GraphEnum

    /**
     * True if any key falls in the current period of the selected scope; an empty list gives
     * false, which makes the chart add a zero bar for now.
     */
    private fun isContainsNow(timeStampList: List<Long>): Boolean {
        timeStampList.forEach {
            if (isNow(it)) {
                return true
            }
        }
        return false
    }

    /**
     * Compares year, month and day of month in the default time zone against the current moment.
     */
    private fun isCurrentDate(timeStamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        val targetMouth = calendar.get(Calendar.MONTH)
        val targetYear = calendar.get(Calendar.YEAR)
        val targetDay = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.time = Date(timeStamp)
        val mouth = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return targetMouth == mouth && targetYear == year && targetDay == day
    }

    private fun isCurrentMonth(timeStamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        val targetMouth = calendar.get(Calendar.MONTH)
        val targetYear = calendar.get(Calendar.YEAR)
        calendar.time = Date(timeStamp)
        val mouth = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        return targetMouth == mouth && targetYear == year
    }

    /**
     * WEEK_OF_YEAR follows the default locale's first day of week, so which timestamps count as
     * this week depends on the device locale.
     */
    private fun isCurrentWeek(timeStamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        val targetYear = calendar.get(Calendar.YEAR)
        val targetWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        calendar.time = Date(timeStamp)
        val week = calendar.get(Calendar.WEEK_OF_YEAR)
        val year = calendar.get(Calendar.YEAR)
        return targetWeek == week && targetYear == year
    }

    /**
     * For scopes other than DATE, WEEK and MOUTH this returns true, so no zero bar is added for
     * them.
     */
    private fun isNow(timeStamp: Long): Boolean {
        var ret = true
        when (_graphEnumData) {
            GraphEnum.DATE -> {
                ret = isCurrentDate(timeStamp)
            }
            GraphEnum.WEEK -> {
                ret = isCurrentWeek(timeStamp)
            }
            GraphEnum.MOUTH -> {
                ret = isCurrentMonth(timeStamp)
            }
            else -> {
            }
        }

        return ret
    }

    val graphListData: LiveData<List<GraphViewDataInfo>> =
            Transformations.map(
                _chartResponseList
            ) { list ->
                val graphListInfo = arrayListOf<GraphViewDataInfo>()
                // Keys are period starts in milliseconds; a repeated column overwrites the earlier
                // value.
                val keyValueMap = mutableMapOf<Long, Int>()
                // Starting at 1 keeps the height division away from zero; if every value is 0,
                // every bar gets the minimum height.
                var max = 1
                list.forEach { chartResponseList ->
                    if (chartResponseList.value > max) {
                        max = chartResponseList.value
                    }
                    keyValueMap[chartResponseList.column.toLong() * 1000] =
                        chartResponseList.value
                }
                // Ascending order is needed so a month's end can be taken from the next key.
                val timeStampList = keyValueMap.keys.sorted()
                // Maps each period start to its end timestamp.
                val timeStampPairMap = mutableMapOf<Long, Long>()
                val currentTimeMillis = System.currentTimeMillis()
                for (i in 0 until timeStampList.size) {
                    when (_graphEnumData) {
                        GraphEnum.DATE -> {
                            timeStampPairMap[timeStampList[i]] = timeStampList[i]
                        }
                        GraphEnum.WEEK -> {
                            // A week ends six days after its start, e.g. a start at Monday 00:00
                            // gives an end at Sunday 00:00.
                            timeStampPairMap[timeStampList[i]] = timeStampList[i] + 6 * DAY
                        }
                        GraphEnum.MOUTH -> {
                            if (i < timeStampList.size - 1) {
                                // A month ends one day before the next month's start, and the last
                                // month ends at the current time.
                                timeStampPairMap[timeStampList[i]] = timeStampList[i + 1] - DAY
                            } else {
                                timeStampPairMap[timeStampList[i]] = currentTimeMillis
                            }
                        }
                        else -> {
                        }
                    }
                }
                // If no period is the current one, a zero bar keyed at now is appended so the
                // current period always appears.
                if (!isContainsNow(timeStampList)) {
                    keyValueMap[currentTimeMillis] = 0
                    timeStampPairMap[currentTimeMillis] = currentTimeMillis
                }

                // mutableMapOf keeps insertion order, so bars follow the response order, with any
                // zero bar last.
                keyValueMap.forEach {
                    val key = it.key
                    val value = it.value
                    // Scales 180.dp by value/max and adds 10; e.g. if 180.dp is 540, a value of 50
                    // with max 200 gives 135 + 10 = 145.
                    val height = (180.dp * value / max).toInt() + 10

                    val startDate = DateUtil.getYyMmDdTime(key)
                    // A key with no paired end falls back to one millisecond after now.
                    val endDateKey = timeStampPairMap[key] ?: (currentTimeMillis + 1)
                    val endDate = DateUtil.getYyMmDdTime(endDateKey)
                    val showDate: String
                    // 是否为1月
                    val isMouthFirst = DateUtil.getMouth(key).toInt() == 1
                    val year = DateUtil.getYear(key)
                    when (_graphEnumData) {
                        GraphEnum.DATE -> {
                            // Today's bar is labelled 今日; other days show M/d.
                            showDate = "${if (isNow(key)) "今日" else DateUtil.getTime("M/d", key)}"
                        }
                        GraphEnum.WEEK -> {
                            // The current week shows 本周; other weeks show a start-end range in M/d
                            // form.
                            showDate =
                                    if (isNow(key)) "本周" else "${DateUtil.getTime("M/d", key)}-${
                                        DateUtil.getTime("M/d", endDateKey)
                                    }"
                        }
                        GraphEnum.MOUTH -> {
                            showDate =
                                    if (isNow(key)) "本月" else "${DateUtil.getTime("M月", key)}"
                        }
                        else -> {
                            // Scopes without their own branch get an empty label.
                            showDate = ""
                        }
                    }
                    val graphViewDataInfo = GraphViewDataInfo(
                        height,
                        _graphEnumData,
                        showDate,
                        startDate,
                        endDate,
                        startDate,
                        year,
                        false,
                        isMouthFirst
                    )
                    LXLog.e(
                        TAG,
                        " key = ${key} value = ${value}  max = ${max}    graphViewDataInfo ${graphViewDataInfo}"
                    )
                    graphListInfo.add(graphViewDataInfo)
                }
                // Reversed, so bars run opposite to the response order and an appended zero bar
                // comes first.
                return@map graphListInfo.reversed()
            }

    /**
     * Requests the total for type 3 and posts its count; filters are sent only when non-null, and
     * a null result posts nothing.
     */
    private fun getSportTotal(
        sn: String,
        date: String? = null,
        start_date: String? = null,
        end_date: String? = null
    ) {
        var param = mutableMapOf<String, Any>()
        param["type"] = 3
        param["sn"] = sn

        date?.let { param["date"] = it }
        start_date?.let { param["start_date"] = it }
        end_date?.let { param["end_date"] = it }
        NetWork.instance.getService(DeviceService::class.java)
            .getSportLog(param)
            .subscribeMap(success = { sportList ->
                sportList?.apply {
                    LXLog.e(TAG, this.toString())
                    _totalStatisticsCountVm.postValue(TotalStatisticsCountInfo(count))
                }
            })
    }

    /**
     * Raw record list; the only writer here is getSportList, and dateStatisticInfoList is derived
     * from it.
     */
    val _listInfoList: MutableLiveData<List<PractiseIndexResult>> = MutableLiveData()
    private fun getSportList(
        sn: String,
        date: String? = null,
        start_date: String? = null,
        end_date: String? = null,
        page: Int = 1
    ) {
        var param = mutableMapOf<String, Any>()

        param["type"] = 3
        param["sn"] = sn
        // The very large limit fetches all matching records in a single page, so no paging is
        // done.
        param["limit"] = 100000
        param["page"] = page

        date?.let { param["date"] = it }
        start_date?.let { param["start_date"] = it }
        end_date?.let { param["end_date"] = it }
        NetWork.instance.getService(SportService::class.java)
            .getSportLogList(param)
            .subscribeMap(success = { resultList ->
                resultList?.let {
                    // A null result leaves the previous list in place.
                    _listInfoList.postValue(it)
                }
            })
    }


    /**
     * 总统计数据
     */
    val _totalStatisticsCountVm: MutableLiveData<TotalStatisticsCountInfo> = MutableLiveData()
    /**
     * Read-only view of the count posted by getSportTotal.
     */
    val totalStatisticsCountInfo: LiveData<TotalStatisticsCountInfo> = _totalStatisticsCountVm


    /**
     * 将 ResultList 转换成 DateStatisticInfo
     */
    val dateStatisticInfoList: LiveData<List<DateStatisticInfo>> =
            Transformations.map(_listInfoList) { practiseIndexResultList ->
                val dateStatisticInfoList = arrayListOf<DateStatisticInfo>()
                // Groups records by day; each record does a linear search over the groups found so
                // far.
                practiseIndexResultList.forEach { practiseIndexResult ->
                    /**
                     * 按日分组的日期字符串
                     */
                    val yyMmDdTime = DateUtil.getYyMmDdTime(practiseIndexResult.create_time.toLong() * 1000)
                    /**
                     * 数据加到 列表中 如果已经存在数据 那么将原数据更新
                     */
                    val dateStatisticInfo = dateStatisticInfoList.find {
                        // Reuses the group with the same day string; otherwise it appends a new
                        // group with zero totals.
                        it.dateString == yyMmDdTime
                    } ?: let {
                        val newDateStatisticInfo = DateStatisticInfo(yyMmDdTime, 0, 0, 0f)
                        dateStatisticInfoList.add(newDateStatisticInfo)
                        return@let newDateStatisticInfo
                    }

                    /**
                     * 每一行的原始数据 ShowPerStatisticsData
                     */
                    val showPerStatisticsData = ShowPerStatisticsData(
                        try {
                            // A missing info_list or a type that can't be parsed gives 0 instead
                            // of failing the whole mapping.
                            practiseIndexResult.info_list?.type?.toInt() ?: 0
                        } catch (e: java.lang.Exception) {
                            0
                        },
                        practiseIndexResult.info_list?.num ?: 0,
                        practiseIndexResult.info_list?.time ?: 0,
                        try {
                            // A kcal value that can't be parsed becomes 0f.
                            practiseIndexResult.info_list?.kcal?.toFloat() ?: 0f
                        } catch (e: java.lang.Exception) {
                            0f
                        },
                        practiseIndexResult.create_time.toLong() * 1000,
                        practiseIndexResult.id,
                        practiseIndexResult.uid
                    )
                    // The day's totals add up the counts, kcal and time of each record in the
                    // group.
                    dateStatisticInfo.totalCount += showPerStatisticsData.totalCount
                    dateStatisticInfo.totalKcal += showPerStatisticsData.totalKcal
                    dateStatisticInfo.totalTime += showPerStatisticsData.totalTime
                    dateStatisticInfo.dataList.add(
                        showPerStatisticsData
                    )

                    // Sorting after each insert keeps each day's records in ascending creation
                    // time.
                    dateStatisticInfo.dataList.sortBy {
                        it.createTime
                    }

                }

                // Groups are ordered by the lexicographic order of their date strings.
                dateStatisticInfoList.sortBy {
                    it.dateString
                }
                return@map dateStatisticInfoList
            }


    /**
     * 加载数据
     */
    fun loadData(
        date: String? = null,
        start_date: String? = null,
        end_date: String? = null
    ) {
        // Without a selected device nothing loads; a device with a null sn throws here.
        LiveDataKey.selectDevice.value?.apply {
            val sn = this.sn!!

            // Both requests run independently, so the count and the list may arrive in either
            // order.
            getSportTotal(
                sn,
                date = date,
                start_date = start_date,
                end_date = end_date
            )
            getSportList(
                sn,
                date = date,
                start_date = start_date,
                end_date = end_date
            )
        }
    }


    /**
     * Sets the scope before the request so the chart mapping reads the matching scope.
     */
    fun loadGraph(graphEnum: GraphEnum) {
        _graphEnumData = graphEnum
        var param = mutableMapOf<String, Any>()
        // With no selected device an empty sn is sent.
        val sn = LiveDataKey.selectDevice.value?.sn ?: ""

        param["scope"] = graphEnum.type
        param["sn"] = sn

        param["type"] = 3
        // A null chart result is ignored, and the last chart stays shown.
        NetWork.instance.getService(SportService::class.java)
            .getSportChart(param)
            .subscribeMap(success = {
                it ?: return@subscribeMap
                _chartResponseList.postValue(it)
            })


    }

}
