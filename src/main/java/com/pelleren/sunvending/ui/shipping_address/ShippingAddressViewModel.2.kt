package com.pelleren.sunvending.ui.shipping_address

import android.content.Context
import com.pelleren.api_client.entity.address.Address
import com.pelleren.sunvending.model.AddressForm
import com.pelleren.utils.utils.notEmptyOrNull

/**
 * Joins the address parts in this fixed order, dropping any that fail notEmptyOrNull. For example,
 * room "12", road "Main" and zipcode "10110", with all else empty, give "12, Main, 10110".
 */
val Address.combinedAddress: String
    get() =
        listOf(
            room,
            floor,
            number,
            building,
            village,
            soi,
            road,
            moo,
            subDistrictName,
            districtName,
            provinceName,
            zipcode
        )
            .filter { it.notEmptyOrNull() }
            .joinToString(", ")

private val Address.displayName: String
    get() =
        listOf(firstName, lastName)
            .filter { it.notEmptyOrNull() }
            .joinToString(" ")

/**
 * The title prefix is added only in tax mode for an INDIVIDUAL person type. If there is no title,
 * an empty string is still joined in front of the name.
 */
fun Context.getStrName(
    isTaxMode: Boolean,
    item: Address
) = if (isTaxMode &&
    item.personType?.let { AddressForm.Companion.PersonType.toPersonType(it) } ==
    AddressForm.Companion.PersonType.INDIVIDUAL
) {
    listOf(
        item.title?.let { AddressForm.Companion.Title.toTitle(it) }?.resId?.let(::getString).orEmpty(),
        item.displayName
    ).joinToString(" ")
} else {
    item.displayName
}

/**
 * Arguments are positional, so their order must match the AddressForm constructor. valueOf throws
 * on a name that is not a constant. A null personType becomes INDIVIDUAL, a null title becomes MR,
 * and a null isDefault becomes true.
 */
fun Address.toAddressForm() =
    AddressForm(
        rowKey,
        personType?.let(AddressForm.Companion.PersonType::valueOf) ?: AddressForm.Companion.PersonType.INDIVIDUAL,
        title?.let(AddressForm.Companion.Title::valueOf) ?: AddressForm.Companion.Title.MR,
        firstName.orEmpty(),
        lastName.orEmpty(),
        contactNumber.orEmpty(),
        email.orEmpty(),
        companyName.orEmpty(),
        taxId.orEmpty(),
        address.orEmpty(),
        addressName.orEmpty(),
        zipcode.orEmpty(),
        provinceName.orEmpty(),
        provinceCode.orEmpty(),
        districtName.orEmpty(),
        districtCode.orEmpty(),
        subDistrictName.orEmpty(),
        subDistrictCode.orEmpty(),
        countryName.orEmpty(),
        countryCode.orEmpty(),
        village.orEmpty(),
        building.orEmpty(),
        number.orEmpty(),
        moo.orEmpty(),
        soi.orEmpty(),
        floor.orEmpty(),
        road.orEmpty(),
        room.orEmpty(),
        city.orEmpty(),
        isDefault ?: true
    )
