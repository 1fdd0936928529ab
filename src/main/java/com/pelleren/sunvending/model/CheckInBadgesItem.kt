/*
 * Holds one badge entry that Gson decodes from JSON. Field-level SerializedName annotations map
 * the mixed-case and snake_case keys to Kotlin properties.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key leaves its property null.
 * Properties typed Any? hold whatever Gson builds for that value, such as a string, number, map or
 * list.
 */
data class CheckInBadgesItem(

	@field:SerializedName("level")
	val level: Int? = null,

	@field:SerializedName("UserLevel")
	val userLevel: Int? = null,

	@field:SerializedName("LineMessageSetting")
	val lineMessageSetting: Any? = null,

	@field:SerializedName("description")
	val description: Any? = null,

	@field:SerializedName("IsSkipNextNoti")
	val isSkipNextNoti: Boolean? = null,

	@field:SerializedName("error")
	val error: Any? = null,

	@field:SerializedName("points")
	val points: Int? = null,

	@field:SerializedName("fb_description")
	val fbDescription: Any? = null,

	@field:SerializedName("unlocked_by_others")
	val unlockedByOthers: Boolean? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("IsSkipNoti")
	val isSkipNoti: Boolean? = null,

	@field:SerializedName("CustomInfo")
	val customInfo: Any? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("auto_redeem")
	val autoRedeem: Any? = null
)
