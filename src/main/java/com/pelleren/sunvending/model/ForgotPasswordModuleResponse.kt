/*
 * Gson fills this reply from the "success", "code", "message" and "data" JSON fields, and
 * Parcelable lets it travel between Android components. writeToParcel and the Parcel constructor
 * must agree on one field order: a presence flag followed by the boolean as an int, then two
 * strings, then a presence flag followed by the nested ForgotPasswordResponse.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ForgotPasswordModuleResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: ForgotPasswordResponse?
) : Parcelable {
    /**
     * Reads back in write order. A leading 0 means success was null; otherwise the next int is its
     * value, so the pair 1,0 yields false.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ForgotPasswordResponse.CREATOR.createFromParcel(parcel) else null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (success == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (success) 1 else 0)
        }
        dest.writeString(code)
        dest.writeString(message)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its string straight into this parcel, and
            // CREATOR.createFromParcel in the constructor reads it back from the same position.
            data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForgotPasswordModuleResponse> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordModuleResponse {
            return ForgotPasswordModuleResponse(parcel)
        }

        override fun newArray(size: Int): Array<ForgotPasswordModuleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
