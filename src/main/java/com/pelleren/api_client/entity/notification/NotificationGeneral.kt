/*
 * Wraps a free-form key/value map as a notification and parcels it as an entry count followed by
 * alternating key and value entries.
 */
package com.pelleren.api_client.entity.notification

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class NotificationGeneral(val data: Map<String, Any?>) : NotificationObject(),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(data.size)
            for ((k, v) in data) {
                writeString(k)
                // writeValue records each value's type tag along with the value, so readValue can
                // rebuild it on the other side.
                writeValue(v)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationGeneral> = object : Parcelable.Creator<NotificationGeneral> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): NotificationGeneral {
                val count = parcel.readInt()
                return NotificationGeneral(
                        LinkedHashMap<String?, Any?>(count).apply {
                            repeat(count) { put(parcel.readString(), parcel.readValue(NotificationGeneral::class.java.classLoader)) }
                        } as Map<String, Any?>
                )
            }

            override fun newArray(size: Int): Array<NotificationGeneral?> {
                return arrayOfNulls(size)
            }
        }
    }
}
