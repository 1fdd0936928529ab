package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

/**
 * The data part of a check-in answer. buzzebees is a val, so callers can smart-cast it after a
 * null check.
 */
data class CheckInData(

	@field:SerializedName("buzzebees")
	val buzzebees: CheckInBuzzebees? = null
)
