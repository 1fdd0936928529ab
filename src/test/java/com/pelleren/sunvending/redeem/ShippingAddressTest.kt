/*
 * Exercises the address picker's manage form on Robolectric. addEditDeleteAddress adds an address
 * whose postcode lookup fills subdistrict, district and province. It then edits the address to
 * another postcode, picks the other subdistrict from a popup, and deletes it, checking the picker
 * list after each step. addressFieldRules saves an empty form and then partly wrong ones, reading
 * all eight error views each time. manage and save move between the picker and the form, and save
 * returns the form's result to the picker through Screens.returnResult. row scrolls the list so a
 * recycled row can be read.
 */
package com.pelleren.sunvending.redeem

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.redeem.Screens.waitFor
import com.pelleren.sunvending.redeem.Screens.click
import com.pelleren.sunvending.redeem.Screens.nextDialog
import com.pelleren.sunvending.redeem.Screens.texts
import com.pelleren.sunvending.ui.shipping_address_manage.ShippingAddressManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J21 add, edit and delete a shipping address, the postcode lookup, and the form's field rules. */
@RunWith(RobolectricTestRunner::class)
class ShippingAddressTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun addEditDeleteAddress() {
        val picker = Screens.addressPicker(Screens.home()).second
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // The list starts with only the seeded default address. The later counts (2 after the add,
        // 1 after the delete) count from it.
        assertTrue(waitFor { list.adapter?.itemCount == 1 })

        // Add: the postcode fills province, district and subdistrict.
        picker.findViewById<View>(R.id.btn_add_address).performClick()
        // Waits up to 1500 ms for the activity the add button starts, and fails unless it is the
        // manage form.
        var form = manage(picker)
        type(form, R.id.edt_first_name, "Anan")
        type(form, R.id.edt_last_name, "Sukjai")
        type(form, R.id.edt_phone_number, "0898765432")
        type(form, R.id.edt_home_no, "12/3")
        type(form, R.id.edt_road, "Silom")
        type(form, R.id.edt_zipcode, "10500")
        // The lookup fills the area fields asynchronously once the postcode is typed, so one field
        // is polled and the other two are read afterwards.
        assertTrue(waitFor { text(form, R.id.edt_sub_district) == "สีลม" })
        assertEquals("บางรัก", text(form, R.id.edt_district))
        assertEquals("กรุงเทพมหานคร", text(form, R.id.edt_province))
        // Checks the success dialog, acknowledges it, and returns the form's result to the picker,
        // whose list is then polled for the new row.
        save(form, R.string.addresses_txt_address_added_success, picker)
        assertTrue(waitFor { list.adapter?.itemCount == 2 })
        var row = row(list, "Anan Sukjai")
        // The detail line joins house number, road, subdistrict, district, province and postcode
        // with ", " in that order.
        assertEquals("12/3, Silom, สีลม, บางรัก, กรุงเทพมหานคร, 10500", text(row, R.id.tv_address_detail))

        // Edit: the form comes filled; a new postcode, then the other subdistrict from its picker.
        row.findViewById<View>(R.id.btn_edit).performClick()
        form = manage(picker)
        assertEquals("Anan", text(form, R.id.edt_first_name))
        // The edit form loads the saved address, subdistrict included, before the postcode is
        // changed.
        assertTrue(waitFor { text(form, R.id.edt_sub_district) == "สีลม" })
        type(form, R.id.edt_road, "Charoen Krung")
        type(form, R.id.edt_zipcode, "10200")
        // Postcode 10200 gets one of its subdistricts filled in by the lookup, and the popup below
        // must offer two.
        assertTrue(waitFor { text(form, R.id.edt_sub_district) == "พระบรมมหาราชวัง" })
        form.findViewById<View>(R.id.edt_sub_district).performClick()
        // The subdistrict picker is a PopupWindow rather than a dialog, so it is read from the
        // application shadow's latest popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val choices = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        // Exactly two rows are awaited, one per subdistrict of the new postcode.
        assertTrue(waitFor { choices.childCount == 2 })
        (0 until 2).map { choices.getChildAt(it) }.first { texts(it).contains("วังบูรพาภิรมย์") }
            .findViewById<View>(R.id.layout_select_item).performClick()
        assertEquals("วังบูรพาภิรมย์", text(form, R.id.edt_sub_district))
        save(form, R.string.addresses_txt_address_edited_success, picker)
        // Both conditions are polled together, since the list can hold two rows before the edited
        // row shows its new text.
        assertTrue(waitFor { list.adapter?.itemCount == 2 && text(row(list, "Anan Sukjai"), R.id.tv_address_detail).contains("วังบูรพาภิรมย์") })
        row = row(list, "Anan Sukjai")
        // The district changed with the postcode as well, so both the lookup and the manual pick
        // reached the saved address.
        assertEquals("12/3, Charoen Krung, วังบูรพาภิรมย์, พระนคร, กรุงเทพมหานคร, 10200", text(row, R.id.tv_address_detail))

