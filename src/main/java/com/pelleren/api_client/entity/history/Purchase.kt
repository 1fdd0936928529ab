package com.pelleren.api_client.entity.history

import com.google.gson.annotations.SerializedName

/**
 * A redeemed campaign as listed by GET redeem; redeemKey is the key its use call takes.
 */
data class Purchase(
    @SerializedName("RedeemKey")
    var redeemKey: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("PointPerUnit")
    var pointPerUnit: Double? = null,
    @SerializedName("FullImageUrl")
    var fullImageUrl: String? = null,
    @SerializedName("Serial")
    var serial: String? = null,
    @SerializedName("ExpireIn")
    var expireIn: Int? = null,
    @SerializedName("RedeemDate")
    var redeemDate: Long? = null,
    @SerializedName("Barcode")
    var barcode: String? = null
)
