/*
 * Declares the place search, which needs an agency, centre, distance and result count, and the
 * detail read for one place relative to a centre.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.place.Place
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface PlaceApi {
    /**
     * require_campaign defaults to false and is always sent, whereas null province, category, mode
     * and keyword values are omitted.
     */
    @GET("place")
    @Headers("AuthRequired: required")
    suspend fun placeList(
        @Query("agencyId") agencyId: String,
        @Query("center") center: String,
        @Query("distance") distance: Int,
        @Query("top") top: Int,
        @Query("province_code") provinceCode: String? = null,
        @Query("category") category: String? = null,
        @Query("mode") mode: String? = null,
        @Query("require_campaign") requiredCampaign: Boolean = false,
        @Query("q") keyword: String? = null
    ): List<Place>

    @GET("place/{id}")
    @Headers("AuthRequired: required")
    suspend fun placeDetail(@Path("id") id:String, @Query("center") center: String): Place
}
