/*
 * Gson model for a points count and a time value, both nullable Long.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class ExpiringPointsItem(

	@field:SerializedName("time")
	val time: Long? = null,

	@field:SerializedName("points")
	val points: Long? = null
)
