/*
 * Drives account registration from the login screen under Robolectric. openForm walks through the
 * terms and privacy pages to the form, and fill types every field with passing defaults that one
 * argument at a time can override. Each test then ticks boxes, submits and reads the resulting
 * dialog. The backend replacement is queried directly through Backend.lastOtp and Backend.points
 * to get the code it sent and the points it granted. The happy path also takes the marketing
 * options screen's result by hand and checks the consent stored on the server.
 */
package com.pelleren.sunvending.account

import android.view.View
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.account.Screens.dialog
import com.pelleren.sunvending.account.Screens.dialogTexts
import com.pelleren.sunvending.account.Screens.dialogView
import com.pelleren.sunvending.account.Screens.tap
import com.pelleren.sunvending.account.Screens.tick
import com.pelleren.sunvending.account.Screens.topFragmentView
import com.pelleren.sunvending.account.Screens.type
import com.pelleren.sunvending.ui.register.RegisterActivity
import com.pelleren.sunvending.ui.register.RegisterMarketingOptionActivity
import com.pelleren.sunvending.ui.register.fragment.RegisterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J6: register a new account from the login screen (terms, privacy, form, marketing, OTP, auto-login). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegisterTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * Default mobile for fill, and the key the OTP and points lookups use in every test here, so a
     * test that registers another number has to look that one up instead.
     */
    private val number = "0811112222"

    /** Login -> RegisterActivity, accepts terms and privacy; returns the activity showing the form. */
    private fun openForm(): RegisterActivity {
        // The journey must begin on the login screen, and only the simple class name is compared.
        val login = AppDriver.start()
        assertEquals("LoginActivity", login.javaClass.simpleName)
        // A settle time of 0 makes the tap return at once, leaving all the waiting to
        // AppDriver.follow, which is given 1500.
        tap(login.window.decorView, R.id.btn_register, 0)
        val reg = AppDriver.follow(login, 1500) as RegisterActivity
        assertEquals(reg.getString(R.string.register_term_and_con_title), topFragmentView(reg).findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        // RegisterActivity adds its pages over the form rather than replacing it, so a page with
        // no background of its own would let the form show through.
        assertTrue("the page over the form has a background", topFragmentView(reg).background != null)
        // Accepting the terms brings up the privacy page, whose title is checked next, and
        // accepting that one uncovers the form.
        tap(topFragmentView(reg), R.id.btn_accept)
        assertEquals(reg.getString(R.string.register_data_privacy_title), topFragmentView(reg).findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        tap(topFragmentView(reg), R.id.btn_accept)
        // The last fragment, not just the top view, must be the form, so callers can treat
        // topFragmentView(reg) as the form from here on.
        assertTrue(reg.supportFragmentManager.fragments.last() is RegisterFragment)
        return reg
    }

    /**
     * Every call rewrites all six fields, so a bad value from one case never carries into the
     * next; confirm follows password unless it is passed explicitly.
     */
    private fun fill(form: View, first: String = "Malee", last: String = "Sukjai", mobile: String = number,
                     email: String = "malee@example.com", password: String = "Newpass123", confirm: String = password) {
        type(form, R.id.edt_first_name, first)
        type(form, R.id.edt_last_name, last)
        type(form, R.id.edt_mobile_number, mobile)
        type(form, R.id.edt_email, email)
        type(form, R.id.edt_password, password)
        type(form, R.id.edt_confirm_password, confirm)
        // Gives the form time to react to the new text before a caller reads the register button's
        // isEnabled.
        settle(100)
    }

    @Test
    fun registerWithOtpThenLandsLoggedIn() {
        val reg = openForm()
        val form = topFragmentView(reg)
        fill(form)
        // The legal age box is the last requirement; without it the button stays disabled, as
        // formRulesOfEachField checks.
        tick(form, R.id.cb_legal_age)
        assertTrue(form.findViewById<View>(R.id.btn_register).isEnabled)

        // No marketing channel yet: the app asks, and its positive button opens the marketing options.
        tap(form, R.id.btn_register)
        // With no marketing channel ticked, submitting asks first, and this positive button is
        // what starts the options screen for a result.
        dialogView().findViewById<View>(R.id.btn_positive).performClick()
        // Robolectric records the start-for-result instead of launching it, and the recorded
        // request keeps the intent needed to hand the result back.
        val request = shadowOf(reg).nextStartedActivityForResult
        assertEquals(RegisterMarketingOptionActivity::class.java.name, request.intent.component!!.className)
        // Taking this entry off the application's record keeps a later nextStartedActivity read
        // from returning this start instead of the one it expects.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity   // the same start, driven here by hand
        // The options screen is built from the very intent the form sent, so it receives the same
        // extras.
        val marketing = Robolectric.buildActivity(RegisterMarketingOptionActivity::class.java, request.intent).setup().get()
        // SMS and e-mail are ticked and notifications are left off, which the consent check at the
        // end expects as 1, 1 and 0.
        tick(marketing.window.decorView, R.id.cb_sms)
        tick(marketing.window.decorView, R.id.cb_email)
        tap(marketing.window.decorView, R.id.btn_acceptmarketing_option)
        assertTrue(marketing.isFinishing)
        // Delivers the options screen's result code and data to the register activity as its
        // activity result.
        shadowOf(reg).receiveResult(request.intent, shadowOf(marketing).resultCode, shadowOf(marketing).resultIntent)
        settle(200)
        // isSelect on the form's marketing box shows that the returned choice was applied.
        assertTrue(form.findViewById<com.pelleren.sunvending.ui.common.CheckBoxColorView>(R.id.cb_marketing).isSelect)

        // Now the form goes straight to validation and the OTP dialog.
        tap(form, R.id.btn_register, 0)
        // The code comes from the backend replacement's record, which is the only way the test can
        // know what to type.
        assertTrue(idleUntil { Backend.lastOtp(number) != null && dialog() != null })
        settle(300)
        Screens.enterOtp(Backend.lastOtp(number)!!)
        // Welcome dialog with the welcome points, then its button logs in.
        assertTrue(idleUntil { dialogTexts().contains(reg.getString(R.string.register_dialog_success)) })
        // The new account must already hold 100 points by the time the success dialog shows.
        assertEquals(100, Backend.points(number))
        println("Welcome dialog: " + dialogTexts())
        // This button performs the login, and follow returns the screen it leads to.
        dialogView().findViewById<View>(R.id.btn_positive).performClick()
        val main = AppDriver.follow(reg)
        assertEquals("MainActivity", main.javaClass.simpleName)
        assertTrue("the welcome coupon trace is handed on", main.intent.hasExtra("tracesList"))
        // A saved token shows that the automatic login stored credentials; the consent request
        // made with it must return 200 and the JSON flags for the channels ticked above.
        val token = Screens.savedToken()
        val consent = Screens.backendGet("api/consent", token)
        assertEquals(200, consent.first)
        println("Consent: ${consent.second}")
        assertTrue(consent.second.contains("\"SMSMarketing\":1") && consent.second.contains("\"EmailMarketing\":1") && consent.second.contains("\"NotificationMarketing\":0"))
    }

    /** Taps register and returns the warning dialog's text (closing it), or null when none shows. */
    private fun submitAndReadWarning(form: View): String? {
        // A settle time of 0 is used because idleUntil does the waiting.
        tap(form, R.id.btn_register, 0)
        // The result is not asserted, so when no dialog appears within 3000 the helper returns
        // null instead of failing here.
        idleUntil(3000) { dialog() != null }
        // The text is read before dismiss, and dismissing matters because dialog() only finds
        // showing dialogs, so the next call cannot pick this one up again.
        val text = Screens.dialogContent()
        dialog()?.dismiss()
        settle(100)
        return text
    }

    @Test
    fun formRulesOfEachField() {
        val reg = openForm()
        val form = topFragmentView(reg)
        // The first password condition must show its text before anything has been typed.
        assertEquals(reg.getString(R.string.register_password_condition_1), form.findViewById<android.widget.TextView>(R.id.tv_condition1).text.toString())
        // Ticking a marketing channel first keeps the marketing question from showing in place of
        // the warning dialogs read below.
        tick(form, R.id.cb_marketing)
        fill(form)
        val button = form.findViewById<View>(R.id.btn_register)
        assertFalse("legal age box unticked", button.isEnabled)
        tick(form, R.id.cb_legal_age)
        assertTrue(button.isEnabled)

        // Empty fields and passwords that miss a condition keep the button off.
        fill(form, first = ""); assertFalse("no first name", button.isEnabled)
        fill(form, last = ""); assertFalse("no last name", button.isEnabled)
        fill(form, mobile = ""); assertFalse("no mobile", button.isEnabled)
        fill(form, password = "Short1", confirm = "Short1"); assertFalse("< 8", button.isEnabled)
        fill(form, password = "newpass123", confirm = "newpass123"); assertFalse("no upper case", button.isEnabled)
        fill(form, password = "NEWPASS123", confirm = "NEWPASS123"); assertFalse("no lower case", button.isEnabled)
        fill(form, password = "Newpassword", confirm = "Newpassword"); assertFalse("no digit", button.isEnabled)
        fill(form, password = "Newpass12#", confirm = "Newpass12#"); assertFalse("special character", button.isEnabled)
        fill(form, confirm = ""); assertFalse("no confirmation", button.isEnabled)

        // The rest are the view model's checks, shown in a warning dialog.
        val cases = listOf(
            Triple("first name with a digit", { fill(form, first = "Mal3e") }, R.string.register_error_firstname_char),
            Triple("last name with a digit", { fill(form, last = "Sukj4i") }, R.string.register_error_lastname_char),
            Triple("9-digit mobile", { fill(form, mobile = "081111222") }, R.string.register_error_mobile_lenght),
            Triple("not a mobile number", { fill(form, mobile = "1234567890") }, R.string.register_error_mobile_format),
            Triple("confirmation differs", { fill(form, confirm = "Newpass124") }, R.string.register_error_cfpass_notmatch),
            Triple("bad e-mail", { fill(form, email = "malee@") }, R.string.register_error_email_format),
        )
        for ((what, input, message) in cases) {
            input()
            assertEquals(what, reg.getString(message), submitAndReadWarning(form))
        }
        // None of the refused submits may get as far as sending an OTP to the default number.
        assertEquals("nothing was sent", null, Backend.lastOtp(number))

        // An address whose domain ends in more than three letters is valid: the OTP goes out.
        fill(form, email = "malee@example.info")
        submitAndReadWarning(form)
        assertTrue(idleUntil { Backend.lastOtp(number) != null })
    }

    @Test
    fun duplicateMobileOrEmailIsRefused() {
        // The mobile is checked first and the e-mail second; each must already be taken in the
        // backend replacement and is refused with its own message.
        val reg = openForm()
        val form = topFragmentView(reg)
        tick(form, R.id.cb_marketing)
        tick(form, R.id.cb_legal_age)
        fill(form, mobile = "0812345678")
        assertEquals(reg.getString(R.string.register_error_mobile_dup), submitAndReadWarning(form))
        // fill puts the mobile back to the default number, so this time only the e-mail is a
        // duplicate.
        fill(form, email = "suda@example.com")
        assertEquals(reg.getString(R.string.register_error_email_dup), submitAndReadWarning(form))
        // The default number gets no OTP, because neither duplicate submit reached that step.
        assertEquals(null, Backend.lastOtp(number))
    }

    @Test
    fun wrongOtpIsShownInTheDialog() {
        val reg = openForm()
        val form = topFragmentView(reg)
        tick(form, R.id.cb_marketing)
        tick(form, R.id.cb_legal_age)
        fill(form)
        tap(form, R.id.btn_register, 0)
        assertTrue(idleUntil { Backend.lastOtp(number) != null && dialog() != null })
        // Picks a code sure to differ from the one sent: 000000, or 111111 when 000000 is the real
        // code.
        val wrong = if (Backend.lastOtp(number) == "000000") "111111" else "000000"
        Screens.enterOtp(wrong)
        val error = dialogView().findViewById<android.widget.TextView>(R.id.tv_incorrect_code)
        assertTrue(idleUntil { error.visibility == View.VISIBLE })
        assertEquals(reg.getString(R.string.otp_dialog_error_otp_incorrect), error.text.toString())
        // No points means no account was created, and the register screen stays open rather than
        // finishing.
        assertEquals(null, Backend.points(number))
        assertEquals("RegisterActivity", reg.javaClass.simpleName)
        assertFalse(reg.isFinishing)
    }
}
