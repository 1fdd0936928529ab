/*
 * Models a notification that Gson builds through NotificationDeserializer and that Android can
 * pass between components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * putting an int flag in front of each nullable number or boolean. Creator reads that same order
 * back. Any field added or reordered must therefore change in both places. CREATOR is the static
 * entry point Android uses to rebuild instances.
 */
package com.pelleren.api_client.entity.notification

import android.os.Parcel
import android.os.Parcelable
import com.pelleren.api_client.utils.NotificationDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(NotificationDeserializer::class)
data class Notification(
    @SerializedName("ObjectType")
    var objectType: String? = null,
    @SerializedName("ObjectCategoryId")
    var objectCategoryId: Int? = null,
    @SerializedName("ObjectCampaignId")
    var objectCampaignId: Int? = null,
    @SerializedName("IsRead")
    var isRead: Boolean? = null,
    @SerializedName("CreateTime")
    var createTime: Long? = null,
    @SerializedName("ExpireDate")
    var expireDate: Long? = null,
    @SerializedName("Object")
    var notificationObject: NotificationObject? = null,
    @SerializedName("PartitionKey")
    var partitionKey: String? = null,
    @SerializedName("RowKey")
    var rowKey: String? = null,
    @SerializedName("ImagePath")
    var imagePath: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectType)
        // A 0 flag stands for null, and no value follows it. A 1 flag is followed by the value
        // itself, so a category id of 7 writes 1 and then 7.
        if (objectCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(objectCategoryId!!)
        }
        if (objectCampaignId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(objectCampaignId!!)
        }
        if (isRead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Parcel has no nullable boolean, so the value goes in as an int after the presence
            // flag. For example, isRead = false writes 1 and then 0, while null writes only 0.
            parcel.writeInt(if (isRead!!) 1 else 0)
        }
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime!!)
        }
        if (expireDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expireDate!!)
        }
        // The nested object is written as its own Parcelable and is read back with Notification's
        // class loader.
        parcel.writeParcelable(notificationObject, flags)
        parcel.writeString(partitionKey)
        parcel.writeString(rowKey)
        parcel.writeString(imagePath)
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // Arguments are read in write order. When a flag reads 0 the result is null and the
            // value read is skipped, which keeps the parcel position aligned with what
            // writeToParcel wrote.
            return Notification(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(Notification::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()
    }
}
