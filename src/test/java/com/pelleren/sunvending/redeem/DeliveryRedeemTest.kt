/*
 * Runs a delivery redeem from start to finish on Robolectric. Screens.addressPicker redeems
 * campaign 1006 and lands on the address picker. The test then picks the one seeded address,
 * confirms it, and hands the picker's result back to the detail through Screens.returnResult. A
 * success dialog must follow the confirm dialog. The backend balance and the detail toolbar must
 * both drop from 5000 to 4200 points, so the reward costs 800.
 */
package com.pelleren.sunvending.redeem

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.redeem.Screens.click
import com.pelleren.sunvending.redeem.Screens.nextDialog
import com.pelleren.sunvending.redeem.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20 redeem with delivery: pick the address in ShippingAddressActivity, redeem with its key. */
@RunWith(RobolectricTestRunner::class)
class DeliveryRedeemTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun redeemToChosenAddress() {
        val (detail, picker) = Screens.addressPicker(Screens.home())
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills asynchronously, so its row count is polled before the first row is read.
        // Exactly one row is expected: the seeded default address.
        assertTrue(idleUntil { list.childCount == 1 })
        val row = list.getChildAt(0)
        assertEquals("Somchai Jaidee", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // The seeded default address comes selected; choosing it keeps Continue enabled.
        row.findViewById<CompoundButton>(R.id.radio_address).performClick()
        val next = picker.findViewById<View>(R.id.btn_continue)
        assertTrue(next.isEnabled)
        next.performClick()
        val confirm = nextDialog()
        assertTrue(texts(confirm).any { it.contains("Sukhumvit 21") })
        click(confirm, R.id.btn_positive)
        // Robolectric does not deliver activity results by itself. The detail only gets the chosen
        // address through this call.
        Screens.returnResult(picker, detail)

        // Passing confirm makes nextDialog wait for a different dialog, instead of returning the
        // confirm dialog that may still be the latest one shown.
        val success = nextDialog(confirm)
        assertTrue(texts(success).contains(detail.getString(R.string.detail_txt_delivery_confirmation_title)))
        // 5000 − 800 = 4200. The toolbar shows the same figure with a grouping comma, and it is
        // polled because it updates after the redeem call.
        assertEquals(4200, Backend.points("0812345678"))
        assertTrue(idleUntil { Screens.shownPoints(detail) == "4,200" })
    }
}
