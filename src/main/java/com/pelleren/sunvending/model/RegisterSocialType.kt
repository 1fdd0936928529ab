/*
 * Records which social provider a registration came from, as two singleton Parcelable cases. Each
 * case writes one placeholder int, and its creator consumes that int and returns the same object,
 * so identity survives a parcel round trip.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable

sealed class RegisterSocialType : Parcelable {
    object Google : RegisterSocialType() {
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Google> = object :
                Parcelable.Creator<Google> {
            override fun createFromParcel(parcel: Parcel): Google {
                // Consumes the int written by writeToParcel so the parcel position stays aligned.
                parcel.readInt()
                return Google
            }

            override fun newArray(size: Int): Array<Google?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Facebook : RegisterSocialType() {
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Facebook> = object :
                Parcelable.Creator<Facebook> {
            override fun createFromParcel(parcel: Parcel): Facebook {
                parcel.readInt()
                return Facebook
            }

            override fun newArray(size: Int): Array<Facebook?> {
                return arrayOfNulls(size)
            }
        }
    }
}
