/*
 * Gson fills this one-time-password reply from the "refcode", "expiredate" and "expireinseconds"
 * fields, and Parcelable lets it be passed between Android components. Both nullable numbers are
 * written behind a presence int so that null survives the round trip.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OTPMobileModuleResponse(
    @SerializedName("refcode")
    val refcode: String?,
    @SerializedName("expiredate")
    val expiredate: Long?,
    @SerializedName("expireinseconds")
    val expireinseconds: Int?
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel. Each number is preceded by a flag int, and a flag
     * of 0 yields null without reading a value, so the ints 1 then 30 give expireinseconds 30.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readInt() else null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(refcode)
        // Nullable values are preceded by a presence flag
        if (expiredate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(expiredate)
        }
        if (expireinseconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(expireinseconds)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTPMobileModuleResponse> {
        override fun createFromParcel(parcel: Parcel): OTPMobileModuleResponse {
            return OTPMobileModuleResponse(parcel)
        }

        override fun newArray(size: Int): Array<OTPMobileModuleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
