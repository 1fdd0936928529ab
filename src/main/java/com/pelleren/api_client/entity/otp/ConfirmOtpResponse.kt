/*
 * Result of confirming an OTP: a success flag and a token, both nullable.
 */
package com.pelleren.api_client.entity.otp

import com.google.gson.annotations.SerializedName

data class ConfirmOtpResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("token")
    var token: String? = null
)
