/*
 * Declares one suspend Retrofit call that POSTs to userlevel/progress, tagged with the custom
 * AuthRequired header, and returns UserLevelResponse.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.sunvending.model.UserLevelResponse

import retrofit2.http.Headers
import retrofit2.http.POST

interface UserLevelModuleApi {
    @POST("userlevel/progress")
    @Headers("AuthRequired: required")
    suspend fun userLevelProgress(): UserLevelResponse
}
