/*
 * Holds a code reply decoded by Gson and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor share a single field order.
 */
package com.pelleren.api_client.entity.stamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EarnCode(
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
     * Reads result and code, then a presence int for expirein. A 0 gives null and no long is read,
     * so the written sequence 1 then 300 gives expirein 300.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if (this != 0) parcel.readLong() else null },
        parcel.readString()
    )

    /**
     * Must follow the constructor's order: result, code, the expirein flag and value, then
     * codeFormat.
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

    companion object CREATOR : Parcelable.Creator<EarnCode> {
        override fun createFromParcel(parcel: Parcel): EarnCode {
            return EarnCode(parcel)
        }

        override fun newArray(size: Int): Array<EarnCode?> {
            return arrayOfNulls(size)
        }
    }
}
