/*
 * Covers redeeming a code reward, and the refusals a campaign detail gives before any redeem. The
 * main path reaches the detail through the home list as a user would, using findItem. It then
 * checks the confirm dialog, the ten-character serial with its QR and barcode views, the ticking
 * expiry countdown and the 100-point charge. The refusal test walks four seeded campaigns and
 * requires the balance to stay at 5000. findItem, find and lists form a small view-tree search:
 * find looks for a visible campaign item holding the name, and lists collects the visible
 * RecyclerViews to scroll between tries.
 */
package com.pelleren.sunvending.redeem

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.redeem.Screens.click
import com.pelleren.sunvending.redeem.Screens.nextDialog
import com.pelleren.sunvending.redeem.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J18 redeem a reward and see its code, and the refusals before a redeem. */
@RunWith(RobolectricTestRunner::class)
class RedeemTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun redeemShowsCodeAndTakesPoints() {
        val main = Screens.home()
        // Tap the campaign on the home tab's privilege list.
        val item = findItem(main.window.decorView, "Free iced coffee")
        item.performClick()
        // The campaign item starts DetailActivity, and follow picks up that started activity so
        // the test can drive it.
        val detail = AppDriver.follow(main)
        Screens.waitLoaded(detail)
        // The seeded balance before any redeem is the baseline for the 4,900 checked at the end.
        assertEquals("5,000", Screens.shownPoints(detail))
        val button = Screens.redeemButton(detail)
        assertTrue(button.isEnabled)

        button.performClick()
        val confirm = nextDialog()
        assertTrue(texts(confirm).contains(detail.getString(R.string.detail_txt_title_dialog_confirm_privilege_2_0)))
        click(confirm, R.id.btn_positive)

        val code = nextDialog(confirm)
        val serial = code.findViewById<TextView>(R.id.tv_code).text.toString()
        assertEquals(10, serial.length)
        assertTrue(texts(code).contains("Free iced coffee"))
        // QR first (the campaign's barcode type), barcode one tap away; both drawn from the serial.
        val qr = code.findViewById<ImageView>(R.id.img_qr_code)
        assertEquals(View.VISIBLE, qr.visibility)
        assertTrue(qr.drawable is BitmapDrawable)
        click(code, R.id.btn_barcode)
        assertEquals(View.VISIBLE, code.findViewById<View>(R.id.img_barcode).visibility)
        assertEquals(View.GONE, qr.visibility)
        val countdown = code.findViewById<TextView>(R.id.tv_expire_in)
        // The message argument puts the actual countdown text in the failure report.
        assertTrue(countdown.text.toString(), countdown.text.startsWith(detail.getString(R.string.dialog_show_code_txt_count_down)))
        val first = countdown.text.toString()
        // Lets 1.5 seconds of app time pass, so a running countdown must show a new value.
        settle(1500)
        assertTrue("countdown ticks", countdown.text.toString() != first)

        // 5000 − 100 for the iced coffee = 4900. The toolbar copy is polled separately because it
        // refreshes after the backend call.
        assertEquals(4900, Backend.points("0812345678"))
        assertTrue(idleUntil { Screens.shownPoints(detail) == "4,900" })
    }

    /**
     * The detail refuses what the server flags: the redeem button is disabled and names the reason, and a
     * click that still reaches it (performClick fires the listener of a disabled view) stops in
     * beforeRedeem with its message, without a confirm dialog or a redeem call.
     */
    @Test
    fun beforeRedeemRefusals() {
        val main = Screens.home()
        // Each triple holds the campaign id, the expected button text (null means the text is not
        // checked), and the alert text a click still produces. For 1002 the button and the alert
        // use different strings.
        val cases = listOf(
            Triple("1002", R.string.detail_error_redeemed_quota, R.string.detail_error_sold_out),
            Triple("1003", R.string.detail_error_max_person, R.string.detail_error_max_person),
            Triple("1004", R.string.detail_error_expired, R.string.detail_error_expired),
            Triple("1012", null, R.string.detail_error_condition)
        )
        for ((id, buttonText, message) in cases) {
            val detail = Screens.detail(main, id)
            val button = Screens.redeemButton(detail)
            assertFalse("$id button", button.isEnabled)
            if (buttonText != null) assertEquals(detail.getString(buttonText), button.text.toString())
            // This is the dialog showing before the click, or null, so nextDialog waits for a new
            // one rather than an earlier leftover.
            val before = Screens.dialog()
            button.performClick()
            val alert = nextDialog(before)
            assertEquals(id, detail.getString(message), alert.findViewById<TextView>(R.id.tv_content).text.toString())
            // Gives any follow-up dialog time to appear, so assertSame can prove the refusal is
            // still the latest dialog.
            settle(500)
            assertSame("$id: only the refusal is shown", alert, Screens.dialog())
            // Dismissing the alert and finishing the detail leave nothing behind for the next
            // case.
            alert.dismiss()
            detail.finish()
        }
        // No refusal spent points, so the seeded 5000 stays.
        assertEquals(5000, Backend.points("0812345678"))
    }

    /** Scrolls the screen's lists as a user would until the campaign item named [name] shows. */
    private fun findItem(root: View, name: String): View {
        // Up to 20 rounds of look, scroll and settle; the error below fires only after every round
        // fails.
        repeat(20) {
            find(root, name)?.let { return it }
            // Each visible list scrolls by just over half its height, so consecutive views overlap
            // and an item is not jumped past. The +1 still moves a list whose height is 0 or 1.
            lists(root).forEach { it.scrollBy(0, it.height / 2 + 1) }
            // Lets the scroll and any new row bindings happen before the next search.
            settle(200)
        }
        error("no item $name on screen")
    }


    private fun find(v: View, name: String): View? {
        // Hidden subtrees are pruned, so an item only counts when it is visible.
        if (v.visibility != View.VISIBLE) return null
        // Screens.texts gathers the trimmed, non-empty texts of visible TextViews under v, so the
        // name must equal one whole text.
        if (v.id == R.id.link_campaign_item && Screens.texts(v).contains(name)) return v
        // Searches depth first, and the non-local return leaves find as soon as any child yields a
        // match.
        if (v is ViewGroup) (0 until v.childCount).forEach { i -> find(v.getChildAt(i), name)?.let { return it } }
        return null
    }

    private fun lists(v: View): List<RecyclerView> = when {
        v.visibility != View.VISIBLE -> emptyList()
        // A group's nested lists come before the group itself when it is a RecyclerView, so inner
        // lists are scrolled first.
        v is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } + listOfNotNull(v as? RecyclerView)
        else -> emptyList()
    }
}
