/*
 * Carries a success flag, a code, a message and an OtpResponse payload, read from JSON by Gson
 * through the SerializedName keys. It can also be sent through an Android Parcel. writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order: the optional flag, then
 * code, then message, then the nested parcelable.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable
import com.pelleren.api_client.entity.otp.OtpResponse
import com.google.gson.annotations.SerializedName

data class OTPModuleResponse(
	@SerializedName("success")
	val success: Boolean?,
	@SerializedName("code")
	val code: String?,
	@SerializedName("message")
	val message: String?,
	@SerializedName("data")
	val data: OtpResponse?
) : Parcelable{

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A null flag is written as a single 0; otherwise a 1 marker followed by the value
		if (success == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (success) 1 else 0)
		}
		dest.writeString(code)
		dest.writeString(message)
		dest.writeParcelable(data, flags)
	}

	class Creator : Parcelable.Creator<OTPModuleResponse> {
		override fun createFromParcel(parcel: Parcel): OTPModuleResponse {
			// A first int of 0 means success is null, and no second int is read. Otherwise the
			// second int gives the value, so writing 1 then 0 reads back as false.
			return OTPModuleResponse(
				parcel.readInt()?.takeIf { it != 0 }?.run { parcel.readInt() != 0 },
				parcel.readString(),
				parcel.readString(),
				parcel.readParcelable(OTPModuleResponse::class.java.classLoader))
		}

		override fun newArray(size: Int): Array<OTPModuleResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
		 * mechanism looks it up.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<OTPModuleResponse> = Creator()
	}
}
