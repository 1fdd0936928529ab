/*
 * Carries one points record that Gson reads from JSON keys such as Points and ObjectId, and that
 * is passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must agree exactly: the ten fields are written and read in constructor order, and each of the
 * four Int fields is preceded by a presence flag. Android looks up the CREATOR field to rebuild
 * instances, so it must stay a JvmField.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TracesItem(
    @SerializedName("Points")
    val points: Int? = null,
    @SerializedName("ObjectId")
    val objectId: String? = null,
    @SerializedName("UserLevel")
    val userLevel: Int? = null,
    @SerializedName("LineMessageSetting")
    val lineMessageSetting: String? = null,
    @SerializedName("UserDescription")
    val userDescription: String? = null,
    @SerializedName("CustomInfo")
    val customInfo: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Change")
    val change: Int? = null,
    @SerializedName("ValueResetReason")
    val valueResetReason: String? = null,
    @SerializedName("Current")
    val current: Int? = null
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (points == null) {
            // A 0 flag means null and no value follows, so the reader takes only the flag.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        // writeString accepts null itself, so String fields need no flag.
        parcel.writeString(objectId)
        if (userLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userLevel)
        }
        parcel.writeString(lineMessageSetting)
        parcel.writeString(userDescription)
        parcel.writeString(customInfo)
        parcel.writeString(id)
        if (change == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(change)
        }
        parcel.writeString(valueResetReason)
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(current)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TracesItem> {
        override fun createFromParcel(parcel: Parcel): TracesItem {
            // The reads follow writeToParcel's order. For example, points=5 arrives as the ints 1
            // then 5. A null points arrives as a single 0, and the next read is then objectId.
            return TracesItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TracesItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TracesItem> = Creator()
    }
}
