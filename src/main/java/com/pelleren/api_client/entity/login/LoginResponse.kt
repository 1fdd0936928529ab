/*
 * Holds a login reply that Gson fills from JSON by the @SerializedName keys, and lets it travel
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back in that same order, so the two must always be
 * changed together. Nullable primitives and nested objects are preceded by an int flag: 0 means
 * null and nothing follows, and 1 means the value follows. Strings are written directly, because
 * Parcel stores a null string by itself.
 */
package com.pelleren.api_client.entity.login

import android.os.Parcel
import android.os.Parcelable
import com.pelleren.api_client.entity.device_auth.Version
import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("token")
    var token: String? = null,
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
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("TermAndCondition")
    var termAndCondition: Int? = null,
    @SerializedName("DataPrivacy")
    var dataPrivacy: Int? = null,
    @SerializedName("jwt")
    var jwt: String? = null,
    @SerializedName("version")
    var version: Version? = null,
    @SerializedName("updated_points")
    var updatedPoints: UpdatedPoints? = null,
    @SerializedName("ewallet_token")
    var eWalletToken: String? = null,
    @SerializedName("usercode")
    var userCode: String? = null,

) : Parcelable {
    /**
     * Each "readInt() == 0" consumes the presence flag before the value. Kotlin evaluates the
     * arguments left to right, which keeps the reads in write order. For example, isFbUser written
     * as 1, 0 reads back as false, and written as 0 it reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Version.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UpdatedPoints.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(userId)
        parcel.writeString(appId)
        // isFbUser takes two ints when present: the flag 1, then 1 for true or 0 for false.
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
        // The flag is an int but the value is a long, so the reader must call readLong here, not
        // readInt.
        if (userLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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
        parcel.writeString(platform)
        parcel.writeString(channel)
        if (termAndCondition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(termAndCondition!!)
        }
        if (dataPrivacy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataPrivacy!!)
        }
        parcel.writeString(jwt)
        // Version writes its own fields right after the flag. If its reader consumes a different
        // amount, eWalletToken and userCode are read from the wrong position.
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            version!!.writeToParcel(parcel, flags)
        }
        // UpdatedPoints uses the same flag scheme inside its own writeToParcel, so a present value
        // is written as this flag plus up to two nested flag and long pairs.
        if (updatedPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updatedPoints!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(eWalletToken)
        parcel.writeString(userCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the static creator field. This also
     * lets the constructor above call UpdatedPoints.createFromParcel directly.
     */
    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
