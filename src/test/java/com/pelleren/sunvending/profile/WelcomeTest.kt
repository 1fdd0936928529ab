package com.pelleren.sunvending.profile

import android.content.Intent
import android.widget.TextView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.model.TracesItem
import com.pelleren.sunvending.profile.Screens.dialog
import com.pelleren.sunvending.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J27 first entry after registering: MainActivity started as the registration starts it, with the
 * traces it passes on (all but the welcome point, which the register screen shows itself):
 * referral dialog, then the welcome coupon (first of `redeem`), whose confirm uses it (`redeem/{key}/use`).
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    @get:Rule
    val statics = StaticsReset()

    private fun dialogWith(id: Int) = idleUntil { dialog()?.findViewById<TextView>(id) != null }

    @Test
    fun referralThenWelcomeCouponAndItsCode() {
        val main = AppDriver.login()
        val traces = arrayListOf(
            TracesItem(id = "SunVendingProjectWelcomeCoupon", points = 0, objectId = "1008", change = 1, current = 1),
            TracesItem(id = "SunVendingProject_UserReferral", points = 50, change = 1, current = 1)
        )
        main.startActivity(MainActivity.newIntent(main, traces).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) })
        val first = AppDriver.follow(main, 2500)
        assertTrue(first is MainActivity && first !== main)

        // The referral dialog comes first, with the referral points.
        assertTrue(dialogWith(R.id.tv_point))
        assertTrue(dialog()!!.findViewById<TextView>(R.id.tv_point).text.startsWith("50"))
        dialog()!!.findViewById<TextView>(R.id.btn_positive).performClick()

        // Then the welcome coupon: the first of the redeem history.
        assertTrue(idleUntil { dialog()?.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "Free iced coffee" })
        dialog()!!.findViewById<TextView>(R.id.btn_positive).performClick()

        // Its confirm uses it and shows its code.
        assertTrue(dialogWith(R.id.tv_code))
        val code = dialog()!!.findViewById<TextView>(R.id.tv_code).text.toString()
        assertEquals(10, code.length)
        assertTrue(Screens.texts(dialog()!!.window!!.decorView).contains("Free iced coffee"))
    }
}
