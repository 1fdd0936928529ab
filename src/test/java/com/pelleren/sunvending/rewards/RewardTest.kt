/*
 * Walks the rewards tab after login. The tab holds three RecyclerViews, each backed by a
 * RewardAdapter: the dashboard banners, the menu and categories row, and the campaign grid. The
 * test checks the grid's first page, the next page loaded on scrolling, and how choosing a menu
 * entry or a category changes both the selection flags and the grid's campaigns. All checks read
 * adapter items; Ui.layout and Ui.texts confirm that rows are really drawn.
 */
package com.pelleren.sunvending.rewards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.model.CampaignItem
import com.pelleren.sunvending.model.RewardCategory
import com.pelleren.sunvending.model.RewardMenu
import com.pelleren.sunvending.ui.reward.AppCampaignRotateBig
import com.pelleren.sunvending.ui.reward.RewardAdapter
import com.pelleren.sunvending.ui.reward.RewardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J13: the rewards tab, its menu and categories, and paging of the campaign grid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RewardTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * The grid's adapter holds mixed item kinds, so only CampaignItem entries are kept, giving
     * campaign names in display order.
     */
    private fun names(a: RewardAdapter) = a.items.filterIsInstance<CampaignItem>().map { it.campaign.name }

    @Test
    fun rewardTabShowsDashboardMenuAndGrid_menuAndCategoryFilter_scrollLoadsNextPage() {
        val main = AppDriver.login()
        main.findViewById<View>(R.id.menu_reward).performClick()
        // Switching tabs adds RewardFragment asynchronously. Ui.fragment uses first() and would
        // throw if the fragment were not there yet.
        assertTrue(Ui.waitFor(main) { (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.any { it is RewardFragment } })
        val root = Ui.fragment<RewardFragment>(main).requireView()
        val top = root.findViewById<View>(R.id.swipe_refresh).findViewById<RecyclerView>(R.id.recycler_view).adapter as RewardAdapter
        val menu = root.findViewById<RecyclerView>(R.id.recycler_view_menu).adapter as RewardAdapter
        val gridView = root.findViewById<RecyclerView>(R.id.recycler_view_campaign)
        val grid = gridView.adapter as RewardAdapter
        // Waits for the grid's first load before any assertion on the three lists.
        assertTrue(Ui.waitFor(main) { names(grid).isNotEmpty() })

        // The reward dashboard's banners, the menu (first item selected) and the privilege grid's first page.
        assertEquals(listOf("campaign:1005", "cat:12"), top.items.filterIsInstance<AppCampaignRotateBig>().single().items.map { "${it.type}:${it.id}" })
        val menuItems = menu.items.filterIsInstance<RewardMenu>().single().items
        // Pairs each menu config with its selected flag: the privilege menu is chosen by default.
        assertEquals(listOf("campaign_sunvendingproject_privilege" to true, "campaign_sunvendingproject_specialrewards" to false), menuItems.map { it.config to it.selected })
        // One page is 25 campaigns.
        assertEquals(25, names(grid).size)
        assertEquals(listOf("Free iced coffee", "Snack discount 20 THB", "Limited cold brew", "Tell us about your drink", "Privilege 2.0: snack box", "Extra reward 1"), names(grid).take(6))
        // Lays out the screen so grid rows exist before their texts are read.
        Ui.layout(main)
        assertTrue(Ui.texts(root).toString(), "Free iced coffee" in Ui.texts(root))

        // Scrolling to the end loads the next page (35 privilege campaigns in all).
        Ui.scrollToEnd(main, gridView)
        // The second page adds 35 - 25 = 10 campaigns, ending with "Extra reward 30".
        assertTrue(names(grid).size.toString(), Ui.waitFor(main) { names(grid).size == 35 })
        assertEquals("Extra reward 30", names(grid).last())

        // Choosing the special rewards menu lists its categories (first selected) and its campaigns.
        Ui.click(main, main.getString(R.string.reward_menu_speical_reward), root)
        // The menu row and the grid update separately, so the test waits for both the categories
        // and a special-rewards campaign.
        assertTrue(Ui.waitFor(main) { menu.items.any { it is RewardCategory } && "Songkran water bottle" in names(grid) })
        val cats = menu.items.filterIsInstance<RewardCategory>().single().items
        // Category ids 10, 11 and 12, with the first one preselected.
        assertEquals(listOf(10 to true, 11 to false, 12 to false), cats.map { it.cate.id to it.selected })
        assertTrue(names(grid).containsAll(listOf("Free iced coffee", "Snack discount 20 THB", "Songkran water bottle", "Lucky draw: city bicycle")))

        // Choosing a category lists only that category's campaigns.
        Ui.click(main, "ขนม Snacks", root)
        // The second category (id 11) narrows the grid to a single campaign.
        assertTrue(names(grid).toString(), Ui.waitFor(main) { names(grid) == listOf("Snack discount 20 THB") })
        // The selection flag moves to the chosen category, so exactly one is true.
        assertEquals(listOf(false, true, false), menu.items.filterIsInstance<RewardCategory>().single().items.map { it.selected })
        Ui.click(main, "ไลฟ์สไตล์ Lifestyle", root)
        // Another category again replaces the grid's whole list rather than adding to it.
        assertTrue(names(grid).toString(), Ui.waitFor(main) { names(grid) == listOf("Songkran water bottle", "Lucky draw: city bicycle", "Sun Vending tote bag") })

        // Tapping the menu that is already chosen keeps its campaigns on screen.
        Ui.click(main, main.getString(R.string.reward_menu_speical_reward), root)
        // A fixed pause is used here instead of waitFor, because the expected outcome is that
        // nothing changes; the grid must still hold the Lifestyle campaigns.
        settle(500)
        assertEquals(listOf("Songkran water bottle", "Lucky draw: city bicycle", "Sun Vending tote bag"), names(grid))
    }
}
