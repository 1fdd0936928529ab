/*
 * Carries the success flag, code and message of a check-in status reply; a missing key leaves its
 * property null.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class CheckInStatusResponse(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)
