/*
 * Declares two argument-less authenticated check-in calls: a GET that reads the check-in status
 * and a PUT that records a check-in.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.sunvending.model.CheckInResponse
import com.pelleren.sunvending.model.CheckInStatusResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

interface CheckInModuleApi {
    @GET("checkin/status")
    @Headers("AuthRequired: required")
    suspend fun checkInStatus(): CheckInStatusResponse
    /**
     * This PUT sends no body; the request depends only on the authenticated user.
     */
    @PUT("checkin")
    @Headers("AuthRequired: required")
    suspend fun checkin(): CheckInResponse
}
