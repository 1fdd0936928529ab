/*
 * Redeems lucky-draw campaign 1005 from its detail screen. The confirm dialog must name the
 * 50-point entry cost. Confirming leads to the draw dialog, and one entry moves the balance from
 * 5000 to 4950, both on the backend and in the toolbar. The draw dialog's negative button must
 * close it.
 */
package com.pelleren.sunvending.redeem

import android.widget.TextView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.redeem.Screens.click
import com.pelleren.sunvending.redeem.Screens.nextDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19 redeem a lucky draw: one entry through bulkredeem, then the draw dialog. */
@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun drawTakesOneEntryAndShowsDrawDialog() {
        val detail = Screens.detail(Screens.home(), "1005")
        Screens.redeemButton(detail).performClick()
        val confirm = nextDialog()
        // The expected text is formatted from the same string resource with 50 as its argument, so
        // the check does not depend on the locale's wording.
        assertEquals(detail.getString(R.string.detail_txt_detail_dialog_confirm_draw, "50"),
            confirm.findViewById<TextView>(R.id.tv_content).text.toString())
        click(confirm, R.id.btn_positive)

        // nextDialog(confirm) skips the confirm dialog, which stays the latest dialog until the
        // draw dialog replaces it.
        val draw = nextDialog(confirm)
        assertEquals("แลกสิทธิ์สำเร็จ", draw.findViewById<TextView>(R.id.tv_title).text.toString())
        // quantity 1: exactly one entry's points are taken
        assertEquals(4950, Backend.points("0812345678"))
        assertTrue(idleUntil { Screens.shownPoints(detail) == "4,950" })
        click(draw, R.id.btn_negative)
        assertTrue(!draw.isShowing)
    }
}
