/*
 * Drives the vending-machine search screen under Robolectric, against the Backend stub's seeded
 * machines. The search helper grants location, logs in, taps the map tab, clicks its search area
 * and lands on the started SearchMapActivity. The type helper fills the query, presses search,
 * waits, then lays the window out so the RecyclerView binds its rows, which rows collects by id.
 * The tests check the matched rows and their directions link, the empty state, a server failure
 * after Backend.state is cleared, and a second page loaded once more than 25 machines match.
 */
package com.pelleren.sunvending.map

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.missions.Views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J38: searching vending machines (list) from the map tab, through SearchMapViewModel and GET machine. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchMapTest {

    @get:Rule
    val statics = StaticsReset()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Logs in with the location permission and a fix near Silom, opens the map tab and its search. */
    private fun search(): Activity {
        // The grant must come before login and the tab tap, so the map fragment finds the
        // permission and the fix near Silom (13.73, 100.533) that the directions links start from.
        MapTab.grantLocation()
        val main = AppDriver.login()
        MapTab.tap(main)
        MapTab.fragment(main).requireView().findViewById<View>(R.id.layout_search).performClick()
        // follow returns the activity the tap started; the class-name check fails here at once if
        // the search area opened some other screen.
        return AppDriver.follow(main).also { assertEquals("SearchMapActivity", it.javaClass.simpleName) }
    }

    private fun type(screen: Activity, text: String) {
        screen.findViewById<EditText>(R.id.edt_search).setText(text)
        screen.findViewById<View>(R.id.btn_search_map).performClick()
        // The wait lets the GET machine answer arrive; the 4000-pixel-tall layout then binds every
        // row, not just a screenful, so rows sees all five Bangkok results.
        settle(1500)
        Views.layout(screen, 4000)
    }

    /**
     * all walks the tree depth first, so the rows come back in on-screen order.
     */
    private fun rows(screen: Activity) = Views.withId(screen.window.decorView, R.id.link_campaign_item)

    @Test
    fun searchByNameNearTheLocationShowsPointsAndDirections() {
        val screen = search()
        val root = screen.window.decorView
        // Before any search the screen already shows the user's points, with a grouping separator.
        assertEquals("5,000", Views.text(root, R.id.tv_points))
        type(screen, "Bangkok")
        // The five Bangkok machines, nearest first.
        assertEquals(listOf("สถานีสีลม", "สยามพารากอน ชั้น G", "อโศก", "วัดพระแก้ว", "จตุจักร"), rows(screen).map { Views.text(it, R.id.tv_title) })
        assertEquals("Silom Rd", Views.text(rows(screen)[0], R.id.tv_address))
        assertEquals(View.GONE, root.findViewById<View>(R.id.layout_no_data).visibility)

        rows(screen)[1].findViewById<View>(R.id.layout_btn_navigator).performClick()
        val directions = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // saddr is the granted fix and daddr the coordinates of the second row's machine, so the
        // link runs from the user to that machine.
        assertEquals("http://maps.google.com/maps?saddr=13.73,100.533&daddr=13.7462,100.5347", directions.dataString)
    }

    @Test
    fun noMatchShowsTheEmptyState() {
        val screen = search()
        type(screen, "Chiang Mai")
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // An empty result gives the adapter 0 items and shows layout_no_data in place of the list.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layout_no_data).visibility)

        // A search the server fails shows its message.
        synchronized(Backend.lock) { Backend.state = null }
        // With the state cleared under Backend.lock, this search gets an error, and the alert text
        // begins with "Server error".
        type(screen, "Bangkok")
        assertTrue(Views.text(Views.dialogs(R.id.tv_content).single(), R.id.tv_content).startsWith("Server error"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // 30 more machines along Sukhumvit: more than one page (25) of the search.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        // Machine n gets the id SV-1 followed by n padded to three digits (n = 1 gives SV-1001)
        // and lies n times 0.001 north-east of 13.73, 100.56, so n = 30 sits at 13.76, 100.59.
        val machines = seed.getAsJsonArray("machines")
        for (n in 1..30) machines.add(JsonParser.parseString(
            """{"MachineID": "SV-1${"%03d".format(n)}", "NameTh": "สุขุมวิท $n", "NameEn": "Sukhumvit $n", "Address": "Sukhumvit Soi $n", "City": "Bangkok",
               "District": "Watthana", "SubDistrict": "Khlong Toei Nuea", "Latitude": ${13.73 + n * 0.001}, "Longitude": ${100.56 + n * 0.001}, "Status": "active", "ApiMerchantId": "M002"}"""))
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        System.setProperty("${Backend.PROPERTY}.seed", file.path)
        // The property points Backend.reset at the temp seed only while it runs; the finally
        // clears it even if reset throws, so later tests read the usual seed.
        try { Backend.reset() } finally { System.clearProperty("${Backend.PROPERTY}.seed") }

        val screen = search()
        type(screen, "Sukhumvit Soi")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Thirty addresses match "Sukhumvit Soi", but the first page holds 25 of them.
        assertEquals(25, list.adapter!!.itemCount)
        list.scrollToPosition(24)
        Views.layout(screen, 4000)
        // Scrolling to the last row of page one loads the next page; idleUntil polls until 25 + 5
        // = 30 rows are there.
        assertTrue(idleUntil { list.adapter!!.itemCount == 30 })
        Views.layout(screen, 4000)
        list.scrollToPosition(29)
        Views.layout(screen, 4000)
        // Row 29 is the thirtieth machine added, the farthest from the fix.
        assertEquals("สุขุมวิท 30", Views.text(list.findViewHolderForAdapterPosition(29)!!.itemView, R.id.tv_title))
    }
}
