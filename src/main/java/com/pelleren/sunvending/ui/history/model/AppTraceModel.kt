package com.pelleren.sunvending.ui.history.model

import com.google.gson.annotations.SerializedName

/**
 * One AppTrace entry of a point log's detail JSON. A missing key stays null.
 */
data class AppTraceModel(

	@field:SerializedName("Name")
	val name: String? = null
)
