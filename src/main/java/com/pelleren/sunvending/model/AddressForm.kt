/*
 * Holds one editable address record, used both as a shipping address and as a tax-invoice address,
 * and checks it against each use through two computed flags. Each property is a constructor `var`,
 * so a screen can fill it in step by step and read `validShippingAddress` or `validTaxAddress` at
 * any time. The nested enums keep a string resource and a lowercase `value` string, and their
 * `String` extensions turn a stored string back into an enum.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable
import com.pelleren.sunvending.R
import com.pelleren.utils.utils.isEmail
import com.pelleren.utils.utils.isMobile
import com.pelleren.utils.utils.isTelephone
import com.pelleren.utils.utils.notEmptyOrNull
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressForm(
    var key: String? = null,
    var personType: PersonType = PersonType.INDIVIDUAL,
    var title: Title = Title.MR,
    var firstName: String = "",
    var lastName: String = "",
    var contactNumber: String = "",
    var email: String = "",
    var companyName: String = "",
    var taxId: String = "",
    var address: String = "",
    var addressName: String = "",
    var zipCode: String = "",
    var province: String = "",
    var provinceCode: String = "",
    var district: String = "",
    var districtCode: String = "",
    var subDistrict: String = "",
    var subDistrictCode: String = "",
    var country: String = "",
    var countryCode: String = "",
    var village: String = "",
    var building: String = "",
    var number: String = "",
    var moo: String = "",
    var soi: String = "",
    var floor: String = "",
    var road: String = "",
    var room: String = "",
    var city: String = "",
    var isDefault: Boolean = true,
) : Parcelable {
    /**
     * Recomputed on every read; email, company name, tax ID, person type and title play no part
     * here.
     */
    val validShippingAddress: Boolean
        get() {
            return  firstName.notEmptyOrNull() &&
                    lastName.notEmptyOrNull() &&
                    contactNumber.notEmptyOrNull() && (contactNumber.isMobile() || contactNumber.isTelephone()) &&
                    address.notEmptyOrNull() &&
                    zipCode.notEmptyOrNull() && zipCode.length == 5 &&
                    province.notEmptyOrNull() &&
                    provinceCode.notEmptyOrNull() &&
                    district.notEmptyOrNull() &&
                    districtCode.notEmptyOrNull() &&
                    subDistrict.notEmptyOrNull() &&
                    subDistrictCode.notEmptyOrNull()
        }

    /**
     * Recomputed on every read; unlike the shipping check, it needs a 13-character tax ID and
     * allows an empty email, but a non-empty email must pass `isEmail()`.
     */
    val validTaxAddress: Boolean
        get() {
            return  personType.notEmptyOrNull() &&
                    title.notEmptyOrNull() &&
                    when (personType.value) {
                        PersonType.INDIVIDUAL.value -> { firstName.notEmptyOrNull() && lastName.notEmptyOrNull() }
                        else -> companyName.notEmptyOrNull()
                    } &&
                    taxId.notEmptyOrNull() && taxId.length == 13 &&
                    contactNumber.notEmptyOrNull() && (contactNumber.isMobile() || contactNumber.isTelephone()) &&
                    (if (email.notEmptyOrNull()) email.isEmail() else true) &&
                    zipCode.notEmptyOrNull() && zipCode.length == 5 &&
                    province.notEmptyOrNull() &&
                    provinceCode.notEmptyOrNull() &&
                    district.notEmptyOrNull() &&
                    districtCode.notEmptyOrNull() &&
                    subDistrict.notEmptyOrNull() &&
                    subDistrictCode.notEmptyOrNull()
        }

    companion object {
        /**
         * These enums are nested in the companion object, so outside code refers to them through
         * `AddressForm.Companion`.
         */
        enum class PersonType(val resId: Int, val value: String) {
            INDIVIDUAL(R.string.addresses_txt_individual, "personal"),
            COMPANY_NAME(R.string.addresses_txt_corporate, "corporate");

            companion object {
                fun String.toPersonType(): PersonType {
                    // The input is lowercased first, so "Corporate" maps to `COMPANY_NAME`, and
                    // any unknown string falls back to `INDIVIDUAL`.
                    return when(lowercase()) {
                        COMPANY_NAME.value -> COMPANY_NAME
                        INDIVIDUAL.value -> INDIVIDUAL
                        else -> INDIVIDUAL
                    }
                }
            }
        }

        enum class Title(val resId: Int, val value: String) {
            MR(R.string.addresses_txt_mr, "mr."),
            MRS(R.string.addresses_txt_mrs, "mrs."),
            MS(R.string.addresses_txt_ms, "ms.");

            companion object {
                fun String.toTitle(): Title {
                    // The match ignores case, so "Mrs." maps to `MRS`, and any unknown string
                    // falls back to `MS`, not to the constructor default `MR`.
                    return when(lowercase()) {
                        MR.value -> MR
                        MRS.value -> MRS
                        MS.value -> MS
                        else -> MS
                    }
                }
            }
        }
    }
}
