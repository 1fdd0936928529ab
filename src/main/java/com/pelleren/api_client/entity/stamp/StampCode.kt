/*
 * Holds a stamp code reply decoded by Gson and carries it across Android components as a
 * Parcelable. The constructor and writeToParcel must agree on field order.
 */
package com.pelleren.api_client.entity.stamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StampCode(
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("expirein")
    var expirein: Long? = null,
    @SerializedName("code_format")
    var codeFormat: String? = null
) : Parcelable {
    /**
     * Reads the two strings, then expirein behind a presence int. A leading 0 means null and no
     * long follows, so the written ints 0 then the codeFormat string leave expirein null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if (this != 0) parcel.readLong() else null },
        parcel.readString()
    )

    /**
     * Writes result and code, then the flag and expirein, then codeFormat, in exactly the sequence
     * the constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        parcel.writeString(code)
        expirein.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(codeFormat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StampCode> {
        override fun createFromParcel(parcel: Parcel): StampCode {
            return StampCode(parcel)
        }

        override fun newArray(size: Int): Array<StampCode?> {
            return arrayOfNulls(size)
        }
    }
}
