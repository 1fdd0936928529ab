/*
 * Checks the toolbar bell and the notification list. After login, the home fragment's badge shows
 * five. Tapping the bell starts the list activity, whose adapter holds one item of each of five
 * types, all unread. A local tap helper clicks an item by its type. The assertions check what each
 * tap starts or shows and that the item becomes read. The cat item instead finishes the list with
 * a result, which the test feeds back to the main screen so it switches to the rewards tab
 * filtered by category.
 */
package com.pelleren.sunvending.links

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.ui.home.HomeFragment
import com.pelleren.sunvending.ui.notification.NotificationAdapter
import com.pelleren.sunvending.ui.reward.RewardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J39: the toolbar bell, the notification list, reading one and acting by its type. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun bellListsNotificationsAndEachTypeActs() {
        val main = AppDriver.login() as FragmentActivity
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        // The assertion fails if idleUntil gives up before the badge becomes visible.
        assertTrue(StaticsReset.idleUntil { home.findViewById<View>(R.id.notification_badge).visibility == View.VISIBLE })
        assertEquals("5", home.findViewById<TextView>(R.id.notification_badge).text.toString())

        // Drained so that Kit.next returns the bell's intent.
        Kit.drain()
        home.findViewById<View>(R.id.content_noti).performClick()
        settle(500)
        val notiIntent = Kit.next()!!
        // substringAfterLast copes with both a relative and a full short class name.
        assertEquals("NotificationActivity", notiIntent.component!!.shortClassName.substringAfterLast('.'))
        val list = Kit.open(notiIntent)
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = rv.adapter as NotificationAdapter
        assertTrue(StaticsReset.idleUntil { adapter.items.size == 5 })
        // The items are checked in this exact order, one per type.
        assertEquals(listOf("campaign", "cat", "link", "message", "badge"), adapter.items.map { it.objectType })
        assertTrue(adapter.items.all { it.isRead == false })

        fun tap(type: String) {
            // An absent type gives -1 here, and Kit.row then fails with "no row -1".
            val pos = adapter.items.indexOfFirst { it.objectType == type }
            Kit.row(rv, pos).findViewById<View>(R.id.link_notification_item).performClick()
            settle(1500)
        }
        // A null isRead counts as unread, because only an exact true passes.
        fun read(type: String) = adapter.items.first { it.objectType == type }.isRead == true

        // campaign: its detail opens, and the item is marked read on the server (the list reloads it)
        tap("campaign")
        val detail = Kit.next()!!
        assertEquals("DetailActivity", detail.component!!.shortClassName.substringAfterLast('.'))
        // The id is searched across every extra, so the test fixes no key name.
        assertTrue(detail.extras!!.keySet().any { detail.extras!!.get(it) == "1001" })
        assertTrue(StaticsReset.idleUntil { read("campaign") })
        // Only the tapped item may turn read. The link item is still unread at this point.
        assertFalse(read("link"))

        // link: the web view with the notification's url
        tap("link")
        val web = Kit.next()!!
        assertEquals("WebViewActivity", web.component!!.shortClassName.substringAfterLast('.'))
        assertTrue(web.getStringExtra("url")!!.endsWith("web/news"))

        // message: its dialog with the message text
        tap("message")
        // Kit.dialog returns the latest dialog only if it is showing, so the !! fails when no
        // dialog opened.
        assertTrue(Kit.texts(Kit.dialog()!!.window!!.decorView).contains("Thank you for using Sun Vending!"))
        Kit.dialog()!!.dismiss()

        // badge (consecutive earn): the mission-complete dialog with the badge's points
        tap("badge")
        val badgeTexts = Kit.texts(Kit.dialog()!!.window!!.decorView)
        // The collected texts are the failure message, showing what the dialog did show.
        assertTrue(badgeTexts.toString(), badgeTexts.contains(list.getString(R.string.mission_dialog_title_check_in_success)))
        assertTrue(badgeTexts.toString(), badgeTexts.any { it.contains("50") })
        Kit.dialog()!!.dismiss()
        assertTrue(StaticsReset.idleUntil { read("link") && read("message") && read("badge") })

        // cat: the list closes and hands the category back; the main screen opens rewards on it
        tap("cat")
        // The cat item finishes the list with a result instead of starting an activity.
        assertTrue(list.isFinishing)
        val result = shadowOf(list).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("10", result.getStringExtra("catId"))
        // The test delivers the result to main by hand, matched to the bell's intent as the
        // request.
        shadowOf(main).receiveResult(notiIntent, Activity.RESULT_OK, result)
        settle(3000)
        assertEquals(1, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        val reward = main.supportFragmentManager.fragments.first { it is RewardFragment }.requireView()
        assertTrue(StaticsReset.idleUntil { Kit.texts(reward).contains("Free iced coffee") })
        val rewardTexts = Kit.texts(reward)
        // A reward from another category must be absent, so the list is filtered by category 10
        // and not just scrolled.
        assertFalse(rewardTexts.toString(), rewardTexts.contains("Snack discount 20 THB"))
    }
}
