/*
 * Carries a user profile that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. writeToParcel writes the fields in constructor order, and Creator.createFromParcel
 * reads them back in that same order, so the two must change together. Strings are written
 * directly, while nullable Int and Buzzebees values are guarded by a presence flag.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Data(

	@field:SerializedName("firstname")
	val firstname: String? = null,

	@field:SerializedName("birthdate")
	val birthdate: Int? = null,

	@field:SerializedName("buzzebees")
	val buzzebees: Buzzebees? = null,

	@field:SerializedName("gender")
	val gender: String? = null,

	@field:SerializedName("membershipId")
	val membershipId: Int? = null,

	@field:SerializedName("userId")
	val userId: String? = null,

	@field:SerializedName("app_id")
	val appId: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("username")
	val username: String? = null,

	@field:SerializedName("lastname")
	val lastname: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Reordering these writes without matching the reads in Creator shifts every later field.
	 */
	override fun writeToParcel(parcel: Parcel, flag:Int) {
		parcel.writeString(firstname)
		// For example, birthdate 5 writes 1 then 5, while null writes only 0, so the reader skips
		// the second read.
		if (birthdate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(birthdate)
		}
		if (buzzebees == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested Buzzebees writes its own fields into this same parcel and is read back
			// through its parcelize creator.
			buzzebees.writeToParcel(parcel, flag)
		}
		parcel.writeString(gender)
		if (membershipId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(membershipId)
		}
		parcel.writeString(userId)
		parcel.writeString(appId)
		parcel.writeString(email)
		parcel.writeString(status)
		parcel.writeString(username)
		parcel.writeString(lastname)
	}

	class Creator : Parcelable.Creator<Data> {
		// Each nullable non-string value is preceded by a 0/1 presence flag
		override fun createFromParcel(parcel: Parcel): Data {
			return Data(
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcelableCreator<Buzzebees>().createFromParcel(parcel) },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Android looks up a static field named CREATOR, and JvmField exposes it that way.
	 */
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Data> = Creator()
	}
}
