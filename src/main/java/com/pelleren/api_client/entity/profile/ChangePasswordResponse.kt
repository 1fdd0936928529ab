/*
 * Carries one status string, which Gson maps from the "status" key, through an Android Parcel.
 * Only one value is written and read, so a null status passes through writeString and readString
 * as null.
 */
package com.pelleren.api_client.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
        @SerializedName("status")
        var status: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordResponse> {
        override fun createFromParcel(parcel: Parcel): ChangePasswordResponse {
            return ChangePasswordResponse(parcel)
        }

        override fun newArray(size: Int): Array<ChangePasswordResponse?> {
            return arrayOfNulls(size)
        }
    }
}
