/*
 * Wraps a nullable list of Trace objects from the traces JSON key and makes it Parcelable.
 * writeToParcel emits a presence flag, the list size and then each Trace. The parcel constructor,
 * reached through CREATOR, reads them back in that order into an ArrayList.
 */
package com.pelleren.api_client.entity.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Buzzebees(
    @SerializedName("traces")
    var traces: MutableList<Trace>? = null
): Parcelable {
    // A flag of 0 marks a null list; otherwise the size and the items follow
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<Trace?>(size)
            repeat(size) {
                // Each Trace is rebuilt using this class's class loader, which is used to resolve
                // the stored Parcelable class.
                list.add(parcel.readParcelable(Buzzebees::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            (list as MutableList<Trace>)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val traces = this.traces
        if (traces == null) {
            parcel.writeInt(0)
            return
        }
        // An empty list writes 1 and then size 0, so it reads back as an empty list rather than
        // null.
        parcel.writeInt(1)
        parcel.writeInt(traces.size)
        for (trace in traces) {
            parcel.writeParcelable(trace, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Buzzebees> {
        override fun createFromParcel(parcel: Parcel): Buzzebees {
            return Buzzebees(parcel)
        }

        override fun newArray(size: Int): Array<Buzzebees?> {
            return arrayOfNulls(size)
        }
    }
}
