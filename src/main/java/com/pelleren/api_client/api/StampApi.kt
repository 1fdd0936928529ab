/*
 * Declares the Retrofit endpoints for stamps: creating one, listing them and reading a stamp's
 * profile. Every method sends AuthRequired: required together with AuthType: e_wallet_token,
 * whereas the profile and help calls send no AuthType.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.stamp.CreateStampResponse
import com.pelleren.api_client.entity.stamp.Stamp
import com.pelleren.api_client.entity.stamp.StampProfileResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StampApi {

    @Headers(
        "AuthRequired: required",
        "AuthType: e_wallet_token",
    )
    /**
     * All four fields default to null, and null fields are left out of the form body, so
     * createStamp() with no arguments posts an empty form.
     */
    @FormUrlEncoded
    @POST("stamp/create")
    suspend fun createStamp(
        @Field("imei") imei: String? = null,
        @Field("issuer") issuer: String? = null,
        @Field("os") os: String? = null,
        @Field("platform") platform: String? = null,
    ): CreateStampResponse

    @Headers(
        "AuthRequired: required",
        "AuthType: e_wallet_token",
    )
    @GET("stamp")
    suspend fun stampList(): List<Stamp>

    @Headers(
        "AuthRequired: required",
        "AuthType: e_wallet_token",
    )
    @GET("stamp/{id}/profile")
    suspend fun stampProfile(
        @Path("id") stampId: String,
        @Query("cardId") cardId: String? = null,
    ): StampProfileResponse
}
