/*
 * Holds eight nullable integer consent flags, which Gson maps from JSON keys such as "DataPrivacy"
 * through @SerializedName, and carries them through Android Parcels. writeToParcel writes each
 * field in declaration order as a presence marker (0 for null, 1 otherwise), followed by the value
 * when one is present. CREATOR.createFromParcel reads the same sequence back in the same order and
 * passes the results to the constructor. Both methods must keep the same field order and marker
 * layout, or every later field is read from the wrong position.
 */
package com.pelleren.api_client.entity.consent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Gson or a caller can leave any flag unset, and the parcel
 * marker keeps null distinct from 0.
 */
data class Consent(

    @SerializedName("DataPrivacy")
    var dataPrivacy: Int? = null,


    @SerializedName("MarketingOption")
    var marketingOption: Int? = null,


    @SerializedName("TermAndCondition")
    var termAndCondition: Int? = null,


    @SerializedName("ConsentAge")
    var consentAge: Int? = null,


    @SerializedName("LineMarketing")
    var lineMarketing: Int? = null,


    @SerializedName("NotificationMarketing")
    var notificationMarketing: Int? = null,


    @SerializedName("SMSMarketing")
    var smsMarketing: Int? = null,


    @SerializedName("EmailMarketing")
    var emailMarketing: Int? = null
) : Parcelable {
    /**
     * Trace: dataPrivacy = 1 and marketingOption = null write 1, 1 and then 0, so a null field
     * takes one int slot and a set field takes two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dataPrivacy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataPrivacy!!)
        }
        if (marketingOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(marketingOption!!)
        }
        if (termAndCondition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(termAndCondition!!)
        }
        if (consentAge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consentAge!!)
        }
        if (lineMarketing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineMarketing!!)
        }
        if (notificationMarketing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notificationMarketing!!)
        }
        if (smsMarketing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(smsMarketing!!)
        }
        if (emailMarketing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(emailMarketing!!)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Consent> {
        override fun createFromParcel(parcel: Parcel): Consent {
            // Each argument reads a marker and reads the value only when the marker is nonzero.
            // Kotlin evaluates constructor arguments left to right, so this positional order must
            // match the write order above.
            return Consent(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Gives the array that the Parcelable framework fills when it unparcels arrays of Consent.
         */
        override fun newArray(size: Int): Array<Consent?> {
            return arrayOfNulls(size)
        }
    }
}
