/*
 * Checks the consecutive-earn mission screen, opened as entry 1 of the mission list, with 17
 * earning days set in the Backend stub. It lays the screen out tall so all round rows are bound,
 * then reads each row's label, points, success mark and, in the last round, the selected day
 * images, and finally the total.
 */
package com.pelleren.sunvending.missions

import android.view.View
import android.widget.TextView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J35: the consecutive-earn mission shows its badge progress by rounds and the summed points. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MissionEarnTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun progressByRoundsAndSummedPoints() {
        // 17 earning days: rounds 1 to 3 complete, round 4 at day 2.
        Backend.setMission("0812345678", "SunVending_ConsecutiveEarn", 17)
        val screen = Views.mission(1)
        assertEquals("MissionEarnActivity", screen.javaClass.simpleName)
        assertTrue(Views.withId(screen.window.decorView, R.id.tv_title).any { (it as TextView).text.toString() == screen.getString(R.string.mission_earn_title) })
        // Without this tall layout the list may bind fewer rows than the four checked below.
        Views.layout(screen, 4000)
        val rows = Views.withId(screen.window.decorView, R.id.link_mission_earn)
        assertEquals(listOf("Round 1", "Round 2", "Round 3", "Round 4"), rows.map { Views.text(it, R.id.tv_round) })
        assertEquals(listOf("Earn 5 points", "Earn 5 points", "Earn 10 points", "Earn 5 points"), rows.map { Views.text(it, R.id.tv_point) })
        // Only the three complete rounds show their success mark; round 4 hides it with GONE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.img_mission_earn_success).visibility })
        val days = listOf(R.id.img_day1, R.id.img_day2, R.id.img_day3, R.id.img_day4, R.id.img_day5)
        // 17 days is three rounds of 5 (15) plus 2, so in round 4 only day 1 and day 2 are
        // selected.
        assertEquals(listOf(true, true, false, false, false), days.map { rows[3].findViewById<View>(it).isSelected })
        // Complete rounds only: 5 + 5 + (5 + 5 for round 3).
        assertEquals("Total 20 points", Views.text(screen.window.decorView, R.id.tv_sum_point))
    }
}
