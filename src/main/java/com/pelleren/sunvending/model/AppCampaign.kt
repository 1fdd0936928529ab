package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

/**
 * One campaign of a list (campaign lists, search, news, favourites). Gson fills it by the keys in
 * SerializedName; keys absent from the response leave their fields null.
 */
data class AppCampaign(

	@SerializedName("ID")
	var ID: Int? = null,

	@SerializedName("Name")
	var name: String? = null,

	@SerializedName("FullImageUrl")
	var fullImageUrl: String? = null,

	@SerializedName("Type")
	var type: Int? = null,

	@SerializedName("PointPerUnit")
	var pointPerUnit: Double? = null,

	// Same key as in AppCampaignDetails; asked for with ReturnType=partialpoints.
	@SerializedName("PartialPoints")
	var partialPoints: PartialDetailPoints? = null
)
