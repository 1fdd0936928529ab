/*
 * Covers app start and the checks repeated on resume by setting Backend flags before the app reads
 * them. versionAllowed, maintenance and hasNewVersion each lead to a dialog, and the test presses
 * its button and checks the ACTION_VIEW intent that was started. Each resume step passes the
 * dialog seen before to awaitDialog.
 */
package com.pelleren.sunvending.account

import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.login.LoginActivity
import com.pelleren.sunvending.ui.splash.SplashActivity
import com.pelleren.sunvending.utils.isThai
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J0 start (splash: version, maintenance, token) and J45 the checks MainActivity repeats on resume. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Exposed through its getter, as JUnit requires.
     */
    @get:Rule
    val statics = StaticsReset()

    /**
     * Read fresh on each use so it is the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Expected maintenance text in the device's language, compared as a literal rather than
     * through a string resource.
     */
    private fun maintenanceText() = if (isThai()) "ขออภัย ระบบปิดปรับปรุงชั่วคราว" else "Sorry, the service is under maintenance."

    @Test
    fun start_opensLoginWithoutToken_andMainWithOne() {
        assertTrue(AppDriver.start() is LoginActivity)
        // Logging in saves the token that the next start finds.
        assertTrue(AppDriver.login() is MainActivity)
        // The next start finds the saved token.
        assertTrue(AppDriver.start() is MainActivity)
    }

    @Test
    fun start_versionNotAllowed_showsUpdateDialogAndGoesNoFurther() {
        // Set before start so the splash screen reads the refusal.
        Backend.versionAllowed = false
        val splash = AppDriver.start()
        assertTrue(splash is SplashActivity)
        val dialog = awaitDialog()
        // The message is formatted with the app's name, so the expected text is built the same
        // way.
        assertEquals(app.getString(R.string.version_app_content_allow_use, app.getString(R.string.app_name)), dialog.content())
        dialog.click(R.id.btn_positive)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The positive button opens a store page for this app, found by its package name in the
        // data.
        assertTrue(store.dataString!!.contains(app.packageName))
    }

    @Test
    fun start_maintenance_showsMessageAndButtonOpensLandingPage() {
        Backend.maintenance = true
        val splash = AppDriver.start()
        assertTrue(splash is SplashActivity)
        val dialog = awaitDialog()
        assertEquals(maintenanceText(), dialog.content())
        // The button is found by its visible text, in the same language as the message.
        assertTrue(texts(dialog.window!!.decorView).contains(if (isThai()) "ตกลง" else "OK"))
        dialog.click(R.id.btn_positive)
        settle(300)
        val landing = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, landing.action)
        assertEquals("${Backend.url()}web/maintenance", landing.dataString)
        assertTrue(splash.isFinishing)
        // A null here shows that the splash screen started only the landing page.
        assertNull(shadowOf(app).nextStartedActivity)   // never went on to the login screen
    }

    @Test
    fun resume_showsNewVersion_notAllowed_andMaintenanceDialogs() {
        val main = AppDriver.login()
        assertTrue(main is MainActivity)
        val instr = InstrumentationRegistry.getInstrumentation()
        val name = app.getString(R.string.app_name)
        // Pausing and then resuming reruns the onResume checks on the same MainActivity without
        // recreating it.
        fun resume() { instr.callActivityOnPause(main); instr.callActivityOnResume(main) }

        // The dialog already showing, possibly null, is noted before the first resume.
        var dialog = shownDialog()
        Backend.hasNewVersion = true
        resume()
        dialog = awaitDialog(dialog)
        assertEquals(app.getString(R.string.version_app_content_new_version, name), dialog.content())
        // The negative button closes the new-version dialog and lets the app continue.
        dialog.click(R.id.btn_negative)

        // hasNewVersion is still true here, and the not-allowed dialog is the one that must show.
        Backend.versionAllowed = false
        resume()
        dialog = awaitDialog(dialog)
        assertEquals(app.getString(R.string.version_app_content_allow_use, name), dialog.content())
        dialog.click(R.id.btn_positive)
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)   // the store

        // Both version flags stay as they are, and maintenance is the dialog expected now.
        Backend.maintenance = true
        resume()
        dialog = awaitDialog(dialog)
        assertEquals(maintenanceText(), dialog.content())
        dialog.click(R.id.btn_positive)
        settle(300)
        assertEquals("${Backend.url()}web/maintenance", shadowOf(app).nextStartedActivity.dataString)
        // Maintenance finishes MainActivity itself after opening the landing page.
        assertTrue(main.isFinishing)
    }
}
