/*
 * Holds the success flag and token that Gson maps from the "success" and "token" keys, and passes
 * them through a Parcel. The Parcel constructor reads exactly what writeToParcel writes, in the
 * same order: the success flag and its value first, then the token.
 */
package com.pelleren.api_client.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangeContactNumberResponse(@SerializedName("success")
                                       var success: Boolean? = null,
                                       @SerializedName("token")
                                       var token: String? = null) : Parcelable {
    // success is stored as a 0/1 null flag followed by its value
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val successValue = success
        if (successValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // One int can't hold a nullable Boolean, so the presence flag comes first and then 1
            // for true or 0 for false. For example, false writes 1 then 0.
            parcel.writeInt(if (successValue) 1 else 0)
        }
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeContactNumberResponse> {
        override fun createFromParcel(parcel: Parcel): ChangeContactNumberResponse {
            return ChangeContactNumberResponse(parcel)
        }

        override fun newArray(size: Int): Array<ChangeContactNumberResponse?> {
            return arrayOfNulls(size)
        }
    }
}
