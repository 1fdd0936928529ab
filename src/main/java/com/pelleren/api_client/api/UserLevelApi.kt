/*
 * Fetches user levels through Retrofit with the header AuthRequired: optional, and a null appId
 * drops the appid query parameter.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.user_level.UserLevelResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface UserLevelApi {

    @Headers("AuthRequired: optional")
    @GET("user/levels")
    suspend fun levels(
        @Query("appid") appId: String? = null,
    ): UserLevelResponse
}
