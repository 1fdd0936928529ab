/*
 * Holds one sub-district address record parsed by Gson from snake_case JSON keys and passes it
 * between Android components as a Parcelable. writeToParcel writes the four strings in a fixed
 * order, and the parcel constructor, which CREATOR calls, reads them back in that same order.
 */
package com.pelleren.api_client.entity.address_information

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubDistrict(
    @SerializedName("subdistrict_code")
    var subDistrictCode: String? = "",
    @SerializedName("subdistrict_name")
    var subDistrictName: String? = "",
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("zip_code")
    var zipCode: String? = ""
): Parcelable {
    /**
     * Reads the strings by position, so this order must match writeToParcel; a null string written
     * there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subDistrictCode)
        parcel.writeString(subDistrictName)
        parcel.writeString(city)
        parcel.writeString(zipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubDistrict> {
        override fun createFromParcel(parcel: Parcel): SubDistrict {
            return SubDistrict(parcel)
        }

        override fun newArray(size: Int): Array<SubDistrict?> {
            return arrayOfNulls(size)
        }
    }
}
