/*
 * Holds a list of ExpiringPoint entries that Gson maps from the "expiring_points" key, and passes
 * it through Android Parcels. Each entry is written inline by its own writeToParcel and read back
 * by ExpiringPoint.CREATOR, so the reads must follow the same order as the writes.
 */
package com.pelleren.api_client.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllExpiringPoints(
        @SerializedName("expiring_points")
        var expiringPoints: List<ExpiringPoint>? = null) : Parcelable {
    // A leading 0/1 flag marks a null list, followed by the size and each item
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null
            else List(parcel.readInt()) { ExpiringPoint.CREATOR.createFromParcel(parcel) }) {
    }

    /**
     * A null list writes only the 0 flag. An empty list writes 1 and then size 0, so it reads back
     * as an empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val points = expiringPoints
        if (points == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(points.size)
        for (point in points) {
            point.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllExpiringPoints> {
        override fun createFromParcel(parcel: Parcel): AllExpiringPoints {
            return AllExpiringPoints(parcel)
        }

        override fun newArray(size: Int): Array<AllExpiringPoints?> {
            return arrayOfNulls(size)
        }
    }


}
