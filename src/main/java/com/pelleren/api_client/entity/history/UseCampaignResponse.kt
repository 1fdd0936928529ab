/*
 * Holds the result of using a campaign, read from JSON by Gson through the SerializedName keys,
 * and lets it pass between Android components as a Parcelable. writeToParcel and createFromParcel
 * handle the ten fields in one fixed order: strings are written directly and numbers go behind a
 * flag. Reordering, adding or removing a field on one side only shifts every later read onto the
 * wrong bytes.
 */
package com.pelleren.api_client.entity.history

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a JSON key that is absent leaves its field null rather than
 * failing.
 */
data class UseCampaignResponse(

    @SerializedName("CampaignId")
    var campaignId: Int? = null,

    @SerializedName("ItemNumber")
    var itemNumber: Int? = null,

    @SerializedName("Serial")
    var serial: String? = null,

    @SerializedName("PrivilegeMessage")
    var privilegeMessage: String? = null,

    @SerializedName("UsedDate")
    var usedDate: Long? = null,

    @SerializedName("CurrentDate")
    var currentDate: Long? = null,

    @SerializedName("PrivilegeMessageFormat")
    var privilegeMessageFormat: String? = null,

    @SerializedName("RedeemCount")
    var redeemCount: Int? = null,

    @SerializedName("UseCount")
    var useCount: Int? = null,

    @SerializedName("ExpireIn")
    var expireIn: Int? = null

) : Parcelable {

    // Nullable numbers are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        campaignId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        itemNumber?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        // Strings need no presence flag because writeString records a null itself and readString
        // returns it.
        parcel.writeString(serial)
        parcel.writeString(privilegeMessage)

        // The two dates use writeLong after the Int flag, so the reader must use readLong at these
        // positions.
        usedDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }

        currentDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(privilegeMessageFormat)

        redeemCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        useCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        expireIn?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UseCampaignResponse> {
        override fun createFromParcel(parcel: Parcel): UseCampaignResponse {
            // Each flag read decides whether a value follows; for example, a flag of 0 for
            // campaignId means the next readInt is itemNumber's flag.
            return UseCampaignResponse(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() })
        }

        /**
         * Returns an array of null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<UseCampaignResponse?> {
            return arrayOfNulls(size)
        }
    }
}
