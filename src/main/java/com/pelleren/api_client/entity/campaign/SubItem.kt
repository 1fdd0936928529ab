/*
 * Models one campaign sub-item that Gson fills from JSON keys such as "itemCountSold" and
 * "name_en", and lets Android pass it between components as a Parcelable. writeToParcel writes the
 * fields in a fixed sequence. The Parcel constructor, reached through CREATOR, reads them back in
 * that same sequence, so the two must always change together.
 */
package com.pelleren.api_client.entity.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The class is open so it can be subclassed. Every property is nullable with a null default, so a
 * call with no arguments builds an all-null item.
 */
open class SubItem(
        @SerializedName("value")
        var value: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("points")
        var points: Double? = null,
        @SerializedName("price")
        var price: Double? = null,
        @SerializedName("itemCountSold")
        var itemCountSold: Int? = null,
        @SerializedName("campaignId")
        var campaignId: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("quantity")
        var quantity: Double? = null,
        @SerializedName("originalPrice")
        var originalPrice: Double? = null,
        @SerializedName("selected")
        var selected: Boolean? = null,
        @SerializedName("discount")
        val discount: Double? = null,
        @SerializedName("sequence")
        val sequence: Int? = null,
        @SerializedName("partialPoints")
        var partialPoints: Any? = null,
        @SerializedName("name_en")
        val nameEn: String? = null
): Parcelable {
    // Nullable numbers are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readValue(SubItem::class.java.classLoader),
            parcel.readString()
    )

    /**
     * Returns 0 because no field needs special marshalling flags such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them. Adding, removing
     * or reordering a field on only one side moves every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(type)
        // For example, points 12.5 writes 1 and then 12.5, while a null writes only 0. When the
        // reader sees 0 it skips readDouble and yields null.
        if (points == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeDouble(points!!) }
        if (price == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeDouble(price!!) }
        if (itemCountSold == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(itemCountSold!!) }
        parcel.writeString(campaignId)
        parcel.writeString(name)
        if (quantity == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeDouble(quantity!!) }
        if (originalPrice == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeDouble(originalPrice!!) }
        // The Boolean takes two ints: true gives 1,1, false gives 1,0 and null gives just 0. The
        // constructor maps the second int back by comparing it with zero.
        if (selected == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(if (selected!!) 1 else 0) }
        if (discount == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeDouble(discount) }
        if (sequence == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(sequence) }
        // partialPoints has no fixed type, so writeValue stores a type tag with it. The
        // constructor's readValue then uses SubItem's class loader to rebuild it, which works only
        // for types Parcel.writeValue supports.
        parcel.writeValue(partialPoints)
        parcel.writeString(nameEn)
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild SubItem
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SubItem> {
        override fun createFromParcel(parcel: Parcel): SubItem {
            return SubItem(parcel)
        }

        /**
         * Used when Android unparcels arrays; the slots start as null and are filled afterwards.
         */
        override fun newArray(size: Int): Array<SubItem?> {
            return arrayOfNulls(size)
        }
    }
}
