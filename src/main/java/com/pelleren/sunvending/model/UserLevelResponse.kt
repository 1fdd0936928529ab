/*
 * Gson-mapped wrapper pairing a success flag with UserLevelData; either stays null when missing.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class UserLevelResponse(

	@field:SerializedName("data")
	var data: UserLevelData? = null,

	@field:SerializedName("success")
	var success: Boolean? = null
)
