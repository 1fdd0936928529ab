/*
 * Holds the reply to a coupon request as Gson-mapped nullable fields and lets it travel through an
 * Android Parcel. writeToParcel and the Parcel constructor must stay mirror images: each field is
 * a presence int (0 for null, 1 for present), followed by its value when present, and the reader
 * consumes them in that same order.
 */
package com.pelleren.api_client.entity.coupon

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProcessCouponResponse(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("data")
    var data: ProcessCouponData? = null
) : Parcelable {
    /**
     * A lone 0 yields null without reading a value; otherwise the next int is read, and any
     * nonzero becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else ProcessCouponData.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success!!) 1 else 0)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline with no class name, so the constructor reads it
            // straight through ProcessCouponData.CREATOR.
            data!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessCouponResponse> {
        override fun createFromParcel(parcel: Parcel): ProcessCouponResponse {
            return ProcessCouponResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProcessCouponResponse?> {
            return arrayOfNulls(size)
        }
    }
}
