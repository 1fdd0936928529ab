/*
 * Declares the cart calls, all marked AuthRequired: required: posting a form field to get an
 * access token, adding an item to a cart, and reading the cart count.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.cart.AccessToken
import com.pelleren.api_client.entity.cart.CartCountResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CartApi {
    @POST("setting")
    @FormUrlEncoded
    @Headers("AuthRequired: required")
    suspend fun accessToken(@Field("data") dataJson: String): AccessToken

    /**
     * All four form fields are non-null, so each one is sent on every add, and id is URL-encoded
     * into the path.
     */
    @POST("cart/{id}/add")
    @FormUrlEncoded
    @Headers("AuthRequired: required")
    suspend fun addCart(
        @Path("id") id: String,
        @Field("mode") mode: String,
        @Field("qty") qty: String,
        @Field("sideCampaignJson") sideCampaignJson: String,
    ): CartCountResponse

    @GET("cart/count")
    @Headers("AuthRequired: required")
    suspend fun cartCount(): CartCountResponse
}
