/*
 * Gson-mapped code, success flag and message as read-only values, each null when its JSON key is
 * absent.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class ValidateRegisterModel(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)
