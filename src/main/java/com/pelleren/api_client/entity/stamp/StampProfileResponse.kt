/*
 * Holds a stamp card profile that Gson fills from the JSON keys named in the annotations, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order straight into
 * the constructor, so the two must change together. Nullable numbers and lists start with an int
 * flag, 0 for null and 1 for present.
 */
package com.pelleren.api_client.entity.stamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StampProfileResponse(

	@SerializedName("id")
	var id: String? = null,

	@SerializedName("agencyId")
	var agencyId: Int? = null,

	@SerializedName("cardId")
	var cardId: String? = null,

	@SerializedName("name")
	var name: String? = null,

	@SerializedName("description")
	var description: String? = null,

	@SerializedName("imageUrl")
	var imageUrl: String? = null,

	@SerializedName("backgroundUrl")
	var backgroundUrl: String? = null,

	@SerializedName("maxQuantity")
	var maxQuantity: Int? = null,

	@SerializedName("currentQuantity")
	var currentQuantity: Int? = null,

	@SerializedName("expireDate")
	var expireDate: Long? = null,

	@SerializedName("pricePerStamp")
	var pricePerStamp: Double? = null,

	@SerializedName("otherPromotions")
	var otherPromotions: Any? = null,

	@SerializedName("otherStamps")
	var otherStamps: List<Stamp>? = null,

	@SerializedName("campaigns")
	var campaigns: List<StampCampaign>? = null,

	@SerializedName("history")
	var history: List<StampHistory>? = null
) : Parcelable {

	/**
	 * Returns 0 because no field is written as a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			writeString(id)
			// An agencyId of 7 writes 1 then 7, while null writes only 0, so the reader sees 0 and
			// skips the value read.
			if (agencyId == null) writeInt(0) else { writeInt(1); writeInt(agencyId!!) }
			writeString(cardId)
			writeString(name)
			writeString(description)
			writeString(imageUrl)
			writeString(backgroundUrl)
			if (maxQuantity == null) writeInt(0) else { writeInt(1); writeInt(maxQuantity!!) }
			if (currentQuantity == null) writeInt(0) else { writeInt(1); writeInt(currentQuantity!!) }
			if (expireDate == null) writeInt(0) else { writeInt(1); writeLong(expireDate!!) }
			if (pricePerStamp == null) writeInt(0) else { writeInt(1); writeDouble(pricePerStamp!!) }
			// writeValue tags the value with its type so readValue can rebuild it, and it accepts
			// only types that Parcel can write.
			writeValue(otherPromotions)
			// Each list is written as the flag, then its size, then each element, and
			// writeParcelable also records each element's class name for readParcelable.
			if (otherStamps == null) writeInt(0) else with(otherStamps!!) { writeInt(1); writeInt(size); for(i in this) writeParcelable(i, flags) }
			if (campaigns == null) writeInt(0) else with(campaigns!!) { writeInt(1); writeInt(size); for(i in this) writeParcelable(i, flags) }
			// History elements are written without a class name, so they must be read back through
			// StampHistory.CREATOR and not through readParcelable.
			if (history == null) writeInt(0) else with(history!!) { writeInt(1); writeInt(size); for(i in this) i.writeToParcel(out, flags) }
		}
	}

	companion object CREATOR : Parcelable.Creator<StampProfileResponse> {
		override fun createFromParcel(parcel: Parcel): StampProfileResponse {
			// Each flag is read just before its value, in the same order as writeToParcel wrote
			// them.
			return StampProfileResponse(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				parcel.readValue(StampProfileResponse::class.java.classLoader),
				if (parcel.readInt() == 0) null else arrayListOf<Stamp>().apply {
					// The size is read once when the range is built, so the loop runs for exactly
					// the written count.
					for (i in 0 until parcel.readInt())
						add(parcel.readParcelable(StampProfileResponse::class.java.classLoader)!!)
				},
				if (parcel.readInt() == 0) null else arrayListOf<StampCampaign>().apply {
					for (i in 0 until parcel.readInt())
						add(parcel.readParcelable(StampProfileResponse::class.java.classLoader)!!)
				},
				if (parcel.readInt() == 0) null else arrayListOf<StampHistory>().apply {
					for (i in 0 until parcel.readInt())
						add(StampHistory.CREATOR.createFromParcel(parcel))
				}
			)
		}

		/**
		 * Returns an array of the given length filled with nulls.
		 */
		override fun newArray(size: Int): Array<StampProfileResponse?> {
			return arrayOfNulls(size)
		}
	}

}
