/*
 * Checks the friend-get-friend mission screen, opened as entry 2 of the mission list through
 * Views.mission. One test sets the invitor mission to 3 invites in the Backend stub and checks the
 * invite code, the count and the badge row, then the clipboard copy, the share chooser and the
 * information dialog's WebView URL. The other opens the screen without setting the mission and
 * checks that the badge row is not visible.
 */
package com.pelleren.sunvending.missions

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J36: friend-get-friend shows the user's invite code (copy, share), the invitor badge progress and the information. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FriendGetFriendTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun inviteCodeBadgeProgressAndInformation() {
        // setMission has to run before the screen opens, because the screen reads the invite count
        // when it loads.
        Backend.setMission("0812345678", "SunVendingProject_Invitor", 3)
        val screen = Views.mission(2)
        assertEquals("FriendGetFriendActivity", screen.javaClass.simpleName)
        val root = screen.window.decorView
        assertEquals("SUN1001", Views.text(root, R.id.tv_invite_code))

        assertEquals("Friends invited: 3", Views.text(root, R.id.tv_invite))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_mission_badge).visibility)
        val badges = listOf(R.id.badge2, R.id.badge3, R.id.badge4, R.id.badge5).map { root.findViewById<View>(it).isSelected }
        // With 3 invites badge2 and badge3 are selected and badge4 and badge5 are not.
        assertEquals(listOf(true, true, false, false), badges)

        root.findViewById<View>(R.id.tv_invite_code).performClick()
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Tapping the code puts it on the clipboard as the clip's first item.
        assertEquals("SUN1001", clip.getItemAt(0).text.toString())

        root.findViewById<View>(R.id.tv_invite_button).performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.pelleren.sunvending", share.getStringExtra(Intent.EXTRA_TEXT))

        root.findViewById<View>(R.id.tv_label_information).performClick()
        val info = Views.dialogs(R.id.web_view).single()
        assertEquals("Invite friends and earn points", Views.text(info, R.id.tv_title))
        assertEquals("https://misc.example/vuemisc/#/app/fgf/terms/th/", shadowOf(info.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun noInvitesHidesTheBadgeRow() {
        val root = Views.mission(2).window.decorView
        assertEquals("Friends invited: 0", Views.text(root, R.id.tv_invite))
        // Any visibility but VISIBLE passes, so GONE and INVISIBLE are both accepted here.
        assertFalse(root.findViewById<View>(R.id.ll_mission_badge).visibility == View.VISIBLE)
    }
}
