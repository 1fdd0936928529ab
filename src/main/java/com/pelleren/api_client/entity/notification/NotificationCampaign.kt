package com.pelleren.api_client.entity.notification

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class NotificationCampaign (
        @SerializedName("ID") var ID: Int? = null
): NotificationObject(),Parcelable{

    // The iD is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ID!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCampaign> = object : Parcelable.Creator<NotificationCampaign> {
            override fun createFromParcel(parcel: Parcel): NotificationCampaign {
                return NotificationCampaign(
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<NotificationCampaign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
