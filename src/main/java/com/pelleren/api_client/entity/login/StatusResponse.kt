/*
 * Wraps a single nullable status string and makes it Parcelable. The string is written and read
 * without a presence flag, because Parcel carries a null string as it is.
 */
package com.pelleren.api_client.entity.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StatusResponse(
    @SerializedName("status")
    var status: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusResponse> {
        override fun createFromParcel(parcel: Parcel): StatusResponse {
            return StatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<StatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
