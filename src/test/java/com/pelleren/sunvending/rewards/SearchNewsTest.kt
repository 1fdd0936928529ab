/*
 * Covers campaign search opened from the home toolbar, and the news list opened from the home
 * menu. Both tests type into an EditText through Ui.type, so the screens' text watchers and any
 * debounce run as the main looper advances. Each test reads its adapter's data to check the
 * results, then opens one item and checks the detail screen by the name it shows. detailName is
 * the step the two tests share for that last check.
 */
package com.pelleren.sunvending.rewards

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.ui.home.HomeFragment
import com.pelleren.sunvending.ui.news.NewsAdapter
import com.pelleren.sunvending.ui.search_campaign.SearchCampaignAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J14 search campaigns from the toolbar; J15 news and promotions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchNewsTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * The result of waitFor is ignored, so a name that never loads comes back empty and fails the
     * caller's assertEquals.
     */
    private fun detailName(detail: Activity): String {
        assertEquals("DetailActivity", detail.javaClass.simpleName)
        val name = detail.findViewById<TextView>(R.id.tv_name)
        Ui.waitFor(detail) { name.text.isNotEmpty() }
        return name.text.toString()
    }

    @Test
    fun searchFromToolbar_resultsNextPageOpenResult_andEmptyState() {
        val main = AppDriver.login()
        Ui.fragment<HomeFragment>(main).requireView().findViewById<View>(R.id.btn_search).performClick()
        val search = Ui.next(main)
        assertEquals("SearchCampaignActivity", search.javaClass.simpleName)
        val edit = search.findViewById<EditText>(R.id.edt_search)
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as SearchCampaignAdapter
        val noData = search.findViewById<View>(R.id.layout_no_data)
        // Reads the adapter's loaded data, not the drawn rows.
        fun names() = adapter.data.map { it.name }

        // A typed word: a full first page, then the next page on scrolling to the end.
        Ui.type(edit, "Extra")
        // "Extra" matches 30 campaigns. The first page holds 25, all of them "Extra reward" items.
        assertTrue(names().toString(), Ui.waitFor(search) { names().size == 25 && names().all { it!!.startsWith("Extra reward") } })
        Ui.scrollToEnd(search, list)
        // The scroll loads the last 5, giving 25 + 5 = 30, in order 1 to 30.
        assertTrue(names().size.toString(), Ui.waitFor(search) { names().size == 30 })
        assertEquals((1..30).map { "Extra reward $it" }, names())

        // Another word replaces the results; opening one shows its detail.
        Ui.type(edit, "coffee")
        // A new word replaces the earlier 30 results instead of adding to them.
        assertTrue(names().toString(), Ui.waitFor(search) { names() == listOf("Free iced coffee") })
        // The empty-state layout stays hidden while results exist.
        assertEquals(View.GONE, noData.visibility)
        Ui.click(search, "Free iced coffee")
        assertEquals("Free iced coffee", detailName(Ui.next(search)))

        // No match: the empty state.
        Ui.type(edit, "zzzz")
        // With no match, the list is empty and the empty-state layout becomes visible.
        assertTrue(Ui.waitFor(search) { names().isEmpty() && noData.visibility == View.VISIBLE })
        assertTrue(Ui.texts(noData).contains(search.getString(R.string.search_not_found)))
    }

    @Test
    fun newsFromHomeMenu_listSearchByWordAndOpen() {
        val main = AppDriver.login()
        // The result of waitFor is ignored; if the menu entry never appears, Ui.click fails and
        // lists the texts it found.
        Ui.waitFor(main) { Ui.textView(Ui.fragment<HomeFragment>(main).requireView(), "ข่าวสาร") != null }
        Ui.click(main, "ข่าวสาร", Ui.fragment<HomeFragment>(main).requireView())
        val news = Ui.next(main)
        assertEquals("NewsActivity", news.javaClass.simpleName)
        val list = news.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as NewsAdapter
        fun names() = adapter.data.map { it.name }

        // All news items are listed before any search.
        assertTrue(names().toString(), Ui.waitFor(news) { names() == listOf("Double points weekend", "New machines in Silom") })
        assertTrue(Ui.texts(list).contains("Double points weekend"))

        Ui.type(news.findViewById(R.id.edt_search), "Silom")
        // The search keeps only the items whose names match the word.
        assertTrue(names().toString(), Ui.waitFor(news) { names() == listOf("New machines in Silom") })
        Ui.type(news.findViewById(R.id.edt_search), "nothing like this")
        assertTrue(Ui.waitFor(news) { names().isEmpty() && news.findViewById<View>(R.id.layout_no_data).visibility == View.VISIBLE })
        // Clearing the word brings back both items.
        Ui.type(news.findViewById(R.id.edt_search), "")
        assertTrue(names().toString(), Ui.waitFor(news) { names().size == 2 })

        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so layout
        // comes first. Position 1 is the second item, "New machines in Silom".
        Ui.layout(news)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_see_detail).performClick()
        assertEquals("New machines in Silom", detailName(Ui.next(news)))
    }
}
