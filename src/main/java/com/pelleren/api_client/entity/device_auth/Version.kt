/*
 * Holds two optional app-version flags and writes them to an Android Parcel, where ResumeResponse
 * nests it through writeParcelable. Each flag takes a presence int, then a 1 or 0 value if set,
 * and the constructor reads them back in the same order.
 */
package com.pelleren.api_client.entity.device_auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("allow_use")
    var allowUse: Boolean? = null,

    @SerializedName("has_new_version")
    var hasNewVersion: Boolean? = null
) : Parcelable {
    /**
     * For example, allowUse = true with hasNewVersion = null is written as 1, 1, 0. Reading
     * consumes those three ints and restores true and null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (allowUse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // True is stored as 1 and false as 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (allowUse!!) 1 else 0)
        }
        if (hasNewVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNewVersion!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            return Version(parcel)
        }

        override fun newArray(size: Int): Array<Version?> {
            return arrayOfNulls(size)
        }
    }
}
