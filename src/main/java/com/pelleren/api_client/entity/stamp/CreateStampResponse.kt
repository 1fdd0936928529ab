/*
 * Holds the reply to creating a stamp, decoded from JSON by Gson through its SerializedName keys,
 * and lets it travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. The CREATOR companion rebuilds
 * instances through that constructor.
 */
package com.pelleren.api_client.entity.stamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateStampResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("balance")
    var balance: Double? = null,
    @SerializedName("cardId")
    var cardId: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("imei")
    var imei: String? = null,
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("issuer")
    var issuer: String? = null,
    @SerializedName("stampId")
    var stampId: String? = null,
    @SerializedName("sponsorId")
    var sponsorId: Int? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. Each nullable number is preceded by a
     * presence int: 0 means null and no value follows, and any other value means the number
     * follows. The Boolean is stored as one more int, so the written pair 1, 0 reads back as
     * false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().run { if (this != 0) parcel.readInt() != 0 else null },
        parcel.readInt().run { if (this != 0) parcel.readDouble() else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if (this != 0) parcel.readInt() else null }
    )

    /**
     * Writes success, balance, the six strings, then sponsorId. Adding or reordering a field here
     * must be mirrored in the Parcel constructor, or every later read is shifted and returns wrong
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        success.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, true is written as the ints 1 then 1, while null is written as a
                // single 0.
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        balance.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        // Strings need no presence flag, because Parcel's string methods carry null themselves.
        parcel.writeString(cardId)
        parcel.writeString(userId)
        parcel.writeString(imei)
        parcel.writeString(appId)
        parcel.writeString(issuer)
        parcel.writeString(stampId)
        sponsorId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<CreateStampResponse> {
        override fun createFromParcel(parcel: Parcel): CreateStampResponse {
            return CreateStampResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateStampResponse?> {
            return arrayOfNulls(size)
        }
    }
}
