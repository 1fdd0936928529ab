/*
 * Declares the authenticated form POST that adds items to the cart and returns a cart count.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.api_client.entity.cart.CartCountResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface CartModuleApi {
    
    /**
     * All three fields are required. The items travel as one json form string, and clearCart is
     * sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("cart/adds")
    @Headers("AuthRequired: required")
    suspend fun addCart(
        @Field("json") json: String,
        @Field("mode") mode: String,
        @Field("clearCart") clearCart: Boolean
    ): CartCountResponse
}
