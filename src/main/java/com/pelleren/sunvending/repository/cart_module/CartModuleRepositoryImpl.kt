/*
 * Adds an item to the cart by building a request body and passing it, together with mode and
 * clearCart, to the cart API. Any exception thrown on the way is returned as a failed Result.
 */
package com.pelleren.sunvending.repository.cart_module

import com.pelleren.api_client.entity.cart.CartCountResponse
import com.pelleren.sunvending.api_interface.CartModuleApi
import com.pelleren.utils.utils.json

class CartModuleRepositoryImpl(private val cartModuleApi: CartModuleApi) : CartModuleRepository {
    override suspend fun addCart(
        id: Int,
        mode: String,
        clearCart: Boolean
    ): Result<CartCountResponse> = runCatching {
        // The quantity is fixed at 1, and the list holds a single map, so each call adds exactly
        // one entry before json() converts it.
        val requestBody = arrayListOf(
            hashMapOf("id" to id, "qty" to 1)
        ).json()

        return@runCatching cartModuleApi.addCart(
            requestBody,
            mode,
            clearCart
        )
    }
}
