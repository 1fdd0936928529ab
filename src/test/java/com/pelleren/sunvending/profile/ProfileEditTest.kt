/*
 * Drives the profile edit screen in two tests. One fills the name, e-mail, birth date, address by
 * postcode and photo, saves, then checks the stored record through Backend.userField and a freshly
 * built profile screen. The other checks the e-mail format rejection and the postcode lookup
 * rules. Both enter through edit, which logs in as the given member, opens the profile from the
 * drawer and then its edit form. The first uses the member with no stored birth date, where the
 * date picker is usable; the second uses one whose date fields are locked.
 */
package com.pelleren.sunvending.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.profile.Screens.dialog
import com.pelleren.sunvending.profile.Screens.dialogTexts
import com.pelleren.sunvending.ui.profile.ProfileActivity
import com.pelleren.sunvending.ui.profile_edit.ProfileEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.ZoneId

/** J29 edit profile: name, birth date, e-mail, address by postcode, photo; multipart `profile/me`. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * Waits for the profile name and then the form's first name. Only then are the loaded values
     * in place before any test types over them.
     */
    private fun edit(number: String, password: String): Pair<Activity, Activity> {
        val profile = Screens.drawer(AppDriver.login(number, password), R.string.drawer_view_profile)
        assertTrue(profile is ProfileActivity)
        idleUntil { profile.findViewById<TextView>(R.id.tv_display_name).text.isNotBlank() }
        profile.findViewById<View>(R.id.btn_edit).performClick()
        val edit = AppDriver.follow(profile, 2500)
        assertTrue("at ${edit.javaClass.simpleName}", edit is ProfileEditActivity)
        assertTrue(idleUntil { edit.findViewById<EditText>(R.id.edt_first_name).text.isNotEmpty() })
        return profile to edit
    }

    private fun Activity.edt(id: Int) = findViewById<EditText>(id)

    /**
     * Focuses the field first, as a user entering it would, then gives the lookup time to answer.
     */
    private fun typeZipcode(edit: Activity, zip: String) {
        edit.edt(R.id.edt_zipcode).requestFocus()
        edit.edt(R.id.edt_zipcode).setText(zip)
        settle(1000)
    }

    @Test
    fun editNameBirthDateEmailAddressAndPhoto() {
        val (profile, edit) = edit("0823456789", "Passw0rd3")
        edit.edt(R.id.edt_first_name).setText("Manee")
        edit.edt(R.id.edt_last_name).setText("Sukjai")
        edit.edt(R.id.edt_email).setText("manee@example.com")

        // Birth date through the date picker.
        edit.edt(R.id.edt_year).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so 4 means May. The stored birth date is checked as
        // 1995-05-20 below.
        picker.updateDate(1995, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(300)
        // The picked date is split into separate fields, so the day field holds "20".
        assertEquals("20", edit.edt(R.id.edt_day).text.toString())

        // Address by postcode: the first sub-district of 10500.
        typeZipcode(edit, "10500")
        // The lookup fills sub-district, district and province together. The wait is on the
        // sub-district, the first match for 10500.
        assertTrue(idleUntil { edit.edt(R.id.edt_sub_district).text.toString() == "สีลม" })
        assertEquals("บางรัก", edit.edt(R.id.edt_district).text.toString())
        assertEquals("กรุงเทพมหานคร", edit.edt(R.id.edt_province).text.toString())
        edit.edt(R.id.edt_home_no).setText("12/3")

        // A photo: the bottom sheet's library button, the picker hands back a file.
        edit.findViewById<View>(R.id.layout_image_profile).performClick()
        settle(300)
        // The photo area opens a bottom-sheet dialog, and its library button starts the picker
        // activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pick_library).performClick()
        settle(300)
        val pick = Screens.nextStarted()!!
        // The picker is created from the very intent the screen sent. Its result code and data are
        // then delivered to the edit screen as though it had returned.
        val picker2 = Robolectric.buildActivity(ImagePickerActivity::class.java, pick).create().get()
        shadowOf(edit).receiveResult(pick, shadowOf(picker2).resultCode, shadowOf(picker2).resultIntent)
        settle(500)

        edit.findViewById<View>(R.id.btn_save).performClick()
        // The success alert confirms the save before any stored field is read back.
        assertTrue(idleUntil { dialogTexts().contains("Update profile success.") })
        dialog()!!.findViewById<View>(R.id.btn_positive).performClick()
        settle(1000)
        assertTrue(edit.isFinishing)

        // The replacement holds the new values, and the profile shows them on its return.
        assertEquals("Manee", Backend.userField("0823456789", "FirstName"))
        assertEquals("manee@example.com", Backend.userField("0823456789", "Email"))
        assertEquals("10500", Backend.userField("0823456789", "Zipcode"))
        assertEquals("สีลม", Backend.userField("0823456789", "SubDistrictName"))
        // BirthDate is stored as epoch seconds and turned back into a local date in the system
        // zone.
        val birth = Instant.ofEpochSecond(Backend.userField("0823456789", "BirthDate")!!.toLong()).atZone(ZoneId.systemDefault()).toLocalDate()
        assertEquals("1995-05-20", birth.toString())
        assertNotNull(Backend.userField("0823456789", "ImageUrl"))
        // A newly built ProfileActivity loads the record again, so what it shows comes from saved
        // data, not from the edit screen.
        val back = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertTrue(idleUntil { back.findViewById<TextView>(R.id.tv_display_name).text.toString() == "Manee Sukjai" })
        assertEquals("manee@example.com", back.findViewById<TextView>(R.id.tv_email).text.toString())
        // Shown in day/month/year order with the year 1995 + 543 = 2538.
        assertEquals("20/05/2538", back.findViewById<TextView>(R.id.tv_birth_date).text.toString())
        assertTrue(back.findViewById<TextView>(R.id.tv_address).text.contains("10500"))
    }

    @Test
    fun wrongEmailAndPostcodeRules() {
        val (_, edit) = edit("0812345678", "Passw0rd1")
        // The seeded birth date is set, so the date fields are locked.
        assertFalse(edit.edt(R.id.edt_year).isEnabled)

        edit.edt(R.id.edt_email).setText("somchai.example.com")
        edit.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(idleUntil { dialogTexts().contains("Email wrong format.") })
        // The rejected save leaves the stored e-mail unchanged.
        assertEquals("somchai@example.com", Backend.userField("0812345678", "Email"))
        dialog()!!.dismiss()

        // The stored address is shown; an unknown postcode clears it; fewer than five digits look nothing up.
        assertTrue(idleUntil { edit.edt(R.id.edt_province).text.toString() == "กรุงเทพมหานคร" })
        // 99999 matches no postcode, so the province and sub-district are emptied.
        typeZipcode(edit, "99999")
        assertTrue(idleUntil { edit.edt(R.id.edt_province).text.isEmpty() && edit.edt(R.id.edt_sub_district).text.isEmpty() })
        typeZipcode(edit, "11000")
        assertTrue(idleUntil { edit.edt(R.id.edt_province).text.toString() == "นนทบุรี" })
        // Four digits trigger no lookup, so the province found for 11000 remains.
        typeZipcode(edit, "1100")
        assertEquals("นนทบุรี", edit.edt(R.id.edt_province).text.toString())
    }
}
