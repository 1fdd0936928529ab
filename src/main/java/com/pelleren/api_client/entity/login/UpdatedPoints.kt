/*
 * Holds the points and time values of a login reply, filled by Gson, and writes them to a Parcel.
 * Each nullable long is stored as an int flag, 0 for null or 1 for present, followed by the long
 * only when present.
 */
package com.pelleren.api_client.entity.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdatedPoints(

    @SerializedName("points")
    var points: Long? = null,
    @SerializedName("time")
    var time: Long? = null

) : Parcelable {
    /**
     * Reads the values in write order. For example, points null and time 5 were written as int 0,
     * int 1, long 5, and they read back as (null, 5).
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(points!!)
        }
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(time!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdatedPoints> {
        override fun createFromParcel(parcel: Parcel): UpdatedPoints {
            return UpdatedPoints(parcel)
        }

        override fun newArray(size: Int): Array<UpdatedPoints?> {
            return arrayOfNulls(size)
        }
    }
}
