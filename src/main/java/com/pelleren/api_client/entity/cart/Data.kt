/*
 * Payload nested in AccessToken, holding the key string, null when absent.
 */
package com.pelleren.api_client.entity.cart

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("key")
    val key: String? = null
)
