package com.pelleren.sunvending.rewards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelleren.backend.Backend
import com.pelleren.base.model.CampaignItem
import com.pelleren.base.model.DashboardHeader
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.model.AppProfileHeader
import com.pelleren.sunvending.model.HomeMenu
import com.pelleren.sunvending.model.HomeMenuItem
import com.pelleren.sunvending.model.HomeRewards
import com.pelleren.sunvending.ui.DashboardAdapter
import com.pelleren.sunvending.ui.home.HomeFragment
import com.pelleren.sunvending.ui.reward.AppCampaignRotateBig
import com.pelleren.sunvending.ui.reward.AppCampaignRotateMedium
import com.pelleren.sunvending.ui.reward.AppCampaignRotateSmall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12: the home tab after a seeded user logs in, and pull to refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun homeShowsProfilePointsDashboardPrivilegesAndMenu_andPullToRefreshReloads() {
        val main = AppDriver.login()
        assertEquals("MainActivity", main.javaClass.simpleName)
        val home = Ui.fragment<HomeFragment>(main).requireView()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as DashboardAdapter
        assertTrue(Ui.waitFor(main) { adapter.items.any { it is HomeRewards } })

        val items = adapter.items
        // Profile header and points from the replacement.
        assertEquals("Somchai", items.filterIsInstance<AppProfileHeader>().single().firstName)
        val shown = Ui.texts(home)
        assertTrue(shown.toString(), shown.any { it.contains("Somchai Jaidee") })
        assertTrue(shown.toString(), "5,000" in shown)
        // The dashboard's banners and rotations, in the dashboard's own kinds.
        assertEquals(listOf("campaign:1001", "cat:10", "link:promo"),
            items.filterIsInstance<AppCampaignRotateBig>().single().items.map { "${it.type}:${it.id}" })
        assertEquals(listOf("1010", "1011"), items.filterIsInstance<AppCampaignRotateMedium>().single().items.map { it.id })
        assertEquals(listOf("invitefriend", "checkin", "News Feeds", "badges"), items.filterIsInstance<AppCampaignRotateSmall>().single().items.map { it.id })
        assertEquals(1, items.count { it is DashboardHeader })
        assertTrue(shown.toString(), "เมนู" in shown)
        assertEquals("1003", items.filterIsInstance<CampaignItem>().single().id)
        // The privilege campaigns (top 4 of the privilege config), shown by name and points.
        val rewards = items.filterIsInstance<HomeRewards>().single()
        assertEquals(listOf("Free iced coffee", "Snack discount 20 THB", "Limited cold brew", "Tell us about your drink"), rewards.items.map { it.name })
        assertEquals(listOf("100", "300", "200", "0"), rewards.items.map { it.pointString })
        assertTrue(shown.toString(), "Free iced coffee" in shown)
        // The home menu: rewards, then the menu section, then the dashboard's menu item.
        val iRewards = items.indexOf(rewards)
        assertEquals(iRewards + 1, items.indexOfFirst { it is HomeMenu })
        assertEquals(iRewards + 2, items.indexOfFirst { it is HomeMenuItem && it.menu == "invitefriend" })

        // Pull to refresh reloads from the replacement (the name changed there meanwhile), rebuilding, not appending.
        synchronized(Backend.lock) { Backend.state!!.userByNumber("0812345678")!!.addProperty("FirstName", "Somsak") }
        val before = items.size
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // The pull's spinner animation, which calls the listener when it ends, never runs without a drawing
        // surface under Robolectric: the listener the fragment registered is called as the gesture's end would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        assertTrue(Ui.waitFor(main) { adapter.items.filterIsInstance<AppProfileHeader>().singleOrNull()?.firstName == "Somsak" && adapter.items.any { it is HomeRewards } })
        assertEquals(before, adapter.items.size)
        assertTrue(Ui.texts(home).any { it.contains("Somsak Jaidee") })
        assertEquals(View.GONE, home.findViewById<View>(R.id.loading_view).visibility)
    }
}
