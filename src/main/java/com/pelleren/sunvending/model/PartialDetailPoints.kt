package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Price and points limits of a Privilege 2.0 campaign. Both are nullable; callers read them with
 * ?: 0.0.
 */
data class PartialDetailPoints(

	@SerializedName("maximumPartialPoints")
	var maximumPartialPoints: Double? = null,

	@SerializedName("maximumPartialPrice")
	var maximumPartialPrice: Double? = null
) : Parcelable {

	// Each nullable value is preceded by a presence int: 0 means null and no value follows.
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble())

	// Same order as the parcel constructor reads.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (maximumPartialPoints == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(maximumPartialPoints!!)
		}
		if (maximumPartialPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(maximumPartialPrice!!)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PartialDetailPoints> {
		override fun createFromParcel(parcel: Parcel): PartialDetailPoints {
			return PartialDetailPoints(parcel)
		}

		override fun newArray(size: Int): Array<PartialDetailPoints?> {
			return arrayOfNulls(size)
		}
	}
}
