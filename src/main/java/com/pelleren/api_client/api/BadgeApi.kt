/*
 * Fetches the profile's badges. A null badgeId leaves the badge_id query parameter out of the
 * request entirely.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.badge.Badge
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface BadgeApi {
    @GET("profile/me/badges")
    @Headers("AuthRequired: optional")
    suspend fun badges(
        @Query("badge_id") badgeId: String? = null
    ): List<Badge>
}
