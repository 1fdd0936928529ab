/*
 * Carries a badge mission's progress, parsed by Gson from capitalized JSON keys, and makes it
 * Parcelable. Because the number and boolean fields are nullable, writeToParcel stores each one
 * behind an int presence flag. The parcel constructor reads the flags and values back in the same
 * fixed sequence, and CREATOR rebuilds instances through that constructor.
 */
package com.pelleren.api_client.entity.badge

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Mission(
    @SerializedName("TracePlanId")
    var tracePlanId: String? = null,
    @SerializedName("Value")
    var value: Int? = null,
    @SerializedName("Current")
    var current: Int? = null,
    @SerializedName("IsCompleted")
    var isCompleted: Boolean? = null,
    @SerializedName("Name")
    var name: String? = null
): Parcelable {
    // Nullable values are preceded by a flag: 0 for null, 1 when a value follows
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tracePlanId)
        // Copied into a local so the smart cast to Int holds, since a mutable property cannot be
        // smart-cast.
        val value = this.value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        val current = this.current
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(current)
        }
        // Written as flag 1 followed by 1 or 0, so true becomes the ints 1, 1 and false becomes 1,
        // 0, while null is a single 0; the constructor reads the flag before the value.
        val isCompleted = this.isCompleted
        if (isCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCompleted) 1 else 0)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Mission> {
        override fun createFromParcel(parcel: Parcel): Mission {
            return Mission(parcel)
        }

        override fun newArray(size: Int): Array<Mission?> {
            return arrayOfNulls(size)
        }
    }
}
