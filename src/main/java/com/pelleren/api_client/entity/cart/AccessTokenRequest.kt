/*
 * Gson-mapped request body of five optional strings, each sent under the JSON name given by its
 * SerializedName.
 */
package com.pelleren.api_client.entity.cart

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, any field left null is omitted from the serialized JSON.
 */
data class AccessTokenRequest(
    @SerializedName("errorUrl")
    val errorUrl: String? = null,
    @SerializedName("appName")
    val appName: String? = null,
    @SerializedName("appId")
    val appId: String? = null,
    @SerializedName("successUrl")
    val successUrl: String? = null,
    @SerializedName("returnUrl")
    val returnUrl: String? = null
)
