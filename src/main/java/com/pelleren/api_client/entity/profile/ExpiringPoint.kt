/*
 * Holds one points amount and its time value, which Gson maps from "points" and "time". The object
 * is written to a Parcel either on its own or inline inside AllExpiringPoints. The constructor
 * must read points before time, as writeToParcel writes them; otherwise later values in the
 * enclosing Parcel are misread.
 */
package com.pelleren.api_client.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpiringPoint(
        @SerializedName("points")
        var points: Int? = null,
        @SerializedName("time")
        var time: Int? = null) : Parcelable {
    // Each field is stored as a 0/1 null flag followed by its value
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val pointsValue = points
        if (pointsValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pointsValue)
        }
        val timeValue = time
        if (timeValue == null) {
            parcel.writeInt(0)
            // A null time takes one int and a present time takes two. For example, points 5 with
            // time null writes 1, 5, 0.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(timeValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpiringPoint> {
        override fun createFromParcel(parcel: Parcel): ExpiringPoint {
            return ExpiringPoint(parcel)
        }

        override fun newArray(size: Int): Array<ExpiringPoint?> {
            return arrayOfNulls(size)
        }
    }


}
