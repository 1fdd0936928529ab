/*
 * Holds the complete set of campaign fields and lets the object be passed between Android
 * components as a Parcelable. The @SerializedName keys name the JSON fields mapped onto each
 * property. writeToParcel flattens the properties in one fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Nullable numbers, booleans, lists
 * and the partial-points object are each preceded by an int presence flag. Strings and the
 * sub-campaign style rely on the Parcel's own null handling. The write order and the constructor's
 * argument order form one contract and must change together.
 */
package com.pelleren.sunvending.model

import android.os.Parcel
import android.os.Parcelable
import com.pelleren.api_client.entity.campaign.Campaign
import com.pelleren.api_client.entity.campaign.Picture
import com.pelleren.api_client.entity.campaign.SubCampaign
import com.pelleren.api_client.entity.campaign.SubCampaignStyle
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor and any
 * property not supplied stays null. The properties are var, so they can be changed after
 * construction, and the data-class equals, hashCode and copy cover all of them. Adding a property
 * here means adding a matching write in writeToParcel and a matching read in the Parcel
 * constructor at the same position.
 */
data class AppCampaignDetails (@SerializedName("AgencyName") var agencyName: String? = null, @SerializedName("ID") var id: Int? = null, @SerializedName("AgencyID") var agencyID: Int? = null, @SerializedName("Name") var name: String? = null, @SerializedName("Detail") var detail: String? = null, @SerializedName("Condition") var condition: String? = null, @SerializedName("ConditionAlert") var conditionAlert: String? = null, @SerializedName("CategoryID") var categoryID: Int? = null, @SerializedName("CategoryName") var categoryName: String? = null, @SerializedName("StartDate") var startDate: Long? = null, @SerializedName("CurrentDate") var currentDate: Long? = null, @SerializedName("ExpireDate") var expireDate: Long? = null, @SerializedName("Location") var location: String? = null, @SerializedName("Website") var website: String? = null, @SerializedName("Discount") var discount: Double? = null, @SerializedName("OriginalPrice") var originalPrice: Double? = null, @SerializedName("PricePerUnit") var pricePerUnit: Double? = null, @SerializedName("PointPerUnit") var pointPerUnit: Double? = null, @SerializedName("Quantity") var quantity: Double? = null, @SerializedName("RedeemMostPerPerson") var redeemMostPerPerson: Double? = null, @SerializedName("PeopleLike") var peopleLike: Int? = null, @SerializedName("PeopleDislike") var peopleDislike: Int? = null, @SerializedName("ItemCountSold") var itemCountSold: Double? = null, @SerializedName("Delivered") var delivered: Boolean? = null, @SerializedName("Buzz") var buzz: Int? = null, @SerializedName("Type") var type: Int? = null, @SerializedName("IsSponsor") var isSponsor: Boolean? = null, @SerializedName("DayRemain") var dayRemain: Int? = null, @SerializedName("DayProceed") var dayProceed: Int? = null, @SerializedName("SoldOutDate") var soldOutDate: Long? = null, @SerializedName("Caption") var caption: String? = null, @SerializedName("VoucherExpireDate") var voucherExpireDate: Long? = null, @SerializedName("UserLevel") var userLevel: Long? = null, @SerializedName("RedeemCount") var redeemCount: Int? = null, @SerializedName("UseCount") var useCount: Int? = null, @SerializedName("NextRedeemDate") var nextRedeemDate: Long? = null, @SerializedName("IsLike") var isLike: Boolean? = null, @SerializedName("MinutesValidAfterUsed") var minutesValidAfterUsed: Int? = null, @SerializedName("Barcode") var barcode: String? = null, @SerializedName("CustomInput") var customInput: String? = null, @SerializedName("CustomCaption") var customCaption: String? = null, @SerializedName("CustomFacebookMessage") var customFacebookMessage: String? = null, @SerializedName("InterfaceDisplay") var interfaceDisplay: String? = null, @SerializedName("PointType") var pointType: String? = null, @SerializedName("DefaultPrivilegeMessage") var defaultPrivilegeMessage: String? = null, @SerializedName("DefaultPrivilegeMessageEN") var defaultPrivilegeMessageEN: String? = null, @SerializedName("DefaultPrivilegeMessageFormat") var defaultPrivilegeMessageFormat: String? = null, @SerializedName("IsNotAutoUse") var isNotAutoUse: Boolean? = null, @SerializedName("Pictures") var pictures: List<Picture>? = null, @SerializedName("IsConditionPass") var isConditionPass: Boolean? = null, @SerializedName("ConditionAlertId") var conditionAlertId: Int? = null, @SerializedName("Qty") var qty: Double? = null, @SerializedName("FullImageUrl") var fullImageUrl: String? = null, @SerializedName("SubCampaignStyles") var subCampaignStyles: SubCampaignStyle? = null, @SerializedName("SubCampaigns") var subCampaigns: List<SubCampaign>? = null, @SerializedName("Related") var related: List<Campaign>? = null, @SerializedName("IsFavourite") var isFavourite: Boolean? = null, @SerializedName("PartialPoints") var partialPoints: PartialDetailPoints? = null) : Parcelable {
    // Kotlin evaluates these arguments left to right, so each read consumes the next value in the
    // order writeToParcel wrote them. For a flagged field, the flag is read first and the value is
    // read only when the flag is non-zero. For example, id = 42 was written as 1 then 42 and comes
    // back as 42. A null id was written as a single 0 and comes back as null without consuming a
    // value, so the next read lines up with agencyID.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            // lists are written as a presence flag, a size and then each element
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readParcelable<Picture>(AppCampaignDetails::class.java.classLoader) } as List<Picture>,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readParcelable(AppCampaignDetails::class.java.classLoader),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readParcelable<SubCampaign>(AppCampaignDetails::class.java.classLoader) } as List<SubCampaign>,
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readParcelable<Campaign>(AppCampaignDetails::class.java.classLoader) } as List<Campaign>,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PartialDetailPoints.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString records a null string itself and readString returns null for it, so strings
        // need no separate presence flag.
        parcel.writeString(agencyName)
        // Each nullable number is written as 0 when absent, or as 1 followed by the value, so null
        // and zero stay distinguishable after the round trip.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (agencyID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(agencyID!!)
        }
        parcel.writeString(name)
        parcel.writeString(detail)
        parcel.writeString(condition)
        parcel.writeString(conditionAlert)
        if (categoryID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryID!!)
        }
        parcel.writeString(categoryName)
        // Dates are Long and use writeLong, matched by readLong in the constructor. Using a
        // different width on either side would shift every later read and corrupt all following
        // fields.
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDate!!)
        }
        if (currentDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentDate!!)
        }
        if (expireDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expireDate!!)
        }
        parcel.writeString(location)
        parcel.writeString(website)
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount!!)
        }
        if (originalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(originalPrice!!)
        }
        if (pricePerUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pricePerUnit!!)
        }
        if (pointPerUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pointPerUnit!!)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(quantity!!)
        }
        if (redeemMostPerPerson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(redeemMostPerPerson!!)
        }
        if (peopleLike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(peopleLike!!)
        }
        if (peopleDislike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(peopleDislike!!)
        }
        if (itemCountSold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(itemCountSold!!)
        }
        // Booleans use the same flag followed by a 0/1 int, which keeps three states. Null writes
        // 0, false writes 1 then 0, and true writes 1 then 1. The constructor turns the second int
        // back into a Boolean with != 0.
        if (delivered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (delivered!!) 1 else 0)
        }
        if (buzz == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buzz!!)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        if (isSponsor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSponsor!!) 1 else 0)
        }
        if (dayRemain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dayRemain!!)
        }
        if (dayProceed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dayProceed!!)
        }
        if (soldOutDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(soldOutDate!!)
        }
        // The caption string sits between soldOutDate and voucherExpireDate, matching its position
        // among the constructor arguments. Moving it on only one side would misread every field
        // after it.
        parcel.writeString(caption)
        if (voucherExpireDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(voucherExpireDate!!)
        }
        if (userLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userLevel!!)
        }
        if (redeemCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redeemCount!!)
        }
        if (useCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(useCount!!)
        }
        if (nextRedeemDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextRedeemDate!!)
        }
        if (isLike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLike!!) 1 else 0)
        }
        if (minutesValidAfterUsed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minutesValidAfterUsed!!)
        }
        // Nine strings are written back to back here. They must stay in the same order as the nine
        // consecutive readString calls that follow minutesValidAfterUsed in the constructor.
        parcel.writeString(barcode)
        parcel.writeString(customInput)
        parcel.writeString(customCaption)
        parcel.writeString(customFacebookMessage)
        parcel.writeString(interfaceDisplay)
        parcel.writeString(pointType)
        parcel.writeString(defaultPrivilegeMessage)
        parcel.writeString(defaultPrivilegeMessageEN)
        parcel.writeString(defaultPrivilegeMessageFormat)
        if (isNotAutoUse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNotAutoUse!!) 1 else 0)
        }
        // Lists are written as a presence flag, then the size, then each element. A null list
        // writes 0. An empty list writes 1 then 0 and is rebuilt as an empty List rather than
        // null. Two pictures write 1, 2 and then each picture in turn, and the constructor builds
        // List(2) by calling readParcelable twice.
        if (pictures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pictures!!.size)
            // writeParcelable stores the element's class name before its data. This lets
            // readParcelable recreate the element using the class loader the constructor passes
            // in.
            for (i in pictures!!) {
                parcel.writeParcelable(i, flags)
            }
        }
        if (isConditionPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isConditionPass!!) 1 else 0)
        }
        if (conditionAlertId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conditionAlertId!!)
        }
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(qty!!)
        }
        parcel.writeString(fullImageUrl)
        // The style object is written with writeParcelable and has no flag of its own. That call
        // writes a null marker when the property is null, and readParcelable returns null for it.
        parcel.writeParcelable(subCampaignStyles, flags)
        // Sub-campaigns use the same flag, size and element layout as pictures. The constructor
        // reads them back with SubCampaign as the element type.
        if (subCampaigns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCampaigns!!.size)
            for (i in subCampaigns!!) {
                parcel.writeParcelable(i, flags)
            }
        }
        // Related campaigns follow the same list layout. They are read back as Campaign elements,
        // so each element written here must be a Parcelable that the class loader can resolve.
        if (related == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(related!!.size)
            for (i in related!!) {
                parcel.writeParcelable(i, flags)
            }
        }
        if (isFavourite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavourite!!) 1 else 0)
        }
        // The partial points are written through their own writeToParcel, after a flag, with no
        // class name. For this reason the constructor calls
        // PartialDetailPoints.CREATOR.createFromParcel directly. Its reader must consume exactly
        // what this writer produces, and it is the last field, so any mismatch only affects reads
        // made after this object.
        if (partialPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            partialPoints!!.writeToParcel(parcel, flags)
        }
    }

    // Returning 0 declares that the flattened data contains no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds a Parcelable's creator through a static field named CREATOR. Naming the
    // companion object CREATOR exposes it that way.
    companion object CREATOR : Parcelable.Creator<AppCampaignDetails> {
        /**
         * Delegates to the Parcel constructor, which assumes the parcel is positioned at data
         * written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): AppCampaignDetails {
            return AppCampaignDetails(parcel)
        }

        /**
         * Used when a typed array of these objects is unparcelled. Each slot starts as null until
         * it is filled.
         */
        override fun newArray(size: Int): Array<AppCampaignDetails?> {
            return arrayOfNulls(size)
        }
    }

}
