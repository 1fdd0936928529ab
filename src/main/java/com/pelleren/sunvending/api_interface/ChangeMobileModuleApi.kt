/*
 * Declares an authenticated GET that requests an OTP for a contact number.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.sunvending.model.OTPMobileModuleResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ChangeMobileModuleApi {
    
    /**
     * The defaults are empty strings, not null. When a caller omits an argument, its query key is
     * still sent, with an empty value.
     */
    @GET("auth/otp")
    @Headers("AuthRequired: required")
    suspend fun requestOTP(
        @Query("channel") channel: String = "",
        @Query("contact_number") contact_number: String = "",
        @Query("app_id") app_id: String = "",
    ): OTPMobileModuleResponse
}