        // Delete (the default address has no delete button; the new one has).
        assertEquals(View.INVISIBLE, row(list, "Somchai Jaidee").findViewById<View>(R.id.btn_delete).visibility)
        // Deleting asks for confirmation and then shows a success dialog. That dialog must be
        // acknowledged before the list drops back to one row.
        row.findViewById<View>(R.id.btn_delete).performClick()
        val confirm = nextDialog()
        assertTrue(texts(confirm).contains(picker.getString(R.string.addresses_alert_delete_address_title)))
        click(confirm, R.id.btn_positive)
        val done = nextDialog(confirm)
        assertTrue(texts(done).contains(picker.getString(R.string.addresses_txt_delete_shipping_address_success)))
        click(done, R.id.btn_positive)
        assertTrue(waitFor { list.adapter?.itemCount == 1 })
        // row throws if the default address is gone, so this call is itself the final check.
        row(list, "Somchai Jaidee")
    }

    /** Each rule of ShippingAddressManageViewModel.validateEditAddress, shown under its field on Save. */
    @Test
    fun addressFieldRules() {
        val picker = Screens.addressPicker(Screens.home()).second
        picker.findViewById<View>(R.id.btn_add_address).performClick()
        val form = manage(picker)
        val save = form.findViewById<View>(R.id.btn_save)
        // Maps each error view id to its text, or to an empty string when that view is hidden, so
        // one map comparison covers all eight fields.
        fun errors(): Map<Int, String> = listOf(R.id.tv_first_name_error, R.id.tv_last_name_error, R.id.tv_phone_number_error,
            R.id.tv_zipcode_error, R.id.tv_home_no_error, R.id.tv_province_error, R.id.tv_district_error, R.id.tv_sub_district_error)
            .associateWith { id -> form.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" } }
        fun s(id: Int) = form.getString(id)

        // Nothing filled: every field names what it needs.
        assertTrue(save.isEnabled)
        save.performClick()
        // A condition that is never true just lets the app run for a second, so validation results
        // are drawn before they are read.
        waitFor(1000) { false }
        assertEquals(mapOf(
            R.id.tv_first_name_error to s(R.string.addresses_error_firstname_empty),
            R.id.tv_last_name_error to s(R.string.addresses_error_lastname_empty),
            R.id.tv_phone_number_error to s(R.string.addresses_error_mobile_empty),
            R.id.tv_zipcode_error to s(R.string.addresses_error_zipcode_empty),
            R.id.tv_home_no_error to s(R.string.addresses_error_address_empty),
            R.id.tv_province_error to s(R.string.addresses_error_province_empty),
            R.id.tv_district_error to s(R.string.addresses_error_district_empty),
            R.id.tv_sub_district_error to s(R.string.addresses_error_subdistrict_empty)
        ), errors())

        // Names take letters only: a digit or symbol typed after them is dropped by the field.
        type(form, R.id.edt_first_name, "Anan")
        // Appends a digit to a valid first name (and a symbol to the last name below). The
        // assertions then require each field to have dropped the extra character.
        form.findViewById<EditText>(R.id.edt_first_name).append("7")
        type(form, R.id.edt_last_name, "Sukjai")
        form.findViewById<EditText>(R.id.edt_last_name).append("#")
        assertEquals("Anan", text(form, R.id.edt_first_name))
        assertEquals("Sukjai", text(form, R.id.edt_last_name))
        // Short mobile and postcode (too short for a lookup): length rules.
        type(form, R.id.edt_phone_number, "08123")
        // Three digits is too short for the postcode lookup, so the province stays empty and keeps
        // its error.
        type(form, R.id.edt_zipcode, "102")
        assertTrue(save.isEnabled)
        save.performClick()
        waitFor(1000) { false }
        var e = errors()
        assertEquals("", e[R.id.tv_first_name_error])
        assertEquals("", e[R.id.tv_last_name_error])
        assertEquals(s(R.string.addresses_error_mobile_length), e[R.id.tv_phone_number_error])
        assertEquals(s(R.string.addresses_error_zipcode_invalid_length), e[R.id.tv_zipcode_error])
        assertEquals(s(R.string.addresses_error_province_empty), e[R.id.tv_province_error])

        // Ten digits not starting with 0; a postcode the lookup does not know leaves the areas empty.
        type(form, R.id.edt_phone_number, "1234567890")
        // 99999 has five digits, which clears the zipcode error. The lookup finds nothing for it,
        // so all three area errors remain.
        type(form, R.id.edt_zipcode, "99999")
        type(form, R.id.edt_home_no, "5")
        // Gives the lookup for 99999 time to finish before Save is pressed.
        waitFor(1500) { false }
        assertTrue(save.isEnabled)
        save.performClick()
        waitFor(1000) { false }
        e = errors()
        assertEquals(s(R.string.addresses_error_mobile_format), e[R.id.tv_phone_number_error])
        assertEquals("", e[R.id.tv_zipcode_error])
        assertEquals("", e[R.id.tv_home_no_error])
        assertEquals(s(R.string.addresses_error_province_empty), e[R.id.tv_province_error])
        assertEquals(s(R.string.addresses_error_district_empty), e[R.id.tv_district_error])
        assertEquals(s(R.string.addresses_error_subdistrict_empty), e[R.id.tv_sub_district_error])

        // All valid: no error left, and the address is saved.
        type(form, R.id.edt_phone_number, "0898765432")
        // A postcode the lookup knows fills the area fields, so the remaining errors can clear.
        // Waiting on the province makes sure the lookup finished before Save.
        type(form, R.id.edt_zipcode, "11000")
        assertTrue(waitFor { text(form, R.id.edt_province) == "นนทบุรี" })
        // Captured before the click, so nextDialog ignores any dialog left from earlier steps.
        val before = Screens.dialog()
        save.performClick()
        val done = nextDialog(before)
        assertTrue(errors().values.all { it.isEmpty() })
        assertTrue(texts(done).contains(s(R.string.addresses_txt_address_added_success)))
    }

    private fun manage(picker: Activity): Activity {
        val form = AppDriver.follow(picker, 1500)
        check(form is ShippingAddressManageActivity) { "at ${form.javaClass.simpleName}" }
        return form
    }

    /**
     * Order matters here. Pressing the success dialog's positive button is expected to finish the
     * form, and returnResult waits for that finish before delivering the result to the picker.
     */
    private fun save(form: Activity, title: Int, picker: Activity) {
        val before = Screens.dialog()
        form.findViewById<View>(R.id.btn_save).performClick()
        val done = nextDialog(before)
        // The dialog's texts are the failure message, so a failure shows what appeared instead.
        assertTrue(texts(done).toString(), texts(done).contains(form.getString(title)))
        click(done, R.id.btn_positive)
        Screens.returnResult(form, picker)
    }

    private fun type(a: Activity, id: Int, s: String) {
        a.findViewById<EditText>(id).setText(s)
    }

    private fun text(v: Activity, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** The row showing [name], scrolled into view as a user would. */
    private fun row(list: RecyclerView, name: String): View {
        // Rows are recycled, so each position is scrolled to and bound before its name is read,
        // and the first match is returned.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            // Waits up to two seconds for the holder at that position. If it never binds, the !!
            // on the next line throws.
            waitFor(2000) { list.findViewHolderForAdapterPosition(i) != null }
            val v = list.findViewHolderForAdapterPosition(i)!!.itemView
            if (text(v, R.id.tv_name) == name) return v
        }
        error("no address row $name")
    }
}
