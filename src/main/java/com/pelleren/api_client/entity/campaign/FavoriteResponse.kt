/*
 * Holds two nullable favourite counts parsed from the PeopleFavourite and Favourite JSON keys and
 * makes them Parcelable. writeToParcel writes peopleFavourite and then favourite, each as a
 * presence flag optionally followed by its value. The parcel constructor, called by CREATOR, reads
 * them in that order.
 */
package com.pelleren.api_client.entity.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FavoriteResponse(
    @SerializedName("PeopleFavourite")
    var peopleFavourite: Int? = null,
    @SerializedName("Favourite")
    var favourite: Int? = null
): Parcelable {
    // Each value is preceded by a flag: 0 for null, 1 when a value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * For example, peopleFavourite 5 with favourite null leaves the ints 1, 5, 0 in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val peopleFavourite = this.peopleFavourite
        if (peopleFavourite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(peopleFavourite)
        }
        val favourite = this.favourite
        if (favourite == null) {
            parcel.writeInt(0)
            // Returning here acts as an else branch because nothing follows, so a null favourite
            // leaves only its 0 flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(favourite)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteResponse> {
        override fun createFromParcel(parcel: Parcel): FavoriteResponse {
            return FavoriteResponse(parcel)
        }

        override fun newArray(size: Int): Array<FavoriteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
