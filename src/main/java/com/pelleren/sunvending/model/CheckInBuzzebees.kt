/*
 * Groups the points, traces and badges that come back with a check-in, nesting the updated-points,
 * trace and badge models.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

/**
 * badges is a var, so it can be replaced after parsing. List elements are nullable because a JSON
 * array may hold nulls.
 */
data class CheckInBuzzebees(

	@field:SerializedName("updated_points")
	val updatedPoints: CheckInUpdatedPoints? = null,

	@field:SerializedName("traces")
	val traces: List<CheckInTracesItem?>? = null,

	@field:SerializedName("badges")
	var badges: List<CheckInBadgesItem?>? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("points")
	val points: Int? = null
)
