/*
 * Models one postal-code record that links a zip code to its subdistrict, district and province
 * codes and names, each in a local and an English form, plus an active flag and audit fields. Gson
 * fills the properties from the JSON keys in the SerializedName annotations. The class also
 * implements Parcelable so the record can pass between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle values in exactly the same order, or every later field
 * shifts.
 */
package com.pelleren.api_client.entity.zip_code

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null rather
 * than failing.
 */
data class Zipcode(
        @SerializedName("CityId")
        var cityId: String? = null,

        @SerializedName("SubDistrictCode")
        var subDistrictCode: String? = null,

        @SerializedName("SubDistrictName")
        var subDistrictName: String? = null,

        @SerializedName("SubDistrictName_EN")
        var subDistrictNameEN: String? = null,

        @SerializedName("ZipCode")
        var zipCode: String? = null,

        @SerializedName("DistrictCode")
        var districtCode: String? = null,

        @SerializedName("DistrictName")
        var districtName: String? = null,

        @SerializedName("DistrictName_EN")
        var districtNameEN: String? = null,

        @SerializedName("ProvinceCode")
        var provinceCode: String? = null,

        @SerializedName("ProvinceName")
        var provinceName: String? = null,

        @SerializedName("ProvinceName_EN")
        var provinceNameEN: String? = null,

        @SerializedName("Active")
        var active: Boolean? = null,

        @SerializedName("CreateDate")
        var createDate: Long? = null,

        @SerializedName("CreateBy")
        var createBy: String? = null,

        @SerializedName("ModifyDate")
        var modifyDate: Long? = null,

        @SerializedName("ModifyBy")
        var modifyBy: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityId)
        parcel.writeString(subDistrictCode)
        parcel.writeString(subDistrictName)
        parcel.writeString(subDistrictNameEN)
        parcel.writeString(zipCode)
        parcel.writeString(districtCode)
        parcel.writeString(districtName)
        parcel.writeString(districtNameEN)
        parcel.writeString(provinceCode)
        parcel.writeString(provinceName)
        parcel.writeString(provinceNameEN)
        // A nullable Boolean takes two ints, a presence flag and then 1 or 0; for example, false
        // is written as 1, 0 and null as a single 0.
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active!!) 1 else 0)
        }
        // Each nullable Long is written as a presence flag of 1 followed by the value, or as a
        // lone 0 when null, matching the reads in createFromParcel.
        if (createDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createDate!!)
        }
        parcel.writeString(createBy)
        if (modifyDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(modifyDate!!)
        }
        parcel.writeString(modifyBy)
    }

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Zipcode> {
        /**
         * Kotlin evaluates constructor arguments left to right, which keeps each flag read ahead
         * of its value and keeps the sequence aligned with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Zipcode {
            // Nullable values are preceded by a presence flag (0 = null)
            return Zipcode(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString()
            )
        }

        /**
         * Gives Parcel a null-filled array of the requested size to fill with records.
         */
        override fun newArray(size: Int): Array<Zipcode?> {
            return arrayOfNulls(size)
        }
    }
}
