/*
 * Tests switching between Thai and English, checking the result through Lingver and through each
 * activity's configuration locale. On the login screen a switch finishes LoginActivity and opens a
 * new one in the chosen language, which the test follows. In MainActivity's drawer the switch also
 * updates the profile's Locale on the backend, read through profileLocale with the saved token.
 */
package com.pelleren.sunvending.account

import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.account.Screens.tap
import com.yariksoffice.lingver.Lingver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J11: change the language on the login screen and in the drawer (saved to the profile). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LanguageTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * Pulls the digits after "Locale": out of the raw profile JSON and returns an empty string
     * when the field is missing, so a mismatch shows up as an assert failure and not as an
     * exception.
     */
    private fun profileLocale(): String = Screens.backendGet("api/profile/me", Screens.savedToken()).second
        .let { Regex("\"Locale\":(\\d+)").find(it)?.groupValues?.get(1).orEmpty() }

    @Test
    fun loginScreenSwitchesLanguage() {
        val login = AppDriver.start()
        // Thai is the language at start, and the test returns to it at the end.
        assertEquals("th", Lingver.getInstance().getLanguage())
        tap(login.window.decorView, R.id.btn_en, 0)
        // The language button finishes the screen, and the new LoginActivity is the one followed
        // and checked.
        assertTrue(login.isFinishing)
        val english = AppDriver.follow(login, 1500)
        assertEquals("LoginActivity", english.javaClass.simpleName)
        assertEquals("en", Lingver.getInstance().getLanguage())
        assertEquals("en", english.resources.configuration.locales[0].language)
        assertTrue(english.findViewById<android.view.View>(R.id.btn_en).isSelected)
        tap(english.window.decorView, R.id.btn_th, 0)
        val thai = AppDriver.follow(english, 1500)
        assertEquals("th", Lingver.getInstance().getLanguage())
        assertEquals("th", thai.resources.configuration.locales[0].language)
        assertTrue(thai.findViewById<android.view.View>(R.id.btn_th).isSelected)
    }

    @Test
    fun drawerSwitchSavesTheProfileLocale() {
        val (main, drawer) = Screens.openDrawer()
        // The profile holds 1054 while Thai is selected, and the test expects 1033 after switching
        // to English and 1054 again after switching back.
        assertEquals("1054", profileLocale())
        assertTrue(drawer.findViewById<android.view.View>(R.id.btn_th).isSelected)
        tap(drawer, R.id.btn_en, 1500)   // the drawer posts the change 100 ms later
        assertEquals("1033", profileLocale())
        assertEquals("en", Lingver.getInstance().getLanguage())
        // The drawer changes MainActivity's own resources, so no new activity is followed here,
        // unlike on the login screen.
        assertEquals("en", main.resources.configuration.locales[0].language)
        assertTrue(drawer.findViewById<android.view.View>(R.id.btn_en).isSelected)
        tap(drawer, R.id.btn_th, 1500)
        assertEquals("1054", profileLocale())
        assertEquals("th", Lingver.getInstance().getLanguage())
        assertEquals("th", main.resources.configuration.locales[0].language)
    }
}
