/*
 * Holds a string-keyed map of CodeStatus entries, an error count, an untyped banUntil value, a
 * Buzzebees object and an integer today, and carries them through Android Parcels. writeToParcel
 * emits the fields in declaration order, putting a 0/1 presence marker before each one except
 * banUntil, and nests CodeStatus and Buzzebees by calling their own writeToParcel.
 * createFromParcel reads that exact layout back, delegating the nested parts to
 * CodeStatus.createFromParcel and Buzzebees.CREATOR.
 */
package com.pelleren.api_client.entity.coupon

import android.os.Parcel
import android.os.Parcelable

import com.pelleren.api_client.entity.campaign.Buzzebees
import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

data class ProcessCouponData(

    @SerializedName("codes")
    var codes: Map<String, CodeStatus>? = null,


    @SerializedName("error_count")
    var errorCount: Int? = null,


    @SerializedName("ban_until")
    var banUntil: Any? = null,


    @SerializedName("buzzebees")
    var buzzebees: Buzzebees? = null,


    @SerializedName("today")
    var today: Int? = null
) : Parcelable {
    /**
     * Map layout: a marker, then the entry count, then for each entry its key string followed by
     * its CodeStatus fields. For example, two codes write 1, 2, key1, fields, key2, fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(codes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(codes!!.size)
            codes!!.entries.forEach {
                parcel.writeString(it.key)
                it.value.writeToParcel(parcel,flags)
            }
        }
        if (errorCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCount!!)
        }
        // writeValue writes a type tag before the value and handles null itself, so no separate
        // marker is needed. readValue on the read side undoes it.
        parcel.writeValue(banUntil)
        if (buzzebees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Buzzebees writes itself inline with no marker of its own, so the read side calls its
            // CREATOR right after this marker.
            buzzebees!!.writeToParcel(parcel,flags)
        }
        if (today == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(today!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessCouponData> {
        override fun createFromParcel(parcel: Parcel): ProcessCouponData {
            return ProcessCouponData(
                with(parcel.readInt()) {
                    // A marker of 0 yields a null map rather than an empty one, so null and empty
                    // stay distinct after a round trip.
                    if (this == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        // keeps the order in which the entries were written
                        val temp = LinkedHashMap<String, CodeStatus>(count)
                        // Entries are read in the same count and order they were written. The
                        // source was a Map, so its keys are unique and none overwrite each other.
                        for (i in 0 until count) {
                            val key = parcel.readString()
                            val value = CodeStatus.createFromParcel(parcel)
                            temp[key as String] = value
                        }
                        temp
                    }},
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(ProcessCouponData::class.java.classLoader),
                if (parcel.readInt() == 0) null else Buzzebees.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProcessCouponData?> {
            return arrayOfNulls(size)
        }
    }
}
