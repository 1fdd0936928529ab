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
        assertTrue(waitFor { list.adapter?.itemCount == 1 })

        // Add: the postcode fills province, district and subdistrict.
        picker.findViewById<View>(R.id.btn_add_address).performClick()
        var form = manage(picker)
        type(form, R.id.edt_first_name, "Anan")
        type(form, R.id.edt_last_name, "Sukjai")
        type(form, R.id.edt_phone_number, "0898765432")
        type(form, R.id.edt_home_no, "12/3")
        type(form, R.id.edt_road, "Silom")
        type(form, R.id.edt_zipcode, "10500")
        assertTrue(waitFor { text(form, R.id.edt_sub_district) == "สีลม" })
        assertEquals("บางรัก", text(form, R.id.edt_district))
        assertEquals("กรุงเทพมหานคร", text(form, R.id.edt_province))
        save(form, R.string.addresses_txt_address_added_success, picker)
        assertTrue(waitFor { list.adapter?.itemCount == 2 })
        var row = row(list, "Anan Sukjai")
        assertEquals("12/3, Silom, สีลม, บางรัก, กรุงเทพมหานคร, 10500", text(row, R.id.tv_address_detail))

        // Edit: the form comes filled; a new postcode, then the other subdistrict from its picker.
        row.findViewById<View>(R.id.btn_edit).performClick()
        form = manage(picker)
        assertEquals("Anan", text(form, R.id.edt_first_name))
        assertTrue(waitFor { text(form, R.id.edt_sub_district) == "สีลม" })
        type(form, R.id.edt_road, "Charoen Krung")
        type(form, R.id.edt_zipcode, "10200")
        assertTrue(waitFor { text(form, R.id.edt_sub_district) == "พระบรมมหาราชวัง" })
        form.findViewById<View>(R.id.edt_sub_district).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val choices = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { choices.childCount == 2 })
        (0 until 2).map { choices.getChildAt(it) }.first { texts(it).contains("วังบูรพาภิรมย์") }
            .findViewById<View>(R.id.layout_select_item).performClick()
        assertEquals("วังบูรพาภิรมย์", text(form, R.id.edt_sub_district))
        save(form, R.string.addresses_txt_address_edited_success, picker)
        assertTrue(waitFor { list.adapter?.itemCount == 2 && text(row(list, "Anan Sukjai"), R.id.tv_address_detail).contains("วังบูรพาภิรมย์") })
        row = row(list, "Anan Sukjai")
        assertEquals("12/3, Charoen Krung, วังบูรพาภิรมย์, พระนคร, กรุงเทพมหานคร, 10200", text(row, R.id.tv_address_detail))

        // Delete (the default address has no delete button; the new one has).
        assertEquals(View.INVISIBLE, row(list, "Somchai Jaidee").findViewById<View>(R.id.btn_delete).visibility)
        row.findViewById<View>(R.id.btn_delete).performClick()
        val confirm = nextDialog()
        assertTrue(texts(confirm).contains(picker.getString(R.string.addresses_alert_delete_address_title)))
        click(confirm, R.id.btn_positive)
        val done = nextDialog(confirm)
        assertTrue(texts(done).contains(picker.getString(R.string.addresses_txt_delete_shipping_address_success)))
        click(done, R.id.btn_positive)
        assertTrue(waitFor { list.adapter?.itemCount == 1 })
        row(list, "Somchai Jaidee")
    }

    private fun manage(picker: Activity): Activity {
        val form = AppDriver.follow(picker, 1500)
        check(form is ShippingAddressManageActivity) { "at ${form.javaClass.simpleName}" }
        return form
    }

    private fun save(form: Activity, title: Int, picker: Activity) {
        val before = Screens.dialog()
        form.findViewById<View>(R.id.btn_save).performClick()
        val done = nextDialog(before)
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
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            waitFor(2000) { list.findViewHolderForAdapterPosition(i) != null }
            val v = list.findViewHolderForAdapterPosition(i)!!.itemView
            if (text(v, R.id.tv_name) == name) return v
        }
        error("no address row $name")
    }
}
