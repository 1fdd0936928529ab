/*
 * Declares adding one item to a cart by id, returning the cart count as a Result.
 */
package com.pelleren.sunvending.repository.cart_module

import com.pelleren.api_client.entity.cart.CartCountResponse

interface CartModuleRepository {
    suspend fun addCart(
        id: Int,
        mode: String,
        clearCart: Boolean
    ): Result<CartCountResponse>
}
