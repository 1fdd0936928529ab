/*
 * Holds one record that Gson builds from JSON with capitalized keys; every property is nullable
 * and defaults to null, so a key missing from the payload leaves its property null.
 */
package com.pelleren.sunvending.ui.history.model

import com.google.gson.annotations.SerializedName

/**
 * The annotations target the backing fields, which Gson fills by reflection; the Any? properties
 * accept whatever JSON shape arrives, such as a map, list, string or Double.
 */
data class AppTracePointModel(

	@field:SerializedName("Points")
	val points: Int? = null,

	@field:SerializedName("ObjectId")
	val objectId: Any? = null,

	@field:SerializedName("UserLevel")
	val userLevel: Int? = null,

	@field:SerializedName("LineMessageSetting")
	val lineMessageSetting: Any? = null,

	@field:SerializedName("UserDescription")
	val userDescription: String? = null,

	@field:SerializedName("CustomInfo")
	val customInfo: Any? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Change")
	val change: Int? = null,

	@field:SerializedName("ValueResetReason")
	val valueResetReason: String? = null,

	@field:SerializedName("Current")
	val current: Int? = null
)
