package com.pelleren.api_client.entity

import com.google.gson.annotations.SerializedName

/**
 * The body of an API error: ResponseHandler builds one locally as Error(0, "Timeout", 0, "system").
 */
data class Error(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("type")
    var type: String? = null
)
