/*
 * Base type for notification payloads, which on its own parcels as a single int marker. The
 * subclasses shown replace writeToParcel without calling it, so their parcels carry no marker.
 */
package com.pelleren.api_client.entity.notification

import android.os.Parcel
import android.os.Parcelable

open class NotificationObject : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationObject> = object : Parcelable.Creator<NotificationObject> {
            override fun createFromParcel(source: Parcel): NotificationObject {
                // Skips the marker written by writeToParcel
                source.readInt()
                return NotificationObject()
            }

            override fun newArray(size: Int): Array<NotificationObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
