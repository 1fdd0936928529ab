/*
 * Holds a Gson-mapped response in which each property reads the snake_case JSON key named in its
 * annotation. Every field is nullable, so keys missing from the JSON stay null.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

/**
 * useCdn alone is mutable and has no default, so Kotlin callers must always pass it explicitly.
 */
data class AppVersionModel(
        @SerializedName("allow_use")
        val allowUse: Boolean? = null,
        @SerializedName("dataprivacy")
        val dataprivacy: Int? = null,
        @SerializedName("has_new_version")
        val hasNewVersion: Boolean? = null,
        @SerializedName("marketingoption")
        val marketingoption: Int? = null,
        @SerializedName("termandcondition")
        val termandcondition: Int? = null,
        @SerializedName("welcome_page_times")
        val welcomePageTimes: Int? = null,
        @SerializedName("use_cdn")
        var useCdn: Boolean?
)
