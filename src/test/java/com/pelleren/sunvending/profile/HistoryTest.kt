/*
 * Checks the points-history screen against the default member's seeded rows. It covers the earned
 * list filtered by month and year and loaded in pages. It also covers the redeemed list: using a
 * coupon, re-showing its code, and a web-type entry. openHistory logs in and reaches the screen
 * through the drawer, pick drives the month and year pop-ups, and row and status find a bound row
 * by its visible text. Expected counts come from day offsets back from today, so they are computed
 * rather than fixed.
 */
package com.pelleren.sunvending.profile

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.profile.Screens.dialog
import com.pelleren.sunvending.profile.Screens.nextStarted
import com.pelleren.sunvending.ui.history.HistoryActivity
import com.pelleren.sunvending.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

/** J25 earned-points history by month and year (log/points), J26 redeemed history (redeem, redeem/{key}/use). */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @get:Rule
    val statics = StaticsReset()

    private fun openHistory(): Activity {
        val history = Screens.drawer(AppDriver.login(), R.string.drawer_point_history)
        assertTrue("at ${history.javaClass.simpleName}", history is HistoryActivity)
        return history
    }

    /**
     * The earned and redeemed lists share this one view id. It is looked up again on each call.
     */
    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.recycler_view)

    /** Opens the month (or year) drop-down and taps its row [position]. */
    private fun pick(a: Activity, anchor: Int, position: Int) {
        a.findViewById<View>(anchor).performClick()
        settle(200)
        // The drop-down is a PopupWindow rather than a dialog, so it is read from the shadow
        // application's latest popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val rows = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        // The first layout binds the visible rows. The second, after scrolling, binds the row at
        // position, because findViewHolderForAdapterPosition returns null for rows not laid out.
        Screens.layout(popup.contentView)
        rows.scrollToPosition(position)
        Screens.layout(popup.contentView)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(1500)
    }

    @Test
    fun earnedHistoryByMonthYearAndNextPage() {
        val history = openHistory()
        val bangkok = ZoneId.of("Asia/Bangkok")
        val today = LocalDate.now(bangkok)
        // Seeded earn rows of 0812345678, in days ago: 1, 3, 5, 40, 400 and thirty at 75.
        val seeded = listOf(1L, 3, 5, 40, 400) + List(30) { 75L }
        // Counts seeded rows dated in the current month. For example, on the 10th of a month the
        // offsets 1, 3 and 5 stay in it while 40, 75 and 400 do not, giving 3.
        val thisMonth = seeded.count { YearMonth.from(today.minusDays(it)) == YearMonth.from(LocalDate.now()) }
        idleUntil { list(history).adapter!!.itemCount == thisMonth }
        assertEquals(thisMonth, list(history).adapter!!.itemCount)
        // Checked only when the month has rows, since an empty list has no text to match.
        if (thisMonth > 0) assertTrue(Screens.texts(list(history)).any { it.contains("Earned from a purchase") || it.contains("Check-in bonus") })

        // Another month (and year, when it falls in the year before): thirty rows, 25 a page.
        val target = today.minusDays(75)
        // Month rows run from January at position 0, so monthValue 1..12 maps to positions 0..11.
        pick(history, R.id.ll_month, target.monthValue - 1)
        // Year rows count back from the current year at position 0, so the year before is position
        // 1. It is picked only when 75 days back crossed into that year.
        if (target.year != LocalDate.now().year) pick(history, R.id.ll_year, LocalDate.now().year - target.year)
        // Thirty rows share that date, and the first page shows 25 of them.
        assertTrue(idleUntil { list(history).adapter!!.itemCount == 25 })
        // The label must read the target year plus 543. For a target year Y the text is Y + 543.
        assertEquals((target.year + 543).toString(), history.findViewById<TextView>(R.id.tv_year).text.toString())
        assertTrue(Screens.texts(list(history)).any { it.startsWith("Purchase ") })
        assertEquals(View.GONE, history.findViewById<View>(R.id.layout_no_data).visibility)

        // The next page: scrolling to the end asks for the rows after the last row key.
        list(history).scrollToPosition(24)
        // Scrolling to position 24, the 25th row, loads the remaining five.
        assertTrue(idleUntil { list(history).adapter!!.itemCount == 30 })
        list(history).scrollToPosition(29)
        Screens.layout(list(history))
        val lastRow = Screens.texts(list(history).findViewHolderForAdapterPosition(29)!!.itemView)
        assertTrue(lastRow.toString(), lastRow.any { it.matches(Regex("Purchase \\d\\d")) })

        // A month with no rows: three years back shows the empty state.
        pick(history, R.id.ll_year, 3)
        // Only the year changes, so the picked month stays. Three years back holds no seeded row,
        // since the oldest offset, 400 days, is about thirteen months.
        assertTrue(idleUntil { list(history).adapter!!.itemCount == 0 })
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.layout_no_data).visibility)
        assertEquals(history.getString(R.string.search_not_found), history.findViewById<TextView>(R.id.tv_nodata).text.toString())
    }

    /**
     * Searches only the attached children of a 720 by 4000 px layout, so the row must fit in that
     * height. On failure, the error lists every visible text.
     */
    private fun row(a: Activity, name: String): View {
        Screens.layout(list(a))
        val rv = list(a)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { Screens.texts(it).contains(name) }
            ?: error("no row $name in ${Screens.texts(list(a))}")
    }

    /**
     * The status label is both read and tapped as the row's use and re-show control.
     */
    private fun status(a: Activity, name: String) = row(a, name).findViewById<TextView>(R.id.tv_status)

    private fun shownCode(): String {
        // The code arrives in a later dialog, so this waits until a showing dialog holds a code
        // view.
        assertTrue(idleUntil { dialog()?.findViewById<TextView>(R.id.tv_code) != null })
        return dialog()!!.findViewById<TextView>(R.id.tv_code).text.toString()
    }

    @Test
    fun redeemedHistoryUseReshowAndWebPurchase() {
        val history = openHistory()
        history.findViewById<View>(R.id.btn_burn).performClick()
        // The redeemed tab loads three seeded entries.
        assertTrue(idleUntil { list(history).adapter?.itemCount == 3 })

        // The unused coupon: using it shows its code, and the list then shows it as used.
        assertTrue(status(history, "Free iced coffee").text.contains("ยังไม่ได้แลก"))
        assertTrue(status(history, "Limited cold brew").text.contains("รหัสหมดอายุ"))
        status(history, "Free iced coffee").performClick()
        val code = shownCode()
        assertEquals(10, code.length)
        dialog()!!.dismiss()
        // Tapping the tab again reloads the list. The wait also needs the coupon's status to
        // change, because the count is already 3 before the reload ends.
        history.findViewById<View>(R.id.btn_burn).performClick()
        assertTrue(idleUntil { list(history).adapter?.itemCount == 3 && status(history, "Free iced coffee").text.contains(history.getString(R.string.app_history_txt_click_to_view)) })

        // Re-show: the used coupon's code again.
        status(history, "Free iced coffee").performClick()
        settle(1000)
        // Re-showing must give back the code from the first use.
        assertEquals(code, shownCode())
        dialog()!!.dismiss()

        // A web-type purchase opens the web view with its site.
        status(history, "LINE sticker set").performClick()
        settle(1000)
        // The intent is taken from the started-activity queue without being followed, so the web
        // view is checked but never created.
        val web = nextStarted()
        assertNotNull(web)
        assertEquals(WebViewActivity::class.java.name, web!!.component!!.className)
        assertTrue(web.getStringExtra("url")!!.contains("linesticker"))
    }
}
