/*
 * Logs in as a user whose saved consent is at an older version and walks the consent dialogs that
 * follow, in a fixed order: terms, privacy, marketing, then age. Each step calls awaitDialog with
 * the previous dialog, which waits for a different dialog to show, so the test only moves on once
 * the app has replaced the one just answered. After the last dialog it follows the app to
 * MainActivity and reads the stored consent back from the backend. StaticsReset reseeds the
 * backend before the test, so the user's old consent is restored on every run.
 */
package com.pelleren.sunvending.account

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J5 accept updated terms, privacy, marketing and age consent after login. */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun oldConsent_acceptAllDialogs_savesConsentAndOpensMain() {
        // 0898765432 accepted terms and privacy version 1; the server is at version 2.
        val login = AppDriver.login("0898765432", "Secret123")
        // AppDriver.login stops on LoginActivity here, because the consent dialogs show over it;
        // MainActivity is only reached after the age dialog, as the follow at the end checks.
        assertTrue(login is LoginActivity)

        // Terms, then privacy: Accept is off until the page is scrolled to its end.
        var dialog = awaitDialog()
        // Terms and privacy use the same dialog layout, so one loop checks both, with each page's
        // title resource and a page label for the assert messages.
        for ((page, title) in listOf("terms" to R.string.register_term_and_con_title, "privacy" to R.string.register_data_privacy_title)) {
            assertEquals(login.getString(title), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
            val accept = dialog.findViewById<View>(R.id.btn_accept)
            assertFalse(page, accept.isEnabled)
            // Scrolling far past any page height counts as reaching the end, and the next assert
            // shows that the scroll alone enables Accept.
            dialog.findViewById<WebView>(R.id.web_view).scrollTo(0, 100_000)
            assertTrue(page, accept.isEnabled)
            accept.performClick()
            // Passing the current dialog makes awaitDialog wait for the next one instead of
            // returning this instance again.
            dialog = awaitDialog(dialog)
        }

        // Marketing: the saved choices (none) show, Accept needs at least one channel.
        val acceptMarketing = dialog.findViewById<View>(R.id.btn_acceptmarketing_option)
        assertEquals(login.getString(R.string.register_email), dialog.findViewById<TextView>(R.id.tv_email).text.toString())
        assertFalse("one Accept", dialog.findViewById<View>(R.id.btn_accept).isShown)
        assertFalse(acceptMarketing.isEnabled)
        // The click goes to the check box's inner cardview_bg view, and the assert after it shows
        // that this view toggles the box.
        dialog.findViewById<View>(R.id.cb_email).findViewById<View>(R.id.cardview_bg).performClick()
        assertTrue(acceptMarketing.isEnabled)
        acceptMarketing.performClick()

        // Age: the button needs the legal-age box.
        dialog = awaitDialog(dialog)
        val ok = dialog.findViewById<View>(R.id.btn_positive)
        assertEquals(login.getString(R.string.register_legal_age), dialog.findViewById<TextView>(R.id.tv_legal_age).text.toString())
        assertFalse(ok.isEnabled)
        dialog.findViewById<View>(R.id.cb_legal_age).findViewById<View>(R.id.cardview_bg).performClick()
        assertTrue(ok.isEnabled)
        ok.performClick()

        assertTrue(AppDriver.follow(login) is MainActivity)
        val saved = Backend.consent("0898765432")!!
        // Both documents are now stored at the server's version 2, replacing the user's version 1.
        assertEquals(2, saved["TermAndCondition"])
        assertEquals(2, saved["DataPrivacy"])
        assertEquals(1, saved["MarketingOption"])
        // Only the e-mail channel was ticked, so it is 1 while SMS and notification stay 0.
        assertEquals(1, saved["EmailMarketing"])
        assertEquals(0, saved["SMSMarketing"])
        assertEquals(0, saved["NotificationMarketing"])
        assertEquals(20, saved["ConsentAge"])
    }
}
