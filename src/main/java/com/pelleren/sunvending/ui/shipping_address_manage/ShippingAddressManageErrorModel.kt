/*
 * Holds one nullable, mutable Int for each of the eight address-form fields, each null by default;
 * data class equality compares all eight.
 */
package com.pelleren.sunvending.ui.shipping_address_manage

data class ShippingAddressManageErrorModel(
    var firstName: Int? = null,
    var lastName: Int? = null,
    var mobileNo: Int? = null,
    var zipCode: Int? = null,
    var province: Int? = null,
    var district: Int? = null,
    var subDistrict: Int? = null,
    var address: Int? = null,
)
