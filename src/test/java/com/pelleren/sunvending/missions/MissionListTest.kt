/*
 * Checks that the home tab's missions menu opens a list of exactly three entries and that clicking
 * them in order starts the check-in, consecutive-earn and friend-get-friend screens.
 */
package com.pelleren.sunvending.missions

import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J33: the missions menu on the home tab opens the mission list; each of its three entries opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MissionListTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun homeMenuOpensTheThreeMissions() {
        val list = Views.missionList()
        assertEquals("MissionListActivity", list.javaClass.simpleName)
        Views.layout(list)
        val entries = Views.withId(list.window.decorView, R.id.link_mission_list)
        assertEquals(3, entries.size)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = entries.map { entry ->
            entry.performClick()
            // nextStartedActivity takes the intent from the queue, so each entry's check reads
            // only the activity that entry's own click started.
            app.nextStartedActivity.component!!.className.substringAfterLast('.')
        }
        assertEquals(listOf("MissionCheckInActivity", "MissionEarnActivity", "FriendGetFriendActivity"), opened)
    }
}
