/*
 * Drives the rank tab of the main screen against the stub server. jumpers registers accounts and
 * logs their jumps. openRankTab launches the app and taps the rank button. board walks three
 * levels of nested fragments to reach one board's list and returns null until those pages exist,
 * so settle can poll it. In both tests, row 0 of a board holds the signed-in account, and the
 * tests check ranking order, rank badges, likes, pull-to-refresh and how a reused row is reset.
 */
package com.valmefen.rank

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmefen.statistics.StatsTest
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The rank tab: page two of the main screen, as the app starts it. */
class RankTest : StatsTest() {

    /**
     * allowed() comes first so the main screen asks nothing that could cover the tab.
     */
    private fun openRankTab(): AppCompatActivity {
        allowed()
        val main = launch() as AppCompatActivity
        main.findViewById<View>(R.id.rb_home_rank).performClick()
        return main
    }

    /** Accounts jumping today far more than other tests' accounts; the last one signed in is "me". */
    private fun jumpers(vararg jumps: Triple<String, Int, Int>) {
        for ((phone, num, time) in jumps) {
            signIn(phone)
            // Each account logs on a rope whose serial ends with the phone's last two digits;
            // offset 0 dates the log today, which puts it on the day board.
            server.addLog(phone, "A1B2C3" + phone.takeLast(2), 1, num, time, 0)
        }
    }

    /** The list of one board (TYPE_RANK_DATE.., TYPE_COUNT or TYPE_TIME) once its page is made. */
    private fun board(host: AppCompatActivity, period: Int, mode: Int): RecyclerView? {
        val rank = host.supportFragmentManager.fragments.filterIsInstance<RankFragment>().first()
        // Any step can find nothing while pages are still being made; the safe calls turn that
        // into null rather than an exception, while first() on RankFragment assumes the tab was
        // opened.
        val inner = rank.childFragmentManager.fragments.filterIsInstance<RankInnerFragment>().firstOrNull { it.outerType == period }
        val page = inner?.childFragmentManager?.fragments?.filterIsInstance<RankListFragment>()
            ?.firstOrNull { it.requireArguments().getInt("intent_second_key") == mode }
        return page?.view?.findViewById(R.id.recycler_view)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun names(list: RecyclerView) = list.rows().map { it.text(R.id.tv_user_name) }

    /** Row 0's view bound again to a later row, as scrolling recycles it: its gray row and rank text go. */
    private fun assertRecycledRow0IsPlain(list: RecyclerView) {
        // Binding row 0's holder to position 3 shows that onBindViewHolder resets the background
        // to white and the rank colour to #333333 instead of keeping row 0's styling; binding it
        // back to 0 restores the row.
        val row0 = list.getChildViewHolder(list.getChildAt(0))
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.onBindViewHolder(row0, 3)
        assertEquals(0xFFFFFFFF.toInt(), (row0.itemView.background as ColorDrawable).color)
        assertEquals(0xFF333333.toInt(), row0.itemView.findViewById<TextView>(R.id.tv_number).currentTextColor)
        adapter.onBindViewHolder(row0, 0)
    }

    @Test
    fun rankTabListsMeFirstThenTheBoardLikesAndRefreshes() {
        // Counts 90100, 90300 and 90200 rank user0012, user0010, user0011; 13400000010 signs in
        // last, so it is shown pinned at row 0 with rank "--" and again at rank 2.
        jumpers(Triple("13400000011", 90100, 700), Triple("13400000012", 90300, 600), Triple("13400000010", 90200, 900))
        val host = openRankTab()
        // Four children means the pinned row and the top three are laid out.
        settle("the day board") { (board(host, TYPE_RANK_DATE, TYPE_COUNT)?.childCount ?: 0) >= 4 }
        val list = board(host, TYPE_RANK_DATE, TYPE_COUNT)!!
        val me = list.getChildAt(0)
        assertEquals(listOf("--", "user0010", "90200"),
            listOf(me.text(R.id.tv_number), me.text(R.id.tv_user_name), me.text(R.id.tv_total_number)))
        assertEquals(listOf("user0010", "user0012", "user0010", "user0011"), names(list).take(4))
        assertEquals(listOf("1", "2", "3"), list.rows().subList(1, 4).map { it.text(R.id.tv_number) })
        assertRecycledRow0IsPlain(list)

        // a tap on the like icon likes that person and reloads the board
        val liked = list.getChildAt(3)
        // Row 3 is user0011, not yet liked.
        assertEquals("0", liked.text(R.id.tv_like_count))
        liked.findViewById<View>(R.id.iv_like_icon).performClick()
        // The reload rebinds the rows, so row 3 is looked up again instead of reusing liked.
        settle("the like") { list.childCount >= 4 && list.getChildAt(3).text(R.id.tv_like_count) == "1" }
        assertEquals(R.drawable.rank_item_select,
            shadowOf(list.getChildAt(3).findViewById<ImageView>(R.id.iv_like_icon).drawable).createdFromResId)

        // pull to refresh reloads the board after its delay
        server.addLog("13400000011", "A1B2C311", 1, 500, 60, 0)
        val refresh = list.parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Advances the main looper's clock 2.1 s so the refresh's delayed reload runs.
        frame(2_100)
        settle("the new leader") { list.childCount >= 2 && list.getChildAt(1).text(R.id.tv_user_name) == "user0011" }
    }

    @Test
    fun rankRules_timeBoardShowsHoursMinutesSecondsAndTheTopThreeGetMedals() {
        // Times of 200000, 300000 and 100800 s order the board user0022, user0021, user0020, with
        // user0020 also pinned at row 0.
        jumpers(Triple("13400000021", 10, 200_000), Triple("13400000022", 10, 300_000), Triple("13400000020", 10, 100_800))
        val host = openRankTab()
        settle("the time board") { (board(host, TYPE_RANK_DATE, TYPE_TIME)?.childCount ?: 0) >= 4 }
        val list = board(host, TYPE_RANK_DATE, TYPE_TIME)!!
        assertEquals(listOf("user0020", "user0022", "user0021", "user0020"), names(list).take(4))
        // 100800 s is 28 h; 300000 is 83 h 20 min; 200000 is 55 h 33 min 20 s; each part shows two
        // digits.
        assertEquals(listOf("28小时00分钟00秒", "83小时20分钟00秒", "55小时33分钟20秒", "28小时00分钟00秒"),
            list.rows().take(4).map { it.text(R.id.tv_total_hour) })
        // Row 0 keeps the gray number badge; ranks 1 to 3 get the medal drawables.
        assertEquals(listOf(R.drawable.bg_gray, R.drawable.rank_item_rank_1, R.drawable.rank_item_rank_2, R.drawable.rank_item_rank_3),
            list.rows().take(4).map { shadowOf(it.findViewById<View>(R.id.tv_number).background).createdFromResId })
        val score = list.getChildAt(1).findViewById<TextView>(R.id.tv_total_hour).text as Spanned
        // In "83小时20分钟00秒" only the digit pairs at 0-2, 4-6 and 8-10 carry a StyleSpan; sorting by
        // start makes the check independent of the order getSpans returns.
        assertEquals(listOf(0 to 2, 4 to 6, 8 to 10), score.getSpans(0, score.length, StyleSpan::class.java)
            .map { score.getSpanStart(it) to score.getSpanEnd(it) }.sortedBy { it.first })
        assertRecycledRow0IsPlain(list)
    }
}
