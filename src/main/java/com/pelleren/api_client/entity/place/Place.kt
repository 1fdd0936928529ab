/*
 * Holds one place record whose properties are mapped to JSON keys through Gson's SerializedName,
 * and converts it to and from an Android Parcel so it can be passed between components.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order. CREATOR exposes that reader to the Parcelable framework. Each nullable
 * non-string value is preceded by a 1 or 0 presence flag. Nested Location and Services values are
 * written by their own writeToParcel and read back through their own CREATOR.
 */
package com.pelleren.api_client.entity.place

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so a Place can be built with no arguments and any
 * property left unset stays null.
 */
data class Place(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("location")
        var location: Location? = null,
        @SerializedName("isBuzzeBeesPlace")
        var isIsBuzzeBeesPlace: Boolean? = null,
        @SerializedName("rank")
        var rank: Int? = null,
        @SerializedName("distance")
        var distance: Double? = null,
        @SerializedName("buzz")
        var buzz: Int? = null,
        @SerializedName("like")
        var like: Int? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("contact_number")
        var contactNumber: String? = null,
        @SerializedName("working_day")
        var workingDay: String? = null,
        @SerializedName("name_en")
        var nameEn: String? = null,
        @SerializedName("description_en")
        var descriptionEn: String? = null,
        @SerializedName("working_day_en")
        var workingDayEn: String? = null,
        @SerializedName("address")
        var address: String? = null,
        @SerializedName("address_en")
        var addressEn: String? = null,
        @SerializedName("image_url")
        var imageUrl: String? = null,
        @SerializedName("region")
        var region: String? = null,
        @SerializedName("Category")
        var category: String? = null,
        @SerializedName("expert")
        var expert: String? = null,
        @SerializedName("services")
        var services: List<Services>? = null,
        @SerializedName("subdistrict_code")
        var subDistrictCode: Int? = null,
        @SerializedName("district_code")
        var districtCode: Int? = null,
        @SerializedName("province_code")
        var provinceCode: Int? = null
) : Parcelable {

    // The write order here must match the read order in createFromParcel exactly, because a Parcel
    // has no field names. Adding or moving a field means changing both places at the same
    // position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        // When location is null, only a 0 is written. The reader sees the 0 and consumes no
        // Location data, so the fields after it stay aligned.
        if (location != null) {
            parcel.writeInt(1)
            location?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (isIsBuzzeBeesPlace != null) {
            parcel.writeInt(1)
            // The Boolean is written as an int after its flag, so true becomes the pair 1, 1 and
            // false becomes 1, 0. The reader maps any nonzero int back to true.
            parcel.writeInt(if (isIsBuzzeBeesPlace!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (rank != null) {
            parcel.writeInt(1)
            parcel.writeInt(rank!!)
        } else {
            parcel.writeInt(0)
        }
        if (distance != null) {
            parcel.writeInt(1)
            parcel.writeDouble(distance!!)
        } else {
            parcel.writeInt(0)
        }
        if (buzz != null) {
            parcel.writeInt(1)
            parcel.writeInt(buzz!!)
        } else {
            parcel.writeInt(0)
        }
        if (like != null) {
            parcel.writeInt(1)
            parcel.writeInt(like!!)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no presence flag, since writeString and readString carry null themselves.
        parcel.writeString(description)
        parcel.writeString(contactNumber)
        parcel.writeString(workingDay)
        parcel.writeString(nameEn)
        parcel.writeString(descriptionEn)
        parcel.writeString(workingDayEn)
        parcel.writeString(address)
        parcel.writeString(addressEn)
        parcel.writeString(imageUrl)
        parcel.writeString(region)
        parcel.writeString(category)
        parcel.writeString(expert)

        // Services are written as a flag, then the size, then each element. A two-item list writes
        // 1, 2 and then both elements. An empty list writes 1, 0 and reads back as an empty list
        // rather than null.
        if (services != null) {
            parcel.writeInt(1)
            parcel.writeInt(services!!.size)
            for (service in services!!) service.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (subDistrictCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(subDistrictCode!!)
        } else {
            parcel.writeInt(0)
        }
        if (districtCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(districtCode!!)
        } else {
            parcel.writeInt(0)
        }
        if (provinceCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(provinceCode!!)
        } else {
            parcel.writeInt(0)
        }
    }

    // Returning 0 declares that no special objects such as file descriptors are contained.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Place> {
        /**
         * Each argument reads the Parcel in the order writeToParcel wrote it. Kotlin evaluates
         * arguments left to right, so the position of each argument in this call sets the read
         * order.
         */
        override fun createFromParcel(parcel: Parcel): Place {
            return Place(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // The stored size sets the list capacity and the loop count. With a size
                        // of 0, no elements are read.
                        val size = parcel.readInt()
                        ArrayList<Services>(size).apply {
                            var i = 0
                            // The loop reads exactly size elements, each consuming its own bytes
                            // from the Parcel.
                            while (i != size) {
                                add(Services.CREATOR.createFromParcel(parcel))
                                i++
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Builds the typed array the Parcelable framework fills when reading arrays of Place.
         */
        override fun newArray(size: Int): Array<Place?> {
            return arrayOfNulls(size)
        }
    }

    // JvmField exposes CREATOR as a static field on Place, where the Parcelable framework looks it
    // up by that name.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = Creator()
    }
}
