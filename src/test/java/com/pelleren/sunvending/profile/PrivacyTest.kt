/*
 * Exercises the privacy settings reached from the drawer. The terms and privacy cards each start
 * the web view with their page in the url. The marketing screen loads, changes and saves three
 * consent choices. openMarketing runs twice from the same logged-in main screen, so the second run
 * checks that the saved choice is what the screen loads again. choices keeps the fixed order
 * e-mail, SMS, notification, which the list comparisons rely on.
 */
package com.pelleren.sunvending.profile

import android.app.Activity
import android.view.View
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.profile.Screens.dialog
import com.pelleren.sunvending.profile.Screens.dialogTexts
import com.pelleren.sunvending.ui.common.CheckBoxColorView
import com.pelleren.sunvending.ui.setting_privacy.SettingMarketingOptionActivity
import com.pelleren.sunvending.ui.setting_privacy.SettingPrivacyActivity
import com.pelleren.sunvending.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J32 privacy settings: terms and privacy pages, marketing consent (GET / POST `consent`). */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * The privacy screen is given time to settle before its marketing card is tapped. follow then
     * lands on the consent screen.
     */
    private fun openMarketing(main: Activity): Activity {
        val privacy = Screens.drawer(main, R.string.drawer_txt_setting_privacy)
        assertTrue("at ${privacy.javaClass.simpleName}", privacy is SettingPrivacyActivity)
        settle(1000)
        privacy.findViewById<View>(R.id.cv_marketing).performClick()
        val marketing = AppDriver.follow(privacy, 2500)
        assertTrue("at ${marketing.javaClass.simpleName}", marketing is SettingMarketingOptionActivity)
        return marketing
    }

    private fun Activity.box(id: Int) = findViewById<CheckBoxColorView>(id)

    private fun Activity.choices() = listOf(box(R.id.cb_email).isSelect, box(R.id.cb_sms).isSelect, box(R.id.cb_notification).isSelect)

    @Test
    fun termsPrivacyAndMarketingConsent() {
        val main = AppDriver.login()
        val privacy = Screens.drawer(main, R.string.drawer_txt_setting_privacy)
        assertTrue(privacy is SettingPrivacyActivity)
        settle(1000)
        // Each pass takes the next intent from the started-activity queue. The second pass
        // therefore reads the privacy page's intent, not the terms one.
        for ((card, page) in listOf(R.id.cv_terms to "pdpa/terms", R.id.cv_privacy to "pdpa/privacy")) {
            privacy.findViewById<View>(card).performClick()
            val web = Screens.nextStarted()!!
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertTrue(web.getStringExtra("url")!!.contains(page))
        }
        // Closed so the later drawer tap opens a fresh privacy screen.
        privacy.finish()

        // The saved consent (e-mail, SMS, notification all on) is loaded; turning SMS off is saved.
        val marketing = openMarketing(main)
        assertEquals(listOf(true, true, true), marketing.choices())
        // The tap goes to the box's inner card background, which toggles the box. Here it turns
        // SMS from on to off.
        marketing.box(R.id.cb_sms).findViewById<View>(R.id.cardview_bg).performClick()
        assertEquals(listOf(true, false, true), marketing.choices())
        marketing.findViewById<View>(R.id.btn_acceptmarketing_option).performClick()
        assertTrue(idleUntil { dialogTexts().contains(marketing.getString(R.string.setting_privacy_text_marketing_success_content)) })
        // Confirming the success dialog finishes the screen with RESULT_OK, which the next two
        // assertions check.
        dialog()!!.findViewById<View>(R.id.btn_positive).performClick()
        settle(300)
        assertTrue(marketing.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(marketing).resultCode)

        // Reopened from the drawer, the screen shows the change.
        assertEquals(listOf(true, false, true), openMarketing(main).choices())
    }
}
