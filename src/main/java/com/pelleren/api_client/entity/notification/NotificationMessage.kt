/*
 * Holds a single notification text, mapped from the JSON "message" field, and parcels it as one
 * nullable string.
 */
package com.pelleren.api_client.entity.notification

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class NotificationMessage(@SerializedName("message") var message: String? = null) : NotificationObject(),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the string is written and the base marker is not, so the CREATOR reads one string
        // and nothing more.
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationMessage> = object : Parcelable.Creator<NotificationMessage> {
            override fun createFromParcel(source: Parcel): NotificationMessage {
                return NotificationMessage(source.readString())
            }

            override fun newArray(size: Int): Array<NotificationMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
