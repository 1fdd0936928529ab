/*
 * Holds three mutable opt-in flags for email, SMS and notification. Each flag is parcelled as an
 * int, 1 for true and 0 for false, in a fixed order that the Parcel constructor reads back.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable

data class MarketingOptionModel(
    var isCheckEmail: Boolean,
    var isCheckSMS: Boolean,
    var isCheckNotification: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0)

    /**
     * Returns true if any flag is set. For example, with only SMS checked this gives true, while
     * isAllCheck gives false.
     */
    fun isSomeCheck() = isCheckEmail || isCheckSMS || isCheckNotification
    fun isAllCheck() = isCheckEmail && isCheckSMS && isCheckNotification

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isCheckEmail) 1 else 0)
        dest.writeInt(if (isCheckSMS) 1 else 0)
        dest.writeInt(if (isCheckNotification) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketingOptionModel> {
        override fun createFromParcel(parcel: Parcel): MarketingOptionModel {
            return MarketingOptionModel(parcel)
        }

        override fun newArray(size: Int): Array<MarketingOptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
