/*
 * Gson maps a reply holding code, message, a PlaceModule list and a success flag; data and success
 * default to null.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class MachineModuleResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: List<PlaceModule>? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
