/*
 * Carries one point-log record whose Gson keys are capitalised, such as "RowKey" and "Points", and
 * makes it Parcelable so Android can pass it between components. writeToParcel and
 * Creator.createFromParcel walk the eleven fields in the same order. Adding, removing or
 * reordering a field in one must be mirrored in the other, or every later read is shifted.
 */
package com.pelleren.api_client.entity.point_log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PointLog(
    @SerializedName("RowKey")
    var rowKey: String? = null,
    @SerializedName("UserId")
    var userId: String? = null,
    @SerializedName("Info")
    var info: String? = null,
    @SerializedName("Detail")
    var detail: String? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Points")
    var points: Int? = null,
    @SerializedName("Type")
    var type: String? = null,
    @SerializedName("Timestamp")
    var timestamp: Long? = null,
    @SerializedName("CampaignName")
    var campaignName: String? = null,
    @SerializedName("CampaignId")
    var campaignId: String? = null,
    @SerializedName("Input")
    var input: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<PointLog> {
        override fun createFromParcel(parcel: Parcel): PointLog {
            // Nullable numbers are preceded by a presence flag
            return PointLog(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PointLog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointLog> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly because Parcel.writeString accepts null. The nullable Int and
     * Long have no such form, so each one is preceded by a flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rowKey)
        parcel.writeString(userId)
        parcel.writeString(info)
        parcel.writeString(detail)
        parcel.writeString(message)
        // Copied to a local so the smart cast to Int holds. A mutable property could change
        // between the null check and the write.
        val points = points
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        parcel.writeString(type)
        // A timestamp of 42 writes 1 and then 42 as a long, which createFromParcel reads back with
        // readLong. A null timestamp writes only the 0 flag.
        val timestamp = timestamp
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        parcel.writeString(campaignName)
        parcel.writeString(campaignId)
        parcel.writeString(input)
    }
}
