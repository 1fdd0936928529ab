/*
 * Cart count parsed from JSON key cart_count, made Parcelable through the Parcelize plugin.
 */
package com.pelleren.api_client.entity.cart

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartCountResponse(
    @SerializedName("cart_count")
    var cartCount: Long? = null
) : Parcelable
