/*
 * Gson model pairing a time value with an integer points count, both nullable.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class CheckInUpdatedPoints(

	@field:SerializedName("time")
	val time: Int? = null,

	@field:SerializedName("points")
	val points: Int? = null
)
