package com.pelleren.api_client.entity.request_help

import com.google.gson.annotations.SerializedName

/**
 * The help topic code of the user; threads are listed and posted under it.
 */
data class RequestHelpCode(
    @SerializedName("code")
    var code: String? = null
)
