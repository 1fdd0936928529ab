package com.pelleren.sunvending.profile

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.profile.Screens.dialog
import com.pelleren.sunvending.profile.Screens.dialogTexts
import com.pelleren.sunvending.ui.change_mobile.ChangeMobileActivity
import com.pelleren.sunvending.ui.profile_edit.ProfileEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J30 change the mobile number: `auth/otp`, the OTP dialog (wrong, expired, right code), [module] `profile/me/contact_number`. */
@RunWith(RobolectricTestRunner::class)
class ChangeMobileTest {

    @get:Rule
    val statics = StaticsReset()

    private fun enterOtp(otpDialog: Dialog, code: String) {
        listOf(R.id.edt_1, R.id.edt_2, R.id.edt_3, R.id.edt_4, R.id.edt_5, R.id.edt_6).forEachIndexed { i, id ->
            otpDialog.findViewById<EditText>(id).setText(code[i].toString())
        }
        settle(200)
        otpDialog.findViewById<View>(R.id.btn_positive).performClick()
        settle(1500)
    }

    @Test
    fun changeMobileWithOtpAndItsChecks() {
        val profile = Screens.drawer(AppDriver.login(), R.string.drawer_view_profile)
        profile.findViewById<View>(R.id.btn_edit).performClick()
        val edit = AppDriver.follow(profile, 2500)
        assertTrue(edit is ProfileEditActivity)
        assertTrue(idleUntil { edit.findViewById<TextView>(R.id.tv_edit_mobile).isShown })
        edit.findViewById<View>(R.id.tv_edit_mobile).performClick()
        val change = AppDriver.follow(edit, 2500)
        assertTrue("at ${change.javaClass.simpleName}", change is ChangeMobileActivity)

        // The button stays off until the number is a valid ten-digit mobile number.
        val number = change.findViewById<EditText>(R.id.edt_mobile_number)
        val confirm = change.findViewById<View>(R.id.btn_confirm)
        assertFalse(confirm.isEnabled)
        number.setText("08123")
        assertFalse(confirm.isEnabled)
        number.setText("0898765432")
        assertTrue(confirm.isEnabled)

        // A number another member has: no OTP, the duplicate message.
        confirm.performClick()
        assertTrue(idleUntil { dialogTexts().contains(change.getString(R.string.register_error_mobile_dup)) })
        assertEquals(null, Backend.lastOtp("0898765432"))
        dialog()!!.dismiss()

        // A free number: the OTP dialog; a wrong code is refused and changes nothing.
        number.setText("0891112222")
        confirm.performClick()
        assertTrue(idleUntil { dialog()?.findViewById<View>(R.id.edt_1) != null })
        val otpDialog = dialog()!!
        val otp = Backend.lastOtp("0891112222")!!
        assertTrue(Screens.texts(otpDialog.window!!.decorView).any { it.contains(Backend.lastOtpRef("0891112222")!!) })
        enterOtp(otpDialog, otp.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        assertTrue(otpDialog.findViewById<View>(R.id.tv_incorrect_code).isShown)
        assertEquals("0812345678", Backend.userField("0812345678", "Contact_Number"))

        // An expired code (the replacement's clock moved past its three minutes) is refused too.
        Backend.clockOffsetSeconds = 181
        enterOtp(otpDialog, otp)
        assertTrue(otpDialog.findViewById<View>(R.id.tv_incorrect_code).isShown)
        assertEquals("0812345678", Backend.userField("0812345678", "Contact_Number"))

        // A new code: saved, the success message names the new number, and OK closes with RESULT_OK.
        val oldRef = Backend.lastOtpRef("0891112222")
        confirm.performClick()
        assertTrue(idleUntil { Backend.lastOtpRef("0891112222") != oldRef })
        settle(500)
        enterOtp(otpDialog, Backend.lastOtp("0891112222")!!)
        assertTrue(idleUntil { dialogTexts().any { it.filter(Char::isDigit).contains("0891112222") } })
        assertEquals("0891112222", Backend.userField("0891112222", "Contact_Number"))
        dialog()!!.findViewById<View>(R.id.btn_positive).performClick()
        settle(300)
        assertTrue(change.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)

        // Back on the edit screen, the result reloads the profile with the new number.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult?.intent ?: change.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        assertTrue(idleUntil { edit.findViewById<EditText>(R.id.edt_phone_number).text.toString().filter(Char::isDigit) == "0891112222" })
    }
}
