package com.pelleren.api_client.entity.profile

import com.google.gson.annotations.SerializedName

/**
 * The shipping fields of the profile, as updateShipping returns them.
 */
data class Shipping(
    @SerializedName("ShippingFirstName") var shippingFirstName: String? = null,
    @SerializedName("ShippingLastName") var shippingLastName: String? = null,
    @SerializedName("ShippingContactNumber") var shippingContactNumber: String? = null,
    @SerializedName("ShippingAddress") var shippingAddress: String? = null,
    @SerializedName("ShippingEmail") var shippingEmail: String? = null,
    @SerializedName("ShippingZipcode") var shippingZipcode: String? = null,
    @SerializedName("ShippingSubDistrictCode") var shippingSubDistrictCode: Int? = null,
    @SerializedName("ShippingSubDistrictName") var shippingSubDistrictName: String? = null,
    @SerializedName("ShippingDistrictCode") var shippingDistrictCode: Int? = null,
    @SerializedName("ShippingDistrictName") var shippingDistrictName: String? = null,
    @SerializedName("ShippingProvinceCode") var shippingProvinceCode: Int? = null,
    @SerializedName("ShippingProvinceName") var shippingProvinceName: String? = null
)
