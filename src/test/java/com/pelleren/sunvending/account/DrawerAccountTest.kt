/*
 * Tests log-out and account deletion started from MainActivity's drawer, which Screens.openDrawer
 * opens on a logged-in session. Both flows go through dialogs whose positive button confirm()
 * presses, then follow the app to LoginActivity and wait for the saved token to clear. Log-out
 * also checks with the backend that the old token is now refused. Deletion checks that the same
 * user can no longer log in.
 */
package com.pelleren.sunvending.account

import android.view.View
import android.widget.TextView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.account.Screens.dialog
import com.pelleren.sunvending.account.Screens.dialogView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J9: log out from the drawer; J10: delete the account from the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DrawerAccountTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * Returns null both when no dialog shows and when the shown dialog has no tv_title, and the
     * deletion test relies on the second case to recognise the success dialog.
     */
    private fun dialogTitle() = dialog()?.findViewById<TextView>(R.id.tv_title)?.text?.toString()

    private fun confirm() {
        dialogView().findViewById<View>(R.id.btn_positive).performClick()
        // Gives the click's handlers and any request 300 ms of real time before the next assert
        // reads the screen.
        settle(300)
    }

    @Test
    fun logOutEndsTheSession() {
        val (main, drawer) = Screens.openDrawer()
        val token = Screens.savedToken()
        assertNotNull(token)
        // The token is accepted before log-out, so the 401 at the end can only come from logging
        // out.
        assertEquals(200, Screens.backendGet("api/profile/me", token).first)

        Screens.drawerRow(main, drawer, R.string.drawer_logout).performClick()
        settle(200)
        assertEquals(main.getString(R.string.alert_question_logout), dialogTitle())
        confirm()
        assertTrue(main.isFinishing)
        assertEquals("LoginActivity", AppDriver.follow(main, 1500).javaClass.simpleName)
        // Polled with idleUntil because clearing the token and ending the server session can lag
        // behind the switch to LoginActivity.
        assertTrue("token cleared", idleUntil { Screens.savedToken() == null })
        assertTrue("server session ended", idleUntil { Screens.backendGet("api/profile/me", token).first == 401 })
    }

    @Test
    fun deleteAccountAfterTwoConfirms() {
        val (main, drawer) = Screens.openDrawer()
        drawer.findViewById<View>(R.id.btn_cancel_member).performClick()
        settle(200)
        assertEquals(main.getString(R.string.drawer_delete_account_title), dialogTitle())
        confirm()
        assertEquals(main.getString(R.string.drawer_txt_concern_delete_title), dialogTitle())
        confirm()
        // The success dialog; its button logs out and opens the login screen.
        assertTrue(idleUntil { dialog() != null && dialogTitle() == null })
        // The success dialog has no tv_title, so its title and detail are found among all of the
        // dialog's texts.
        assertTrue(Screens.dialogTexts().containsAll(listOf(main.getString(R.string.drawer_txt_delete_success_title), main.getString(R.string.drawer_txt_delete_success_detail))))
        confirm()
        val login = AppDriver.follow(main, 1500)
        assertEquals("LoginActivity", login.javaClass.simpleName)
        assertTrue(idleUntil { Screens.savedToken() == null })
        // The replacement no longer lets that user in.
        assertEquals("LoginActivity", Screens.loginOn(login, "0812345678", "Passw0rd1").javaClass.simpleName)
        // The refused login leaves no token saved, which confirms the account is gone and not just
        // logged out.
        assertEquals(null, Screens.savedToken())
    }
}
