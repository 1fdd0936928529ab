/*
 * Tests logging in with the seeded user, the login screen's field rules and error messages, and
 * entering as a guest. The session state is read through token() from the Koin-managed
 * AuthProvider. The token must be set after a good login and must stay null after every refusal
 * and for a guest. Error messages are read with loginError, which returns null while the message
 * view is hidden.
 */
package com.pelleren.sunvending.account

import android.view.View
import android.widget.EditText
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1 log in with mobile number and password, J4 use the app as a guest. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule
    val statics = StaticsReset()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Koin must already be started by App, which happens once an activity has been launched, so
     * this is only called after AppDriver has run.
     */
    private fun token() = GlobalContext.get().get<AuthProvider>().getAuthToken()

    @Test
    fun login_seededUser_reachesHome() {
        val main = AppDriver.login()
        assertTrue(main is MainActivity)
        assertNotNull(token())
        // The profile loaded after login is on the home tab.
        val shown = texts(laidOut(main))
        // laidOut makes the home tab lay out and bind its rows, and line breaks are replaced
        // because the greeting can be split across lines.
        assertTrue(shown.toString(), shown.any { it.replace('\n', ' ') == "Hello, Somchai Jaidee" })
    }

    @Test
    fun login_fieldRulesAndServerErrors() {
        val login = AppDriver.start()
        assertTrue(login is LoginActivity)
        val user = login.findViewById<EditText>(R.id.edt_username)
        val pass = login.findViewById<EditText>(R.id.edt_password)
        val button = login.findViewById<View>(R.id.btn_login)
        assertTrue("show/hide password picture", login.findViewById<android.widget.ImageView>(R.id.btn_hide_password).drawable != null)

        // Login is enabled only while both fields have text: it stays off with the number alone
        // and turns off again when the number is cleared.
        assertFalse(button.isEnabled)
        user.setText("0812345678")
        assertFalse(button.isEnabled)
        pass.setText("Passw0rd1")
        assertTrue(button.isEnabled)
        user.setText("")
        assertFalse(button.isEnabled)

        // Fills both fields and clicks login, then waits up to 8 s until the expected error shows
        // and the progress overlay is gone, so server replies have arrived. If the wait times out,
        // the assert reports the inputs that failed.
        fun refused(number: String, password: String, message: Int) {
            user.setText(number)
            pass.setText(password)
            button.performClick()
            val expected = app.getString(message)
            idleUntil(8000) { login.loginError() == expected && login.findViewById<View>(R.id.progress_overlay).visibility != View.VISIBLE }
            assertEquals("$number / $password", expected, login.loginError())
        }
        // Refused on the screen.
        refused("081234567", "Passw0rd1", R.string.login_error_mobile_lenght)
        // A number starting with 1 gets the format message, a six-character password and one
        // containing '!' get the password-format message, and the nine-digit number above gets the
        // length message.
        refused("1812345678", "Passw0rd1", R.string.login_error_mobile_format)
        refused("0812345678", "Pass01", R.string.login_error_password_format)
        refused("0812345678", "Passw0rd!", R.string.login_error_password_format)
        // Refused by the server.
        refused("0812345678", "Wrongpass1", R.string.login_error_incorrect_password)
        // A well-formed number unknown to the backend gets the not-found message, while the wrong
        // password above gets the incorrect-password message.
        refused("0811111111", "Passw0rd1", R.string.login_error_notfound)
        // None of the six attempts started an activity, and none left a token.
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(token())
    }

    @Test
    fun guest_opensMainWithoutToken() {
        val login = AppDriver.start()
        // The guest link opens MainActivity directly without sending any credentials.
        login.findViewById<View>(R.id.link_login_device).performClick()
        val main = AppDriver.follow(login)
        assertTrue(main is MainActivity)
        assertNull(token())
    }
}
