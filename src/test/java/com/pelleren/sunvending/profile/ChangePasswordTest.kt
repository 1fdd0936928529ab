/*
 * Drives the Settings change-password form under Robolectric in two ways: a full change followed
 * by logout and two login attempts, and the rejections the form and server give. Both tests reach
 * the form through openChangePassword after AppDriver.login. Every value goes in through submit,
 * which answers the confirm question and returns the text of the dialog that replaces it. After
 * the change, the same member logs in only with the new password.
 */
package com.pelleren.sunvending.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.profile.Screens.dialog
import com.pelleren.sunvending.profile.Screens.dialogTexts
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.login.LoginActivity
import com.pelleren.sunvending.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J31 change the password from Settings: `profile/me/change_password`, its checks, then logging in again. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * Opens the settings screen from the drawer and taps the first row of its list. The check on
     * the first password-condition label proves that row opened the form. The fields are then
     * found on the settings activity itself, so that activity is returned.
     */
    private fun openChangePassword(main: Activity): Activity {
        val setting = Screens.drawer(main, R.string.drawer_setting)
        assertTrue("at ${setting.javaClass.simpleName}", setting is SettingActivity)
        val menu = setting.findViewById<RecyclerView>(R.id.recycler_view_setting)
        // A RecyclerView has no children until it is measured and laid out, so getChildAt(0) needs
        // this call first.
        Screens.layout(menu)
        menu.getChildAt(0).performClick()
        settle(500)
        assertEquals(setting.getString(R.string.forgot_password_password_condition_1), setting.findViewById<android.widget.TextView>(R.id.tv_condition1).text.toString())
        return setting
    }

    /** Fills the three fields, taps confirm and confirms the question; returns the alert text shown after. */
    private fun submit(a: Activity, old: String, new: String, confirm: String): List<String> {
        a.findViewById<EditText>(R.id.edt_old_password).setText(old)
        a.findViewById<EditText>(R.id.edt_password).setText(new)
        a.findViewById<EditText>(R.id.edt_confirm_password).setText(confirm)
        a.findViewById<View>(R.id.btn_confirm).performClick()
        settle(200)
        // Fails here if confirm did not raise the question dialog.
        val question = dialog()!!
        question.findViewById<View>(R.id.btn_positive).performClick()
        // The question is kept so the wait can tell it from the result dialog by identity. Waiting
        // for any dialog would return at once, with the question still on top.
        idleUntil { dialog() != null && dialog() !== question }
        val texts = dialogTexts()
        // Dismissing the result keeps the next submit on the same screen from taking this stale
        // alert for its question.
        dialog()?.dismiss()
        return texts
    }

    @Test
    fun changePasswordThenOnlyTheNewOneLogsIn() {
        val main = AppDriver.login()
        val setting = openChangePassword(main)
        assertTrue(submit(setting, "Passw0rd1", "NewPass12", "NewPass12").contains(setting.getString(R.string.change_password_txt_success)))
        settle(300)

        // Log out from the drawer; the old password is refused, the new one logs in.
        val login = Screens.drawer(main, R.string.drawer_logout).let {
            // The logout row asks for confirmation, and its positive button is tapped before
            // following to the next screen.
            dialog()!!.findViewById<View>(R.id.btn_positive).performClick()
            AppDriver.follow(main, 2500)
        }
        assertTrue("at ${login.javaClass.simpleName}", login is LoginActivity)
        // Both attempts reuse the same login screen. follow gives back the screen reached, which
        // stays a LoginActivity when a password is refused.
        fun logIn(password: String): Activity {
            login.findViewById<EditText>(R.id.edt_username).setText("0812345678")
            login.findViewById<EditText>(R.id.edt_password).setText(password)
            settle(300)
            login.findViewById<View>(R.id.btn_login).performClick()
            return AppDriver.follow(login, 2500)
        }
        assertTrue(logIn("Passw0rd1") is LoginActivity)
        // The refusal leaves an alert showing. It is dismissed so it does not cover the second
        // attempt.
        dialog()?.dismiss()
        assertTrue(logIn("NewPass12") is MainActivity)
    }

    @Test
    fun changePasswordChecks() {
        val setting = openChangePassword(AppDriver.login())
        fun error(id: Int) = setting.getString(id)
        val confirm = setting.findViewById<View>(R.id.btn_confirm)

        // The new password must be 8+ letters and digits (upper, lower, digit, no symbols) before confirm turns on.
        assertFalse(confirm.isEnabled)
        setting.findViewById<EditText>(R.id.edt_password).setText("Ab1")
        // "Ab1" has upper, lower and digit but only three characters.
        assertFalse(confirm.isEnabled)
        setting.findViewById<EditText>(R.id.edt_password).setText("Abcdefg1!")
        // Nine characters, but the "!" keeps confirm off.
        assertFalse(confirm.isEnabled)
        setting.findViewById<EditText>(R.id.edt_password).setText("Abcdefg12")
        assertTrue(confirm.isEnabled)

        // From here confirm stays enabled, so each remaining rule shows only in the result dialog
        // after the question is answered. Every call refills all three fields, so one case does
        // not carry into the next.
        assertTrue(submit(setting, "", "NewPass12", "NewPass12").contains(error(R.string.change_password_error_oldpass_empty)))
        assertTrue(submit(setting, "Passw0rd1", "NewPass12", "").contains(error(R.string.change_password_error_cfpass_empty)))
        assertTrue(submit(setting, "Passw0rd1", "NewPass12", "NewPass13").contains(error(R.string.change_password_error_password_notmatch)))
        // "Pass1" is five characters, so the old password fails the length rule.
        assertTrue(submit(setting, "Pass1", "NewPass12", "NewPass12").contains(error(R.string.change_password_error_lenght)))
        // The old password is long enough, but the trailing "!" breaks the letters-and-digits
        // rule.
        assertTrue(submit(setting, "Passw0rd1!", "NewPass12", "NewPass12").contains(error(R.string.change_password_error_number_char)))
        // A wrong current password: the server's 409/2090.
        assertTrue(submit(setting, "Wrong0000", "NewPass12", "NewPass12").contains(error(R.string.change_password_error_password_incorrect)))
        // After every rejection the form stays open for another try.
        assertEquals(false, setting.isFinishing)
    }
}
