/*
 * Tests the forgot-password flow from LoginActivity, by mobile number and by e-mail, covering its
 * error messages and the reset link opened through DeepLinkActivity. openForgot reaches
 * ForgotPasswordActivity. otpAndNewPassword reads the code the backend issued through
 * Backend.lastOtp, types it into the OTP dialog and sets the new password with newPassword, which
 * the link test also calls directly. Each successful reset is checked by logging in with the new
 * password from the LoginActivity kept by openForgot. StaticsReset reseeds the backend before each
 * test, so every test starts from the seeded password.
 */
package com.pelleren.sunvending.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.account.Screens.dialog
import com.pelleren.sunvending.account.Screens.dialogContent
import com.pelleren.sunvending.account.Screens.dialogView
import com.pelleren.sunvending.account.Screens.tap
import com.pelleren.sunvending.account.Screens.type
import com.pelleren.sunvending.ui.DeepLinkActivity
import com.pelleren.sunvending.ui.change_password.ChangePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J7: forgot password by mobile or e-mail (OTP, new password, log in with it); J8: the reset deep link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ForgotPasswordTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * Both activities are returned because LoginActivity stays alive underneath and is used for
     * the final login after the forgot and change screens have finished.
     */
    private fun openForgot(): Pair<Activity, Activity> {
        val login = AppDriver.start()
        assertEquals("LoginActivity", login.javaClass.simpleName)
        tap(login.window.decorView, R.id.link_forget_password, 0)
        val forgot = AppDriver.follow(login, 1500)
        assertEquals("ForgotPasswordActivity", forgot.javaClass.simpleName)
        return login to forgot
    }

    /** From the OTP dialog on: enters the code, sets the new password on ChangePasswordActivity, confirms. */
    private fun otpAndNewPassword(forgot: Activity, target: String, newPassword: String) {
        // The code is taken from the backend, not from a message, and the OTP dialog must be
        // showing before it can be typed, so the wait needs both.
        assertTrue(idleUntil { Backend.lastOtp(target) != null && dialog() != null })
        Screens.enterOtp(Backend.lastOtp(target)!!)
        val change = AppDriver.follow(forgot, 1500)
        // ForgotPasswordActivity finishes once ChangePasswordActivity opens, so the flow cannot
        // return to it.
        assertTrue(forgot.isFinishing)
        assertTrue(change is ChangePasswordActivity)
        assertEquals(change.getString(R.string.forgot_password_change_success), newPassword(change, newPassword))
        // The success dialog's positive button closes ChangePasswordActivity, which the next
        // assert checks.
        dialogView().findViewById<View>(R.id.btn_positive).performClick()
        settle(200)
        assertTrue(change.isFinishing)
    }

    /** Types the new password twice on ChangePasswordActivity, confirms, and returns the answer dialog's title or message. */
    private fun newPassword(change: Activity, newPassword: String): String? {
        val root = change.window.decorView
        type(root, R.id.edt_password, newPassword)
        type(root, R.id.edt_confirm_password, newPassword)
        tap(root, R.id.btn_register)
        // Saving first asks for confirmation, and only that dialog's positive button sends the new
        // password.
        assertEquals(change.getString(R.string.forgot_password_confirm_change_password), dialog()!!.findViewById<TextView>(R.id.tv_title).text.toString())
        val confirm = dialog()
        dialogView().findViewById<View>(R.id.btn_positive).performClick()
        // confirm is held so the wait ends only on a different dialog, the server's answer, and
        // not on the confirmation that is still the latest dialog.
        assertTrue(idleUntil { dialog()?.takeIf { it !== confirm } != null })
        // Uses the title when it has text and otherwise the content view, so a success answer and
        // an error answer such as "Invalid OTP" both come back as one string.
        return dialog()!!.findViewById<TextView>(R.id.tv_title)?.text?.toString()?.takeIf { it.isNotEmpty() } ?: dialogContent()
    }

    @Test
    fun resetByMobileThenLogInWithTheNewPassword() {
        val (login, forgot) = openForgot()
        type(forgot.window.decorView, R.id.edt_mobile_number, "0812345678")
        tap(forgot.window.decorView, R.id.btn_continue, 0)
        otpAndNewPassword(forgot, "0812345678", "Fresh2025")
        // The old password is now refused, so loginOn stays on LoginActivity, while the new one
        // reaches MainActivity.
        assertEquals("LoginActivity", Screens.loginOn(login, "0812345678", "Passw0rd1").javaClass.simpleName)
        assertEquals("MainActivity", Screens.loginOn(login, "0812345678", "Fresh2025").javaClass.simpleName)
    }

    @Test
    fun resetByEmail() {
        val (login, forgot) = openForgot()
        tap(forgot.window.decorView, R.id.radio_email)
        // Choosing e-mail swaps the input layouts: the e-mail field shows and the mobile field is
        // gone.
        assertEquals(View.VISIBLE, forgot.findViewById<View>(R.id.layout_email).visibility)
        assertEquals(View.GONE, forgot.findViewById<View>(R.id.layout_contact_no).visibility)
        type(forgot.window.decorView, R.id.edt_email, "somchai@example.com")
        tap(forgot.window.decorView, R.id.btn_continue, 0)
        otpAndNewPassword(forgot, "somchai@example.com", "ByMail2025")
        // The e-mail reset changes the password of the same account, so logging in by mobile
        // number works with the new password.
        assertEquals("MainActivity", Screens.loginOn(login, "0812345678", "ByMail2025").javaClass.simpleName)
    }

    @Test
    fun emptyOrInvalidMobileOrEmailAndWrongOtp() {
        val (_, forgot) = openForgot()
        val root = forgot.window.decorView
        val button = root.findViewById<View>(R.id.btn_continue)
        // Continue stays disabled while the field is empty, so no warning dialog can be triggered
        // yet.
        assertFalse("empty mobile", button.isEnabled)
        // Taps Continue, waits up to 3 s for a dialog and returns its message, then dismisses it
        // so the next call does not find this dialog still showing.
        fun warning(): String? {
            tap(root, R.id.btn_continue, 0)
            idleUntil(3000) { dialog() != null }
            return dialogContent().also { dialog()?.dismiss(); settle(100) }
        }
        // A nine-digit number gets the length message, a ten-digit number starting with 1 gets the
        // format message, and a well-formed number unknown to the backend gets the server's own
        // text.
        type(root, R.id.edt_mobile_number, "089876543")
        assertEquals(forgot.getString(R.string.forgot_password_error_mobile_lenght), warning())
        type(root, R.id.edt_mobile_number, "1234567890")
        assertEquals(forgot.getString(R.string.forgot_password_error_mobile_incorrect), warning())
        type(root, R.id.edt_mobile_number, "0800000000")
        assertEquals("User not found", warning())

        tap(root, R.id.radio_email)
        assertFalse("empty e-mail", button.isEnabled)
        // The e-mail rule is checked the same way, and an address with nothing after the domain
        // name's first part gets the app's incorrect-e-mail message.
        type(root, R.id.edt_email, "suda@example")
        assertEquals(forgot.getString(R.string.forgot_password_error_email_incorrect), warning())

        type(root, R.id.edt_email, "somchai@example.com")
        tap(root, R.id.btn_continue, 0)
        assertTrue(idleUntil { Backend.lastOtp("somchai@example.com") != null && dialog() != null })
        // Chooses a code that always differs from the issued one: 111111 when the backend issued
        // 000000, and otherwise 000000.
        Screens.enterOtp(if (Backend.lastOtp("somchai@example.com") == "000000") "111111" else "000000")
        val error = dialogView().findViewById<TextView>(R.id.tv_incorrect_code)
        assertTrue(idleUntil { error.visibility == View.VISIBLE })
        // The error text is the backend's reply shown as-is, not a string resource.
        assertEquals("the replacement's answer", "Invalid OTP", error.text.toString())
        settle(300)
        // After a wrong code no activity is started, and the app stays on ForgotPasswordActivity.
        assertEquals("ForgotPasswordActivity", AppDriver.follow(forgot, 500).javaClass.simpleName)
    }

    @Test
    fun resetLinkSetsThePasswordOnce() {
        val (login, forgot) = openForgot()
        tap(forgot.window.decorView, R.id.radio_email)
        type(forgot.window.decorView, R.id.edt_email, "somchai@example.com")
        tap(forgot.window.decorView, R.id.btn_continue, 0)
        // The link needs the reference code, not the OTP, so the wait is on lastOtpRef.
        assertTrue(idleUntil { Backend.lastOtpRef("somchai@example.com") != null && dialog() != null })
        // The OTP dialog is closed without a code because the link is used instead.
        dialog()!!.dismiss()
        val ref = Backend.lastOtpRef("somchai@example.com")
        fun openLink(): Activity {
            // The e-mail and the reference code travel as query parameters, and the asserts below
            // show that DeepLinkActivity passes them on as the username and refCode extras.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("sva401067771695980://forgotpass/active?email=somchai@example.com&refcode=$ref"))
            val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
            val reached = AppDriver.follow(deepLink, 2500)
            assertTrue("at ${reached.javaClass.simpleName}", reached is ChangePasswordActivity)
            assertEquals("somchai@example.com", reached.intent.getStringExtra("username"))
            assertEquals(ref, reached.intent.getStringExtra("refCode"))
            return reached
        }
        // The first use of the link sets the password, and the login that follows proves it took
        // effect.
        assertEquals(login.getString(R.string.forgot_password_change_success), newPassword(openLink(), "ByLink2025"))
        dialog()?.dismiss()
        assertEquals("MainActivity", Screens.loginOn(login, "0812345678", "ByLink2025").javaClass.simpleName)
        // Opening the same link again still reaches ChangePasswordActivity, but the backend
        // refuses the spent reference code with "Invalid OTP".
        assertEquals("a used link is refused", "Invalid OTP", newPassword(openLink(), "Again2025"))
    }
}
