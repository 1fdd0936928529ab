/*
 * A stamp-history record that Gson fills from JSON by the keys in each SerializedName, and that
 * Android can carry across a Parcel. writeToParcel writes every field in one fixed order, and
 * Creator.createFromParcel reads them back in that same order into the constructor. Each nullable
 * number is preceded by an int flag, 0 for null and 1 for present, so the reader knows whether a
 * value follows.
 */
package com.pelleren.api_client.entity.stamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * customerName and campaignId are typed Any?, so they go through writeValue and readValue rather
 * than the typed string or number calls.
 */
data class StampHistory(
    @field:SerializedName("amount")
    var amount: Double? = null,
    @field:SerializedName("terminalId")
    var terminalId: String? = null,
    @field:SerializedName("branchId")
    var branchId: String? = null,
    @field:SerializedName("branchName")
    var branchName: String? = null,
    @field:SerializedName("brandId")
    var brandId: String? = null,
    @field:SerializedName("customerId")
    var customerId: String? = null,
    @field:SerializedName("customerName")
    var customerName: Any? = null,
    @field:SerializedName("campaignId")
    var campaignId: Any? = null,
    @field:SerializedName("description")
    var description: String? = null,
    @field:SerializedName("issuer")
    var issuer: String? = null,
    @field:SerializedName("issuerName")
    var issuerName: String? = null,
    @field:SerializedName("imageUrl")
    var imageUrl: String? = null,
    @field:SerializedName("merchant")
    var merchant: String? = null,
    @field:SerializedName("merchantName")
    var merchantName: String? = null,
    @field:SerializedName("status")
    var status: Int? = null,
    @field:SerializedName("timestamp")
    var timestamp: Int? = null,
    @field:SerializedName("type")
    var type: String? = null,
    @field:SerializedName("stampCount")
    var stampCount: Int? = null,
    @field:SerializedName("createDate")
    var createDate: Long? = null,
    @field:SerializedName("name")
    var name: String? = null,
    @field:SerializedName("backgroundUrl")
    var backgroundUrl: String? = null
) : Parcelable {

    // Returning 0 sets no content flags, so the CONTENTS_FILE_DESCRIPTOR bit is not set for this
    // object.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the only format; adding, removing or reordering a field needs the
    // same change in createFromParcel, or every later read lands on the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For amount 12.5 this writes int 1 then double 12.5; for null it writes only int 0, and
        // the reader then skips readDouble.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount!!)
        }
        parcel.writeString(terminalId)
        parcel.writeString(branchId)
        parcel.writeString(branchName)
        parcel.writeString(brandId)
        parcel.writeString(customerId)
        // writeValue stores a type tag before the value, which is why the matching readValue needs
        // a class loader.
        parcel.writeValue(customerName)
        parcel.writeValue(campaignId)
        parcel.writeString(description)
        parcel.writeString(issuer)
        parcel.writeString(issuerName)
        parcel.writeString(imageUrl)
        parcel.writeString(merchant)
        parcel.writeString(merchantName)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timestamp!!)
        }
        parcel.writeString(type)
        if (stampCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stampCount!!)
        }
        // createDate is a Long, so it must be read back with readLong; readInt would read the
        // wrong width and shift every field after it.
        if (createDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createDate!!)
        }
        parcel.writeString(name)
        parcel.writeString(backgroundUrl)
    }

    // Kotlin evaluates constructor arguments left to right, so these inline reads consume the
    // parcel in exactly the order writeToParcel wrote it.
    class Creator : Parcelable.Creator<StampHistory> {
        override fun createFromParcel(parcel: Parcel): StampHistory {
            return StampHistory(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(StampHistory::class.java.classLoader),
                parcel.readValue(StampHistory::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * newArray returns an array of nulls of the requested length.
         */
        override fun newArray(size: Int): Array<StampHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StampHistory> = Creator()
    }
}
