/*
 * Holds one check-in trace record that Gson fills from JSON, mapping capitalized keys to nullable
 * properties. Every property defaults to null, so a key missing from the JSON leaves that property
 * null.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? accept whatever JSON shape arrives for them.
 */
data class CheckInTracesItem(

	@field:SerializedName("Points")
	val points: Int? = null,

	@field:SerializedName("ObjectId")
	val objectId: Any? = null,

	@field:SerializedName("UserLevel")
	val userLevel: Int? = null,

	@field:SerializedName("LineMessageSetting")
	val lineMessageSetting: Any? = null,

	@field:SerializedName("UserDescription")
	val userDescription: Any? = null,

	@field:SerializedName("CustomInfo")
	val customInfo: Any? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Change")
	val change: Int? = null,

	@field:SerializedName("ValueResetReason")
	val valueResetReason: Any? = null,

	@field:SerializedName("Current")
	val current: Int? = null
)
