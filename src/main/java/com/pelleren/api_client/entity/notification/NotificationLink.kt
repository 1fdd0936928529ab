/*
 * Holds a notification text with an accompanying URL, mapped from the JSON "message" and "url"
 * fields, and parcels both as nullable strings.
 */
package com.pelleren.api_client.entity.notification

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class NotificationLink(@SerializedName("message") var message: String? = null,
                            @SerializedName("url") var url: String? = null) : NotificationObject(),Parcelable {

    /**
     * No base marker is written because super is not called, so the reader must read exactly these
     * two strings in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationLink> = object : Parcelable.Creator<NotificationLink> {
            override fun createFromParcel(source: Parcel): NotificationLink {
                // The strings are read into locals so the message-then-url order visibly matches
                // writeToParcel.
                val message = source.readString()
                val url = source.readString()
                return NotificationLink(message,url)
            }

            override fun newArray(size: Int): Array<NotificationLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
