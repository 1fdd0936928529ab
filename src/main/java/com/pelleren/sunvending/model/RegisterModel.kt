/*
 * Carries a user's sign-up details from a social login and lets Android pass them between
 * components as a Parcelable. The Parcel constructor reads fields by position only, so
 * writeToParcel and the private constructor must keep the same field order.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable

data class RegisterModel (
        var id: String? = null,
        var displayName: String? = null,
        val firstName: String,
        val lastName: String,
        val email: String?,
        var contactNo: String?,
        var accessToken: String?,
        var type: RegisterSocialType
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(displayName)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(contactNo)
        out.writeString(accessToken)
        // writeParcelable records the concrete social type so readParcelable can later find that
        // type's CREATOR.
        out.writeParcelable(type, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterModel> {
        override fun createFromParcel(parcel: Parcel): RegisterModel {
            return RegisterModel(parcel)
        }

        override fun newArray(size: Int): Array<RegisterModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them. The !! on firstName, lastName and type
     * throws if the parcel held null in any of those places.
     */
    private constructor(parcel: Parcel) : this(
            id = parcel.readString(),
            displayName = parcel.readString(),
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            email = parcel.readString(),
            contactNo = parcel.readString(),
            accessToken = parcel.readString(),
            type = parcel.readParcelable<RegisterSocialType>(RegisterModel::class.java.classLoader)!!
    )
}
