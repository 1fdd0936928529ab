/*
 * Declares one call that posts coupon codes for processing. The single string is sent as one value
 * under the array-style form key codes[].
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.coupon.ProcessCouponResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface CouponApi {
    @FormUrlEncoded
    @POST("coupon/process")
    @Headers("AuthRequired: required")
    suspend fun processCodes(@Field("codes[]") codes: String): ProcessCouponResponse
}
