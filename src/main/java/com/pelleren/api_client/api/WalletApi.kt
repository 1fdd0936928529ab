/*
 * Declares two Retrofit GET calls that fetch wallet codes. Both send AuthRequired: required and
 * AuthType: wallet_token, an AuthType that differs from the one the stamp service sends.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.stamp.EarnCode
import com.pelleren.api_client.entity.stamp.StampCode
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface WalletApi {

    @Headers(
        "AuthRequired: required",
        "AuthType: wallet_token",
    )
    /**
     * Each nullable query argument is dropped from the URL when null, so stampCode() with no
     * arguments requests wallet/paycode with no parameters.
     */
    @GET("wallet/paycode")
    suspend fun stampCode(
        @Query("mac_address") macAddress: String? = null,
        @Query("cardId") cardId: String? = null,
    ): StampCode

    @Headers(
        "AuthRequired: required",
        "AuthType: wallet_token",
    )
    @GET("wallet/earn/code")
    suspend fun earnCode(
        @Query("mac_address") macAddress: String? = null,
        @Query("device_app_id") deviceAppId: String? = null,
        @Query("agencyId") agencyId: String? = null,
    ): EarnCode
}
