/*
 * Checks the profile screen for two seeded members: one with every field filled and a level bar,
 * and one with no birth date. The name check runs first with idleUntil because the screen fills in
 * after loading. Every later field is read only after that. The level figures come from the same
 * seeded earn rows as the history test, kept to the current year.
 */
package com.pelleren.sunvending.profile

import android.view.View
import android.widget.TextView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId

/** J28 profile (`profile/me`) and the user-level progress bar (`userlevel/progress`). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun profileFieldsAndUserLevel() {
        val profile = Screens.drawer(AppDriver.login(), R.string.drawer_view_profile)
        assertTrue("at ${profile.javaClass.simpleName}", profile is ProfileActivity)
        fun text(id: Int) = profile.findViewById<TextView>(id).text.toString()
        assertTrue(idleUntil { text(R.id.tv_display_name) == "Somchai Jaidee" })
        assertEquals("somchai@example.com", text(R.id.tv_email))
        // Only digits are compared, so any separators the screen adds to the phone number do not
        // matter.
        assertEquals("0812345678", text(R.id.tv_phone).filter { it.isDigit() })
        assertNotEquals("-", text(R.id.tv_birth_date))
        // The message of the assertion is the shown address, so a failure prints it.
        assertTrue(text(R.id.tv_address), text(R.id.tv_address).contains("99/1") && text(R.id.tv_address).contains("10200"))

        // The level bar: this year's earned points (seeded rows, days ago -> points), the sun level,
        // and what is left to silver (1,000).
        val today = LocalDate.now(ZoneId.of("Asia/Bangkok"))
        // Sums the points of rows dated in the current year. The 400-day row is never counted.
        // Late in a year all other offsets stay in it: 20 + 35 + 5 + 40 + 30 × 1 = 130, leaving
        // 870 to silver.
        val earned = (listOf(1L to 20, 3L to 35, 5L to 5, 40L to 40, 400L to 100) + List(30) { 75L to 1 })
            .filter { today.minusDays(it.first).year == today.year }.sumOf { it.second }
        val level = profile.findViewById<View>(R.id.user_level)
        // "%,d" groups digits by the default locale. That matters only at 1,000 or more, as when
        // nothing was earned this year and 1000 remain.
        assertTrue(idleUntil { level.findViewById<TextView>(R.id.tv_point).text.toString() == "%,d".format(earned) })
        assertEquals(profile.getString(R.string.user_level_txt_level_sun), level.findViewById<TextView>(R.id.tv_sun_level).text.toString())
        assertTrue(level.findViewById<TextView>(R.id.tv_point_for_level).text.toString().contains("%,d".format(1000 - earned)))
    }

    @Test
    fun memberWithoutBirthDateShowsDash() {
        val profile = Screens.drawer(AppDriver.login("0823456789", "Passw0rd3"), R.string.drawer_view_profile)
        fun text(id: Int) = profile.findViewById<TextView>(id).text.toString()
        // Waiting for the name means the profile has loaded before the birth date is read.
        assertTrue(idleUntil { text(R.id.tv_display_name) == "Mana Deejai" })
        assertEquals("-", text(R.id.tv_birth_date))
    }
}
