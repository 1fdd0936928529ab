/*
 * Holds a maintenance-status payload that Gson fills from snake_case JSON keys: primary and
 * secondary header, message and button texts, an enabled flag and a landing URL.
 */
package com.pelleren.api_client.entity.maintenance

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null.
 */
data class Maintenance(
    @SerializedName("header_primary")
    val headerPrimary: String? = null,
    @SerializedName("button_text_primary")
    val buttonTextPrimary: String? = null,
    @SerializedName("header_secondary")
    val headerSecondary: String? = null,
    @SerializedName("message_primary")
    val messagePrimary: String? = null,
    @SerializedName("message_secondary")
    val messageSecondary: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("button_text_secondary")
    val buttonTextSecondary: String? = null,
    @SerializedName("landing_url")
    val landingUrl: String? = null
)
