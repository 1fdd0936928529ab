/*
 * Declares one read of the points log for a month and type. lastRowKey is left off the query when
 * null.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.point_log.PointLog
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PointLogApi {
    @GET("log/points")
    @Headers("AuthRequired: required")
    suspend fun pointLog(
        @Query("month") month: String,
        @Query("type") type: String,
        @Query("lastRowKey") lastRowKey: String? = null
    ): List<PointLog>
}
