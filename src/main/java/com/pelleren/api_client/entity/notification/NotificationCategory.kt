/*
 * Carries a notification category record whose fields Gson fills from JSON through the serialized
 * names, and passes it between Android components as a Parcel. writeToParcel and the CREATOR must
 * stay in step: both walk the seven fields in constructor order. Adding, removing or reordering a
 * field therefore means changing both sides the same way.
 */
package com.pelleren.api_client.entity.notification

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class NotificationCategory (
        @SerializedName("ID") var iD: Int? = null,
        @SerializedName("Name") var name: String? = null,
        @SerializedName("ModifyDate") var modifyDate: Long? = null,
        @SerializedName("AgencyId") var agencyId: Int? = null,
        @SerializedName("AgencyName") var agencyName: String? = null,
        @SerializedName("ParentId") var parentId: Int? = null,
        @SerializedName("AgencyLogo") var agencyLogo: String? = null
): NotificationObject(),Parcelable{

    /**
     * Replaces the base writer without calling super, so the base marker int is not written here,
     * and createFromParcel reads no marker either.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
        parcel.apply {
            if (iD == null) {
                writeInt(0)
            } else {
                writeInt(1)
                iD?.let { writeInt(it) }
            }
            // Strings go straight through writeString, which keeps null, so they need no presence
            // flag.
            writeString(name)
            if (modifyDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                modifyDate?.let { writeLong(it) }
            }
            if (agencyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                agencyId?.let { writeInt(it) }
            }
            writeString(agencyName)
            if (parentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parentId?.let { writeInt(it) }
            }
            writeString(agencyLogo)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCategory> = object : Parcelable.Creator<NotificationCategory> {
            override fun createFromParcel(parcel: Parcel): NotificationCategory {
                // Arguments are evaluated left to right, which matches the write order. For
                // example, a null iD followed by name "A" is read as flag 0 and then the string
                // "A", so no id int is read and the name is not misaligned.
                return NotificationCategory(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<NotificationCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
