/*
 * Carries the device-resume reply (user identity, level, cart count, version flags and tokens) as
 * Gson-mapped nullable fields and moves it through an Android Parcel. writeToParcel emits all
 * twelve fields in declaration order, and the Parcel constructor reads them back in exactly that
 * order. Adding, removing or reordering a field therefore has to change both sides together.
 * Strings go through writeString and readString, which carry null themselves. Nullable numbers and
 * Booleans each get a leading presence int.
 */
package com.pelleren.api_client.entity.device_auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResumeResponse(
    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("appId")
    var appId: String? = null,

    @SerializedName("isFbUser")
    var isFbUser: Boolean? = null,

    @SerializedName("locale")
    var locale: Int? = null,

    @SerializedName("userLevel")
    var userLevel: Long? = null,

    @SerializedName("userLevelDetail")
    var userLevelDetail: String? = null,

    @SerializedName("uuid")
    var uuid: String? = null,

    @SerializedName("cart_count")
    var cartCount: Int? = null,

    @SerializedName("channel")
    var channel: String? = null,

    @SerializedName("version")
    var version: Version? = null,

    @SerializedName("token")
    var token: String? = null,

    @SerializedName("jwt")
    var jwt: String? = null
) : Parcelable {
    /**
     * Each slot must match its writer's type. For example, locale written as 1 then 7 reads back
     * as 7, while a lone 0 gives null and leaves the next int for userLevel's presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readParcelable(ResumeResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(appId)
        if (isFbUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFbUser!!) 1 else 0)
        }
        if (locale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locale!!)
        }
        if (userLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // userLevel is the only Long, so its slot holds a 64-bit value and the constructor
            // must use readLong here, not readInt.
            parcel.writeLong(userLevel!!)
        }
        parcel.writeString(userLevelDetail)
        parcel.writeString(uuid)
        if (cartCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cartCount!!)
        }
        parcel.writeString(channel)
        // writeParcelable records Version's class name before its contents, or writes a null
        // marker. This is why the constructor rebuilds it with readParcelable and a class loader
        // instead of calling Version.CREATOR directly.
        parcel.writeParcelable(version, flags)
        parcel.writeString(token)
        parcel.writeString(jwt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResumeResponse> {
        override fun createFromParcel(parcel: Parcel): ResumeResponse {
            return ResumeResponse(parcel)
        }

        override fun newArray(size: Int): Array<ResumeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
