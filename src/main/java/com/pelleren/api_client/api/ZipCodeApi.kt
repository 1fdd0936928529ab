/*
 * Looks up postcode entries through one authenticated Retrofit GET, which sends the zip code as
 * zip_code and returns a list.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.zip_code.Zipcode
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ZipCodeApi {

    @Headers(
        "AuthRequired: required"
    )
    @GET("main/postcode")
    suspend fun zipCode(
        @Query("zip_code") zipCode: String,
    ): List<Zipcode>
}
