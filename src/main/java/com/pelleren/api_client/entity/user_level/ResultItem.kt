/*
 * Holds one user-level entry decoded from JSON by Gson, with each snake_case key mapped onto its
 * backing field.
 */
package com.pelleren.api_client.entity.user_level

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so missing keys stay null.
 */
data class ResultItem(

	@field:SerializedName("benefits")
	val benefits: String? = null,

	@field:SerializedName("mission")
	val mission: String? = null,

	@field:SerializedName("level_name")
	val levelName: String? = null,

	@field:SerializedName("level_id")
	val levelId: Int? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("sponsor_id")
	val sponsorId: Int? = null,
)
