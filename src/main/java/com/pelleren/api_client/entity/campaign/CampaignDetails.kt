/*
 * Holds one campaign's full details as returned by the server, so that Gson can fill it from JSON
 * and Android can pass it between components as a Parcelable. Each property is mapped through its
 * SerializedName key, which must match the server's JSON key exactly, including case. The Kotlin
 * property names can therefore be renamed without changing parsing, as long as the annotation
 * stays. Nested pictures, sub-campaigns, a sub-campaign style and related campaigns are read into
 * their own entity types.
 */
package com.pelleren.api_client.entity.campaign

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a null default, so Kotlin generates a no-argument constructor on
 * the JVM. Gson then uses that constructor, and any key missing from the JSON leaves its property
 * null instead of failing. Callers must null-check every field. JSON integers bound to Double
 * fields arrive as whole doubles, so a quantity of 5 reads as 5.0. Parcelize writes and reads
 * every primary-constructor property. For that reason Picture, SubCampaignStyle, SubCampaign and
 * Campaign must be types it can write, such as Parcelable. Because the properties are mutable
 * vars, equals and hashCode change after a mutation. An instance altered while held in a
 * hash-based set or map will no longer be found there.
 */
@Parcelize
data class CampaignDetails(
        @SerializedName("AgencyName")
        var agencyName: String? = null,
        @SerializedName("ID")
        var id: Int? = null,
        @SerializedName("AgencyID")
        var agencyID: Int? = null,
        @SerializedName("Name")
        var name: String? = null,
        @SerializedName("Detail")
        var detail: String? = null,
        @SerializedName("Condition")
        var condition: String? = null,
        @SerializedName("ConditionAlert")
        var conditionAlert: String? = null,
        @SerializedName("CategoryID")
        var categoryID: Int? = null,
        @SerializedName("CategoryName")
        var categoryName: String? = null,
        @SerializedName("StartDate")
        var startDate: Long? = null,
        @SerializedName("CurrentDate")
        var currentDate: Long? = null,
        @SerializedName("ExpireDate")
        var expireDate: Long? = null,
        @SerializedName("Location")
        var location: String? = null,
        @SerializedName("Website")
        var website: String? = null,
        @SerializedName("Discount")
        var discount: Double? = null,
        @SerializedName("OriginalPrice")
        var originalPrice: Double? = null,
        @SerializedName("PricePerUnit")
        var pricePerUnit: Double? = null,
        @SerializedName("PointPerUnit")
        var pointPerUnit: Double? = null,
        @SerializedName("Quantity")
        var quantity: Double? = null,
        @SerializedName("RedeemMostPerPerson")
        var redeemMostPerPerson: Double? = null,
        @SerializedName("PeopleLike")
        var peopleLike: Int? = null,
        @SerializedName("PeopleDislike")
        var peopleDislike: Int? = null,
        @SerializedName("ItemCountSold")
        var itemCountSold: Double? = null,
        @SerializedName("Delivered")
        var delivered: Boolean? = null,
        @SerializedName("Buzz")
        var buzz: Int? = null,
        @SerializedName("Type")
        var type: Int? = null,
        @SerializedName("IsSponsor")
        var isSponsor: Boolean? = null,
        @SerializedName("DayRemain")
        var dayRemain: Int? = null,
        @SerializedName("DayProceed")
        var dayProceed: Int? = null,
        @SerializedName("SoldOutDate")
        var soldOutDate: Long? = null,
        @SerializedName("Caption")
        var caption: String? = null,
        @SerializedName("VoucherExpireDate")
        var voucherExpireDate: Long? = null,
        @SerializedName("UserLevel")
        var userLevel: Long? = null,
        @SerializedName("RedeemCount")
        var redeemCount: Int? = null,
        @SerializedName("UseCount")
        var useCount: Int? = null,
        @SerializedName("NextRedeemDate")
        var nextRedeemDate: Long? = null,
        @SerializedName("IsLike")
        var isLike: Boolean? = null,
        @SerializedName("MinutesValidAfterUsed")
        var minutesValidAfterUsed: Int? = null,
        @SerializedName("Barcode")
        var barcode: String? = null,
        @SerializedName("CustomInput")
        var customInput: String? = null,
        @SerializedName("CustomCaption")
        var customCaption: String? = null,
        @SerializedName("CustomFacebookMessage")
        var customFacebookMessage: String? = null,
        @SerializedName("InterfaceDisplay")
        var interfaceDisplay: String? = null,
        @SerializedName("PointType")
        var pointType: String? = null,
        @SerializedName("DefaultPrivilegeMessage")
        var defaultPrivilegeMessage: String? = null,
        @SerializedName("IsNotAutoUse")
        var isNotAutoUse: Boolean? = null,
        @SerializedName("Pictures")
        var pictures: List<Picture>? = null,
        @SerializedName("IsConditionPass")
        var isConditionPass: Boolean? = null,
        @SerializedName("ConditionAlertId")
        var conditionAlertId: Int? = null,
        @SerializedName("Qty")
        var qty: Double? = null,
        @SerializedName("FullImageUrl")
        var fullImageUrl: String? = null,
        @SerializedName("SubCampaignStyles")
        var subCampaignStyles: SubCampaignStyle? = null,
        @SerializedName("SubCampaigns")
        var subCampaigns: List<SubCampaign>? = null,
        @SerializedName("Related")
        var related: List<Campaign>? = null,
        @SerializedName("IsFavourite")
        var isFavourite: Boolean? = null
) : Parcelable
