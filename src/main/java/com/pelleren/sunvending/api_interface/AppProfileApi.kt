/*
 * Declares one authenticated GET that fetches the user's points profile as a PointsProfileModel.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.sunvending.model.PointsProfileModel
import retrofit2.http.GET
import retrofit2.http.Headers

interface AppProfileApi {
    @GET("profile/me/points_profile")
    @Headers("AuthRequired: required")
    suspend fun getPointsProfile(): PointsProfileModel
}
