/*
 * Carries one Gson-mapped "validatecode" string and parcels it as a single string, so it can sit
 * inside ForgotPasswordModuleResponse, whose own presence flag covers a null object.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("validatecode") var validateCode: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString also accepts null, so readString in the constructor returns null again.
        dest.writeString(validateCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForgotPasswordResponse> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordResponse {
            return ForgotPasswordResponse(parcel)
        }

        override fun newArray(size: Int): Array<ForgotPasswordResponse?> {
            return arrayOfNulls(size)
        }
    }
}
