package com.pelleren.api_client.entity.address

import com.google.gson.annotations.SerializedName

/**
 * A saved shipping or tax address. The codes are strings here, unlike the Int codes of Profile.
 */
data class Address(
    @SerializedName("RowKey") var rowKey: String? = null,
    @SerializedName("PersonType") var personType: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("FirstName") var firstName: String? = null,
    @SerializedName("LastName") var lastName: String? = null,
    @SerializedName("Contact_Number") var contactNumber: String? = null,
    @SerializedName("Email") var email: String? = null,
    @SerializedName("CompanyName") var companyName: String? = null,
    @SerializedName("TaxId") var taxId: String? = null,
    @SerializedName("Address") var address: String? = null,
    @SerializedName("AddressName") var addressName: String? = null,
    @SerializedName("Zipcode") var zipcode: String? = null,
    @SerializedName("ProvinceName") var provinceName: String? = null,
    @SerializedName("ProvinceCode") var provinceCode: String? = null,
    @SerializedName("DistrictName") var districtName: String? = null,
    @SerializedName("DistrictCode") var districtCode: String? = null,
    @SerializedName("SubDistrictName") var subDistrictName: String? = null,
    @SerializedName("SubDistrictCode") var subDistrictCode: String? = null,
    @SerializedName("CountryName") var countryName: String? = null,
    @SerializedName("CountryCode") var countryCode: String? = null,
    @SerializedName("Village") var village: String? = null,
    @SerializedName("Building") var building: String? = null,
    @SerializedName("Number") var number: String? = null,
    @SerializedName("Moo") var moo: String? = null,
    @SerializedName("Soi") var soi: String? = null,
    @SerializedName("Floor") var floor: String? = null,
    @SerializedName("Road") var road: String? = null,
    @SerializedName("Room") var room: String? = null,
    @SerializedName("City") var city: String? = null,
    @SerializedName("IsDefault") var isDefault: Boolean? = null
)
