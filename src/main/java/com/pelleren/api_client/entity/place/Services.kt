/*
 * Holds an id and name that Gson fills from the "id" and "name" keys, and makes them Parcelable so
 * Android can pass the object between components. writeToParcel and Creator.createFromParcel must
 * keep the same field order.
 */
package com.pelleren.api_client.entity.place

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Services(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<Services> {
        override fun createFromParcel(parcel: Parcel): Services {
            return Services(
                // A presence flag precedes the nullable id
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Services?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Services> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id before name, matching the read order in createFromParcel. A null id becomes a lone
     * 0 flag, while an id of 7 is written as 1 then 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }
}
