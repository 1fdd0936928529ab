/*
 * Wraps a check-in reply: a success flag, a code, a message and optional CheckInData.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

/**
 * code and message have no defaults, so direct construction must pass them, even as null.
 */
data class CheckInResponse(
	@field:SerializedName("data")
	val data: CheckInData? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("code")
	val code: String?,

	@field:SerializedName("message")
	val message: String?
)
