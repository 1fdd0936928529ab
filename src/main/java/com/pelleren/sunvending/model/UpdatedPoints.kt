/*
 * Holds an optional time and points pair that Gson reads from JSON and that is passed between
 * components as a Parcelable. Both Int fields use the flag-then-value layout, so one parcel holds
 * two to four ints.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdatedPoints(
    @SerializedName("time")
    val time: Int? = null,
    @SerializedName("points")
    val points: Int? = null
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(time)
        }
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdatedPoints> {
        override fun createFromParcel(parcel: Parcel): UpdatedPoints {
            // Reads time first, then points. For example, time=null and points=30 are read from
            // the ints 0, 1, 30.
            return UpdatedPoints(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UpdatedPoints?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatedPoints> = Creator()
    }
}
