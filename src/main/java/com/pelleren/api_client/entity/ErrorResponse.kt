package com.pelleren.api_client.entity

import com.google.gson.annotations.SerializedName

/**
 * Parsed from every non-2xx body, which carries the error under "error".
 */
data class ErrorResponse(
    @SerializedName("error")
    var error: Error? = null
)
