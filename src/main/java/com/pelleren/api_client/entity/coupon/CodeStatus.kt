/*
 * Carries one code's status string and two optional point counts, read from the JSON keys
 * "status", "points" and "points_earn", and flattens them into a Parcel so ProcessCouponData can
 * embed it. status is written directly as a nullable string, each Int is preceded by a 0/1
 * presence marker, and createFromParcel reads them back in that order.
 */
package com.pelleren.api_client.entity.coupon

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CodeStatus(

    @SerializedName("status")
    var status: String? = null,


    @SerializedName("points")
    var points: Int? = null,


    @SerializedName("points_earn")
    var pointsEarn: Int? = null
) : Parcelable {
    /**
     * The order status, points, pointsEarn is relied on by createFromParcel and also by
     * ProcessCouponData, which calls this method inline for each map entry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points!!)
        }
        if (pointsEarn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pointsEarn!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodeStatus> {
        override fun createFromParcel(parcel: Parcel): CodeStatus {
            return CodeStatus(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CodeStatus?> {
            return arrayOfNulls(size)
        }
    }
}
