/*
 * Drives the favourites flows end to end under Robolectric: a seeded user logs in, the favourites
 * list is opened from the drawer, and its adapter data is checked by count and order so paging can
 * be followed. openFavourites, names and waitDetail are the shared steps. The tests reopen the
 * list after each change and expect it to start again at 25 items, with the rest arriving only
 * after a scroll to the end.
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
import com.pelleren.sunvending.ui.drawer.DrawerFragment
import com.pelleren.sunvending.ui.favourite.adapter.FavouriteAdapter
import com.pelleren.sunvending.ui.home.HomeFragment
import com.pelleren.sunvending.ui.search_campaign.SearchCampaignAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J17 favourite / unfavourite from the detail screen; J24 the favourites list from the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FavouriteTest {

    @get:Rule
    val statics = StaticsReset()

    /** The drawer (more tab) -> Favourites; waits for the first load. */
    private fun openFavourites(main: Activity): Activity {
        // The favourites entry exists only once the drawer fragment's view is built, so the test
        // waits for it first. Clicking too early would make Ui.click fail with its "no ... on"
        // error.
        main.findViewById<View>(R.id.menu_more).performClick()
        assertTrue(Ui.waitFor(main) { Ui.textView(Ui.fragment<DrawerFragment>(main).requireView(), main.getString(R.string.drawer_favorite)) != null })
        Ui.click(main, main.getString(R.string.drawer_favorite), Ui.fragment<DrawerFragment>(main).requireView())
        // The class-name check catches a tap that started some other screen, or none at all.
        val fav = Ui.next(main)
        assertEquals("FavouriteActivity", fav.javaClass.simpleName)
        StaticsReset.settle(500)
        return fav
    }

    /**
     * Reads the FavouriteAdapter's loaded data rather than the drawn rows, so the count includes
     * items that are loaded but not yet laid out on screen.
     */
    private fun names(fav: Activity) = (fav.findViewById<RecyclerView>(R.id.recycler_view).adapter as FavouriteAdapter).data.map { it.name }

    /**
     * DetailActivity fills tv_name after it loads, so waiting until the name is non-empty means
     * callers read the loaded name and not an empty view.
     */
    private fun waitDetail(detail: Activity): Activity {
        assertEquals("DetailActivity", detail.javaClass.simpleName)
        assertTrue(Ui.waitFor(detail) { detail.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() })
        return detail
    }

    @Test
    fun favouritesList_nextPageOnScroll_andOpenOne() {
        // The seeded user has 27 favourites; the list pages by 25.
        val main = AppDriver.login()
        val fav = openFavourites(main)
        // The first page holds 25 of the 27 favourites, in order "Extra reward 1" to "Extra reward
        // 25".
        assertTrue(names(fav).toString(), Ui.waitFor(fav) { names(fav).size == 25 })
        assertEquals((1..25).map { "Extra reward $it" }, names(fav))
        // Also checks that a row is actually drawn, not only present in the adapter.
        assertTrue(Ui.texts(fav.findViewById(R.id.recycler_view)).contains("Extra reward 1"))
        Ui.scrollToEnd(fav, fav.findViewById(R.id.recycler_view))
        // Load-more appends the remaining 2 items (25 + 2 = 27) and does not replace the page.
        assertTrue(names(fav).size.toString(), Ui.waitFor(fav) { names(fav).size == 27 })
        assertEquals("Extra reward 27", names(fav).last())

        // The list is scrolled again because Ui.click only finds TextViews that exist. A
        // RecyclerView creates views only for rows in view, so the last row must be on screen
        // before it can be clicked.
        Ui.scrollToEnd(fav, fav.findViewById(R.id.recycler_view))
        Ui.click(fav, "Extra reward 27")
        assertEquals("Extra reward 27", waitDetail(Ui.next(fav)).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /**
     * The search "coffee" has exactly one result, and it starts unfavourited. Favouriting it makes
     * 27 + 1 = 28 favourites, so it lands on the second page as the last item.
     */
    @Test
    fun favouriteAndUnfavouriteFromDetail_listFollows() {
        val main = AppDriver.login()
        Ui.fragment<HomeFragment>(main).requireView().findViewById<View>(R.id.btn_search).performClick()
        val search = Ui.next(main)
        Ui.type(search.findViewById<EditText>(R.id.edt_search), "coffee")
        assertTrue(Ui.waitFor(search) { (search.findViewById<RecyclerView>(R.id.recycler_view).adapter as SearchCampaignAdapter).data.size == 1 })
        Ui.click(search, "Free iced coffee")
        val detail = waitDetail(Ui.next(search))
        val heart = detail.findViewById<View>(R.id.btn_favorite)
        assertFalse(heart.isSelected)
        heart.performClick()
        assertTrue(Ui.waitFor(detail) { heart.isSelected })
        // Closing detail and search returns to main, where openFavourites can reach the drawer.
        detail.finish()
        search.finish()

        // The list now ends with it (after the 27 seeded favourites, on the second page).
        var fav = openFavourites(main)
        assertTrue(Ui.waitFor(fav) { names(fav).size == 25 })
        Ui.scrollToEnd(fav, fav.findViewById(R.id.recycler_view))
        assertTrue(names(fav).toString(), Ui.waitFor(fav) { names(fav).size == 28 && names(fav).last() == "Free iced coffee" })

        // Open it from the list and unfavourite it there.
        Ui.scrollToEnd(fav, fav.findViewById(R.id.recycler_view))
        Ui.click(fav, "Free iced coffee")
        val again = waitDetail(Ui.next(fav))
        val heart2 = again.findViewById<View>(R.id.btn_favorite)
        // The heart shows the stored favourite only after the detail has loaded, so the test waits
        // for it to be selected before tapping it off.
        assertTrue(Ui.waitFor(again) { heart2.isSelected })
        heart2.performClick()
        assertTrue(Ui.waitFor(again) { !heart2.isSelected })
        again.finish()
        fav.finish()

        fav = openFavourites(main)
        assertTrue(Ui.waitFor(fav) { names(fav).size == 25 })
        Ui.scrollToEnd(fav, fav.findViewById(R.id.recycler_view))
        // After unfavouriting, the reopened list is back to 28 - 1 = 27 items, without the coffee.
        assertTrue(names(fav).toString(), Ui.waitFor(fav) { names(fav).size == 27 && "Free iced coffee" !in names(fav) })
    }
}
