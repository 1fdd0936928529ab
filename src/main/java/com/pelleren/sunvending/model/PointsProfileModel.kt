/*
 * Groups updated points, a Profile and an ExpiringPointsItem list parsed by Gson from one JSON
 * object. Any missing key leaves its property null.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class PointsProfileModel(

	@field:SerializedName("updated_points")
	val updatedPoints: PointProfileUpdatedPoints? = null,

	@field:SerializedName("profile")
	val profile: Profile? = null,

	@field:SerializedName("expiring_points")
	val expiringPoints: List<ExpiringPointsItem>? = null
)
