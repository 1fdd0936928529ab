/*
 * Holds a user level, year and points read by Gson from JSON; absent keys stay null.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class UserLevelPrevious(

	@field:SerializedName("userlevel")
	var userlevel: String? = null,

	@field:SerializedName("year")
	var year: Int? = null,

	@field:SerializedName("points")
	var points: Int? = null
)
