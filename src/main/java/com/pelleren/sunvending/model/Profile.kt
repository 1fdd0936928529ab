/*
 * Holds a profile decoded by Gson from the UserId and Name keys.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class Profile (
    @SerializedName("UserId")
    val userId: String? = null,
    @SerializedName("Name")
    val name: String? = null
)
