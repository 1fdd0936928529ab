package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

/**
 * One redeemed item of the redeem history. Gson fills it by the keys in SerializedName; keys absent
 * from the response leave their fields null. serial and expireIn are replaced after a use call.
 */
data class AppPurchase(

	// The campaign id, used to open the campaign's detail.
	@SerializedName(value = "CampaignId", alternate = ["ID"])
	var ID: Int? = null,

	@SerializedName("RedeemKey")
	var redeemKey: String? = null,

	@SerializedName("Name")
	var name: String? = null,

	@SerializedName("FullImageUrl")
	var fullImageUrl: String? = null,

	@SerializedName("PointPerUnit")
	var pointPerUnit: Double? = null,

	@SerializedName("RedeemDate")
	var redeemDate: Long? = null,

	@SerializedName("Barcode")
	var barcode: String? = null,

	@SerializedName("Serial")
	var serial: String? = null,

	// Int, as in UseCampaignResponse, whose value replaces it after a use call.
	@SerializedName("ExpireIn")
	var expireIn: Int? = null,

	@SerializedName("Type")
	var type: Int? = null,

	@SerializedName("UsedDate")
	var usedDate: Long? = null,

	@SerializedName("ExpireDate")
	var expireDate: Long? = null,

	@SerializedName("IsUsed")
	var isUsed: Boolean? = null,

	@SerializedName("Delivered")
	var delivered: Boolean? = null,

	@SerializedName("IsShipped")
	var isShipped: Boolean? = null,

	@SerializedName("ParcelNo")
	var parcelNo: String? = null,

	@SerializedName("PrivilegeMessage")
	var privilegeMessage: String? = null,

	@SerializedName("Website")
	var website: String? = null,

	@SerializedName("InterfaceDisplay")
	var interfaceDisplay: String? = null,

	@SerializedName("PartialPoints")
	var partialPoints: PartialDetailPoints? = null,

	@SerializedName("Info2")
	var info2: String? = null,

	@SerializedName("Info3")
	var info3: String? = null
)
