/*
 * Checks the statistics summary and the period list screens against logs the stub server holds for
 * one signed-in account with a selected rope. Each test registers its own phone, binds a rope and
 * adds logs dated some seconds back from now. It then asks ARouter for the screen's path and opens
 * the recorded intent itself, since under Robolectric a started activity is only recorded. settle
 * polls until replies arrive and lists are laid out before any value is compared.
 */
package com.valmefen.statistics

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valmefen.base.util.dp
import com.valmefen.base.util.jump
import com.valmefen.base.util.second2Time
import com.valmefen.statistics.totallist.StatisticsTotalListActivity
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

class StatisticsTest : StatsTest() {
    /**
     * One day in seconds: as addLog's last argument it dates a log that far back, and times 1000
     * it gives milliseconds for a date label.
     */
    private val day = 86_400L

    @Test
    fun summaryShowsTodaysTotalsAndModeRowsThenOpensTheList() {
        val phone = "13400000001"
        signIn(phone)
        selectRope("A1B2C301")
        // Today mode 1 logs 120+30 jumps in 60+20 s and mode 2 logs 80 in 90 s, so the totals are
        // 230 jumps and 170 s.
        server.addLog(phone, "A1B2C301", 1, 120, 60, 0)
        server.addLog(phone, "A1B2C301", 2, 80, 90, 0)
        server.addLog(phone, "A1B2C301", 1, 30, 20, 0)
        server.addLog(phone, "A1B2C301", 3, 999, 999, day) // yesterday's: not in today's summary

        jump("/statistics/TotalStatisticsActivity")
        val screen = open(nextStarted()!!)

        // Waiting on the count lets the summary's reply arrive before the other fields are read.
        settle("today's totals") { screen.text(R.id.tv_total_count) == "230" }
        assertEquals(second2Time(170), screen.text(R.id.tv_total_time))
        assertEquals("1", screen.text(R.id.tv_total_date)) // days with logs
        // 26.40 is the sum of the two modes' kcal below, 16.600 + 9.800.
        assertEquals("26.40", screen.text(R.id.tv_total_kcal))
        // count mode: jumps, time, kcal; time mode: time first; free mode: nothing today
        assertEquals(listOf("150", second2Time(80), "16.600"),
            listOf(R.id.tv_first_value, R.id.tv_two_value, R.id.tv_three_value).map { screen.text(it) })
        assertEquals(listOf(second2Time(90), "80", "9.800"),
            listOf(R.id.tv_first_value1, R.id.tv_two_value1, R.id.tv_three_value1).map { screen.text(it) })
        assertEquals("0", screen.text(R.id.tv_first_value2))

        screen.click(R.id.tv_to_detail)
        // Only the intent is checked; the list screen is not opened here.
        assertEquals(StatisticsTotalListActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun listChartSelectsAPeriodShowsItsRecordsByDayAndAllListsEverything() {
        val phone = "13400000002"
        signIn(phone)
        selectRope("A1B2C302")
        // Today 100+40 jumps, yesterday 70, two days ago 20: 140 on today's bar and 230 on the all
        // page.
        server.addLog(phone, "A1B2C302", 1, 100, 60, 0)
        server.addLog(phone, "A1B2C302", 2, 40, 30, 0)
        // The returned id is kept to match what the result screen receives.
        val yesterday = server.addLog(phone, "A1B2C302", 1, 70, 50, day)
        server.addLog(phone, "A1B2C302", 3, 20, 10, 2 * day)

        jump("/statistics/StatisticsTotalListActivity")
        val screen = open(nextStarted()!!)
        val pager = screen.findViewById<ViewPager>(R.id.total_pager)
        val dayPage = (pager.adapter as FragmentPagerAdapter).getItem(0).requireView()

        // the day chart: seven bars, newest first, today's selected and loaded
        val chart = dayPage.findViewById<RecyclerView>(R.id.graph_recycler_view)
        // Today's two records form one day group.
        settle("today's records") { dayPage.text(R.id.tv_count) == "140" && dayList(dayPage).size == 1 }
        assertEquals(7, chart.adapter!!.itemCount)
        assertEquals("今日，跳绳总个数", dayPage.text(R.id.tv_title))
        assertEquals(2, records(dayList(dayPage)[0]).size)

        // another bar: that day's totals and records; a record opens its result screen
        chart.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle("yesterday's records") { dayPage.text(R.id.tv_count) == "70" }
        // A past day's title names it as M/d, computed here from the clock one day back.
        val label = SimpleDateFormat("M/d").format(Date(System.currentTimeMillis() - day * 1000))
        assertEquals("$label，跳绳总个数", dayPage.text(R.id.tv_title))
        settle("one record") { dayList(dayPage).size == 1 && records(dayList(dayPage)[0]).size == 1 }
        records(dayList(dayPage)[0])[0].performClick()
        val result = nextStarted()
        // When the result screen is not in the build, nothing starts and ARouter only logs the
        // path, so either outcome passes.
        if (result != null) assertEquals(yesterday, result.getIntExtra("intent_common_key", 0))
        else assertTrue(asked("/home/PractiseResultActivity"))

        // all: no chart, every day in date order
        pager.currentItem = 3
        frame()
        val allPage = (pager.adapter as FragmentPagerAdapter).getItem(3).requireView()
        settle("every record") { allPage.text(R.id.tv_count) == "230" && dayList(allPage).size == 3 }
        assertEquals(View.GONE, allPage.findViewById<View>(R.id.graph_recycler_view).visibility)
        assertEquals("你累计跳绳时长", allPage.text(R.id.tv_title))
        val dates = dayList(allPage).map { it.text(R.id.tv_total_day_date) }
        // Day groups come in ascending order of their date text.
        assertEquals(dates.sorted(), dates)
    }

    @Test
    fun chartRules_barsScaleToTheLargestPeriodAndWeeksAndMonthsAreNamed() {
        val phone = "13400000003"
        signIn(phone)
        selectRope("A1B2C303")
        // Yesterday stays empty, so 200 is the largest count among the bars.
        server.addLog(phone, "A1B2C303", 1, 200, 60, 0)
        server.addLog(phone, "A1B2C303", 1, 100, 60, 2 * day)

        jump("/statistics/StatisticsTotalListActivity")
        val screen = open(nextStarted()!!)
        val pager = screen.findViewById<ViewPager>(R.id.total_pager)
        val pages = pager.adapter as FragmentPagerAdapter
        val chart = pages.getItem(0).requireView().findViewById<RecyclerView>(R.id.graph_recycler_view)

        settle("the day chart") { chart.adapter!!.itemCount == 7 && chart.childCount >= 3 }
        val bars = (0 until 3).map { chart.findViewHolderForAdapterPosition(it)!!.itemView }
        // Each bar is 180 dp times its count over the largest count, plus 10: 200 gives 180 dp +
        // 10, yesterday's 0 gives 10, and 100 gives 90 dp + 10.
        assertEquals(listOf((180.dp * 200 / 200).toInt() + 10, 10, (180.dp * 100 / 200).toInt() + 10),
            bars.map { it.findViewById<View>(R.id.graph_item_view).layoutParams.height })
        // Bar 0, the selected one, labels in color_30BFA7; bar 1 in color_969696.
        assertEquals(listOf(R.color.color_30BFA7, R.color.color_969696).map { screen.getColor(it) },
            bars.take(2).map { it.findViewById<TextView>(R.id.time_String).currentTextColor })

        // Pages 1 and 2 are the week and month charts; the newest bar is named 本周 or 本月, and the
        // title repeats that name.
        for ((page, name) in listOf(1 to "本周", 2 to "本月")) {
            pager.currentItem = page
            val periods = pages.getItem(page).requireView().findViewById<RecyclerView>(R.id.graph_recycler_view)
            settle("the $name chart") { periods.childCount > 0 }
            assertEquals(name, periods.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.time_String))
            assertEquals("$name，跳绳总个数", pages.getItem(page).requireView().text(R.id.tv_title))
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun dayList(page: View) = page.findViewById<RecyclerView>(R.id.recycler_view).rows()

    /**
     * Both lists use the id recycler_view: dayList reads the page's day groups, records the list
     * nested in one group's row.
     */
    private fun records(dayRow: View) = dayRow.findViewById<RecyclerView>(R.id.recycler_view).rows()
}
