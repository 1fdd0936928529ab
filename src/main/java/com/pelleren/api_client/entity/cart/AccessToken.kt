/*
 * Gson-mapped token response pairing a success flag with a Data payload.
 */
package com.pelleren.api_client.entity.cart

import com.google.gson.annotations.SerializedName

data class AccessToken(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
