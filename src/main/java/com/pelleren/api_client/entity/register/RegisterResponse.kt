/*
 * Outcome of a registration call: a success flag and an optional message, both nullable.
 */
package com.pelleren.api_client.entity.register

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
