/*
 * Reaches campaign details through the search screen, as a user would, and checks what the detail
 * shows and how the redeem button reflects each campaign's state. openSearch and openDetail
 * navigate and wait until the button leaves its loading text. button reduces the button to its
 * text and enabled flag, so one assertEquals checks both. The second test lowers the seeded user's
 * points on the backend before login, so the same screens show the not-enough-points state.
 */
package com.pelleren.sunvending.rewards

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.view.View
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.ui.detail.CampaignPictureAdapter
import com.pelleren.sunvending.ui.home.HomeFragment
import com.pelleren.sunvending.ui.search_campaign.SearchCampaignAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J16: the campaign detail screen and its redeem button's state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DetailTest {

    @get:Rule
    val statics = StaticsReset()

    /** Opens the search screen from the home toolbar. */
    private fun openSearch(main: Activity): Activity {
        Ui.fragment<HomeFragment>(main).requireView().findViewById<View>(R.id.btn_search).performClick()
        return Ui.next(main)
    }

    /** Searches [name] and opens its detail; waits until the redeem button has its state. */
    private fun openDetail(search: Activity, name: String): Activity {
        val adapter = search.findViewById<RecyclerView>(R.id.recycler_view).adapter as SearchCampaignAdapter
        Ui.type(search.findViewById<EditText>(R.id.edt_search), name)
        // The adapter is polled until its results are exactly this one campaign, so the click that
        // follows cannot land on another item.
        assertTrue(Ui.waitFor(search) { adapter.data.map { it.name } == listOf(name) })
        Ui.click(search, name)
        val detail = Ui.next(search)
        assertEquals("DetailActivity", detail.javaClass.simpleName)
        // "Loading..." stays on the button until the detail has loaded. The state assertions only
        // make sense once it changes.
        assertTrue(Ui.waitFor(detail) { detail.findViewById<TextView>(R.id.btn_redeem).text.toString() != "Loading..." })
        return detail
    }

    private fun button(detail: Activity) = detail.findViewById<TextView>(R.id.btn_redeem).let { it.text.toString() to it.isEnabled }

    @Test
    fun detailShowsCampaign_andRedeemButtonFollowsItsState() {
        val search = openSearch(AppDriver.login())

        // Redeemable: pictures, name, points, conditions; the button is enabled.
        val d = openDetail(search, "Free iced coffee")
        assertEquals("Free iced coffee", d.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(2, (d.findViewById<ViewPager2>(R.id.view_pager).adapter as CampaignPictureAdapter).itemCount)
        // The points line is built from two string resources around the cost, so the expectation
        // is assembled the same way.
        assertEquals("${d.getString(R.string.detail_txt_use)} 100 ${d.getString(R.string.text_default_app_points)}", d.findViewById<TextView>(R.id.tv_use_points).text.toString())
        assertEquals("Redeem a free iced coffee at any Sun Vending machine.", d.findViewById<TextView>(R.id.tv_details).text.toString())
        // The conditions tab is clicked by its own displayed label, whatever the resource says.
        Ui.click(d, d.findViewById<TextView>(R.id.tv_tab_conditions).text.toString())
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.tv_conditions).visibility)
        assertEquals("One cup per code. Valid 15 minutes after redeem.", d.findViewById<TextView>(R.id.tv_conditions).text.toString())
        assertEquals(d.getString(R.string.detail_txt_redeem_delivery) to true, button(d))
        d.finish()

        // Sold out, over the per-person limit, expired: disabled with the reason.
        var s = openDetail(search, "Snack discount 20 THB")
        assertEquals(s.getString(R.string.detail_error_redeemed_quota) to false, button(s))
        s.finish()
        s = openDetail(search, "Limited cold brew")
        assertEquals(s.getString(R.string.detail_error_max_person) to false, button(s))
        s.finish()
        s = openDetail(search, "Songkran water bottle")
        assertEquals(s.getString(R.string.detail_error_expired) to false, button(s))
    }

    @Test
    fun notEnoughPoints_disablesRedeem() {
        // The user has spent down to 150 points elsewhere; the cold brew costs 200, the iced coffee 100.
        synchronized(Backend.lock) { Backend.state!!.userByNumber("0812345678")!!.addProperty("Points", 150) }
        val search = openSearch(AppDriver.login())
        val d = openDetail(search, "Limited cold brew")
        // 150 < 200, so the button shows the not-enough-points reason and is disabled.
        assertEquals(d.getString(R.string.detail_error_enough_point) to false, button(d))
        d.finish()
        val ok = openDetail(search, "Free iced coffee")
        // 150 ≥ 100, so the cheaper campaign stays redeemable. The block depends on the balance
        // against the cost, not on the balance alone.
        assertEquals(ok.getString(R.string.detail_txt_redeem_delivery) to true, button(ok))
    }
}
