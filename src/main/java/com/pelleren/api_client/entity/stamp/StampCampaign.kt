/*
 * Holds a campaign entry mapped from JSON by Gson and passes it between Android components as a
 * Parcelable. The write side and the read side must agree on one field order.
 */
package com.pelleren.api_client.entity.stamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StampCampaign(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("img_url")
    var imgUrl: String? = null,
    @SerializedName("qty")
    var qty: Int? = null
) : Parcelable {
    /**
     * Both Ints carry a presence int ahead of their value. For example, id 7 with a null qty reads
     * back from the ints 1 and 7, then the image string, then 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().run { if (this != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readInt().run { if (this != 0) parcel.readInt() else null }
    )

    /**
     * Writes id, imgUrl and qty in the order the constructor reads them. A mismatch here would
     * misread every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(imgUrl)
        qty.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StampCampaign> {
        override fun createFromParcel(parcel: Parcel): StampCampaign {
            return StampCampaign(parcel)
        }

        /**
         * Returns an array of nulls for Parcel to fill in.
         */
        override fun newArray(size: Int): Array<StampCampaign?> {
            return arrayOfNulls(size)
        }
    }
}
