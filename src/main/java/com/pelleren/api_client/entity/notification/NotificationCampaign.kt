/*
 * Holds a campaign carried in a notification. It is read from JSON and passed between components
 * as a Parcelable with hand-written parceling, so writeToParcel and CREATOR must stay mirror
 * images of each other.
 */
package com.pelleren.api_client.entity.notification

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class NotificationCampaign (
        @SerializedName("ID") var ID: Int? = null,
        @SerializedName("Name") var name: String? = null,
        @SerializedName("FullImageUrl") var fullImageUrl: String? = null
): NotificationObject(),Parcelable{

    /**
     * The order ID, name, fullImageUrl must match the constructor arguments in createFromParcel.
     * ID is preceded by a presence flag (0 = null, 1 = value follows).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (ID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ID!!)
            }
            writeString(name)
            writeString(fullImageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCampaign> = object : Parcelable.Creator<NotificationCampaign> {
            override fun createFromParcel(parcel: Parcel): NotificationCampaign {
                // Arguments evaluate left to right, so the reads follow the written order.
                // Example: ID = null writes 0 and then name, so readInt() gives 0, null is passed
                // and the second readInt is skipped; ID = 7 writes 1 then 7, and both reads run.
                return NotificationCampaign(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                )
            }
            // Parcel calls this to build a typed array; every slot starts null until filled.
            override fun newArray(size: Int): Array<NotificationCampaign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
