/*
 * Latitude and longitude pair, parsed from JSON and parcelled by hand so that either coordinate
 * can be null.
 */
package com.pelleren.api_client.entity.place

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("latitude")
        var latitude: Double? = null,
        @SerializedName("longitude")
        var longitude: Double? = null
) : Parcelable {

    // Place writes this inline and reads it back through CREATOR, so both sides keep this order:
    // a presence int (0 = null, 1 = value follows) before each value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: latitude 13.7 with longitude null writes 1, 13.7, 0, three entries in all; both
        // null write just 0, 0.
        if (latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        } else {
            parcel.writeInt(0)
        }
        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Nothing such as a file descriptor is written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            // Arguments are evaluated in order, so latitude's flag and value are read before
            // longitude's; a 0 flag skips readDouble for that coordinate.
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }
}
