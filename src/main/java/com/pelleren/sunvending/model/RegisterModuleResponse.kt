/*
 * Holds a reply to a registration call decoded by Gson, and makes it Parcelable by hand. Each
 * nullable non-string field is written with a leading int flag, so createFromParcel can tell an
 * absent value from a present one.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RegisterModuleResponse (
        @SerializedName("success")
        val success: Boolean?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("data")
        val data: Data? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // A nullable Boolean takes up to two ints: 0 alone for null, or 1 followed by 1 for true
        // or 0 for false. For example, false writes 1 then 0.
        if (success == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(code)
        parcel.writeString(message)
        if (data == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Data's fields follow the flag inline with no class name, so Data.CREATOR has to read
            // back exactly what this writes.
            data.writeToParcel(parcel,p1)
        }
    }

    companion object CREATOR : Parcelable.Creator<RegisterModuleResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterModuleResponse {
            // Reads follow the write order. The second readInt runs only when this flag is
            // non-zero.
            val succ = parcel.readInt()
            return RegisterModuleResponse(
                    if (succ == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<RegisterModuleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
