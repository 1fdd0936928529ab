/*
 * Describes one selectable style of a campaign, with its price, points and sold count, plus
 * optional nested subitems. Gson fills it from camelCase JSON keys, and it can be parcelled.
 */
package com.pelleren.api_client.entity.campaign

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * partialPoints is typed Any? and marked RawValue, so Parcelize writes it as a raw parcel value.
 * Whatever Gson puts there must be a type that Parcel can write.
 */
@Parcelize
open class Style(
    @SerializedName("value")
    var value: String? = null,

    @SerializedName("points")
    var points: Double? = null,

    @SerializedName("subitems")
    var subitems: ArrayList<SubItem>? = null,

    @SerializedName("price")
    var price: Double? = null,

    @SerializedName("campaignId")
    var campaignId: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("name_en")
    var nameEn: String? = null,

    @SerializedName("quantity")
    var quantity: Double? = null,

    @SerializedName("itemCountSold")
    var itemCountSold: Int? = null,

    @SerializedName("originalPrice")
    var originalPrice: Double? = null,

    @SerializedName("discount")
    var discount: Double? = null,

    @SerializedName("sequence")
    var sequence: Int? = null,

    @SerializedName("partialPoints")
    var partialPoints: @kotlinx.parcelize.RawValue Any? = null
) : Parcelable
