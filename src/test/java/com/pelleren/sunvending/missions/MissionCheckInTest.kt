/*
 * Tests the daily check-in mission screen, opened as entry 0 of the mission list, against the
 * Backend stub's points and mission progress. A check-in tap leads to a success dialog holding
 * tv_point; its OK reloads the day count, total and button state, which the small readers days,
 * sum and button fetch again each time. The tests cover a first check-in with the conditions
 * dialog, a double tap of which only one request is paid, and a last day that completes the
 * mission with a second dialog.
 */
package com.pelleren.sunvending.missions

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J34: the daily check-in mission (GET checkin/status, GET profile/me/badges, PUT checkin). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MissionCheckInTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * user is the number whose points the stub tracks; plan is the key passed to
     * Backend.setMission for this mission's progress.
     */
    private val user = "0812345678"
    private val plan = "<app_id>_Login_<trace_plan_id>"

    private fun open(): Activity = Views.mission(0).also { assertEquals("MissionCheckInActivity", it.javaClass.simpleName) }

    private fun days(a: Activity) = Views.text(a.window.decorView, R.id.tv_check_in_day_sum)
    private fun sum(a: Activity) = Views.text(a.window.decorView, R.id.tv_sum_point)
    private fun button(a: Activity) = a.findViewById<View>(R.id.btn_check_in)

    @Test
    fun checkInMovesTheProgressOnAndRulesOpen() {
        val screen = open()
        assertTrue(Views.withId(screen.window.decorView, R.id.tv_title).any { (it as TextView).text.toString() == screen.getString(R.string.mission_check_in_title) })
        assertEquals("0 / 7 days", days(screen))
        assertEquals("Total 0 points", sum(screen))
        assertTrue("may check in today", button(screen).isEnabled)
        // The balance is read before the tap, so the later +5 check does not depend on the seed's
        // starting points.
        val before = Backend.points(user)!!

        button(screen).performClick()
        assertTrue(idleUntil { Views.dialogs(R.id.tv_point).isNotEmpty() })
        val d = Views.dialogs(R.id.tv_point).single()
        assertEquals("Check-in successful", Views.text(d, R.id.tv_title))
        assertEquals("5 points", Views.text(d, R.id.tv_point))
        assertEquals(before + 5, Backend.points(user))
        d.findViewById<View>(R.id.btn_positive).performClick()
        // After OK the screen reloads; idleUntil waits until the day count has moved and the
        // button has turned off.
        assertTrue(idleUntil { days(screen) == "1 / 7 days" && !button(screen).isEnabled })
        assertEquals("Total 1 points", sum(screen))
        assertFalse("checked in today", button(screen).isEnabled)

        screen.findViewById<TextView>(R.id.tv_condition).performClick()
        val rules = Views.dialogs(R.id.web_view).single()
        assertEquals("Conditions", Views.text(rules, R.id.tv_title))
        val web = rules.findViewById<WebView>(R.id.web_view)
        assertEquals("https://misc.example/vuemisc/#/vending/mission/checkin/th", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun secondCheckInOnOneDayIsRefused() {
        val screen = open()
        val before = Backend.points(user)!!
        // A double tap: both requests go out before the first answer comes back.
        button(screen).performClick()
        // The second click goes out before the first answer, so the check-in is refused on the
        // server and not by the disabled button.
        button(screen).performClick()
        assertTrue(idleUntil { Views.dialogs(R.id.tv_extra_small).isNotEmpty() && Views.dialogs(R.id.tv_point).isNotEmpty() })
        val refused = Views.dialogs(R.id.tv_extra_small).single()
        assertEquals("You have already checked in today", Views.text(refused, R.id.tv_content))
        // Only one of the two requests adds points: the balance rises by 5, not 10.
        assertEquals(before + 5, Backend.points(user))
        settle(500)
        // After a further wait there is still one success dialog, so the refused request opened
        // none of its own.
        assertEquals(1, Views.dialogs(R.id.tv_point).size)
    }

    @Test
    fun lastDayCompletesTheMissionWithItsDialog() {
        // Progress is set to 6 days, so a single check-in reaches 7 / 7.
        Backend.setMission(user, plan, 6)
        val screen = open()
        assertEquals("6 / 7 days", days(screen))
        button(screen).performClick()
        assertTrue(idleUntil { Views.dialogs(R.id.tv_point).isNotEmpty() })
        Views.dialogs(R.id.tv_point).single().findViewById<View>(R.id.btn_positive).performClick()
        // The completion dialog is a second tv_point dialog, opened after the success dialog's OK,
        // with the 20-point bonus.
        assertTrue(idleUntil { days(screen) == "7 / 7 days" && Views.dialogs(R.id.tv_point).isNotEmpty() })
        val complete = Views.dialogs(R.id.tv_point).single()
        assertEquals("You completed the check-in mission", Views.text(complete, R.id.tv_content))
        assertEquals("20 points", Views.text(complete, R.id.tv_point))
        // The completed mission adds 5 to the shown total and hides the check-in button.
        assertEquals("Total 12 points", sum(screen))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.bg_success).visibility)
        // The button is made INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, button(screen).visibility)
    }
}
