/*
 * Models a Trace record that Gson fills from capitalised JSON keys such as "ObjectId" and
 * "UserLevel", and makes it Parcelable so it can travel between Android components. writeToParcel
 * and the Parcel constructor must keep the same field order, with CREATOR calling the constructor
 * on the reading side. Being a data class, it also gets equals, hashCode and copy over all ten
 * properties.
 */
package com.pelleren.api_client.entity.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Trace(
        @SerializedName("Id")
        var id: String? = null,
        @SerializedName("Current")
        var current: Int? = null,
        @SerializedName("Change")
        var change: Int? = null,
        @SerializedName("Points")
        var points: Int? = null,
        @SerializedName("ObjectId")
        var objectId: String? = null,
        @SerializedName("ValueResetReason")
        var valueResetReason : String? = null,
        @SerializedName("UserDescription")
        var userDescription : String? = null,
        @SerializedName("UserLevel")
        var userLevel : Long? = null,
        @SerializedName("CustomInfo")
        var customInfo : String? = null,
        @SerializedName("LineMessageSetting")
        var lineMessageSetting : String? = null

) : Parcelable {
    // Nullable numbers are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Field order here mirrors the Parcel constructor. The three Int counters and userLevel are
     * each preceded by a presence int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // For example, current 7 writes 1 and then 7, while null writes only 0 and reads back as
        // null.
        if (current == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(current!!) }
        if (change == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(change!!) }
        if (points == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(points!!) }
        parcel.writeString(objectId)
        parcel.writeString(valueResetReason)
        parcel.writeString(userDescription)
        // userLevel is a Long, so it goes through writeLong and must be read with readLong.
        // Reading it as an int would shift customInfo and lineMessageSetting onto the wrong bytes.
        if (userLevel == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeLong(userLevel!!) }
        parcel.writeString(customInfo)
        parcel.writeString(lineMessageSetting)
    }

    /**
     * Returns 0 because no property needs special marshalling flags such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild Trace
     * instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<Trace> {
        override fun createFromParcel(parcel: Parcel): Trace {
            return Trace(parcel)
        }

        override fun newArray(size: Int): Array<Trace?> {
            return arrayOfNulls(size)
        }
    }
}
