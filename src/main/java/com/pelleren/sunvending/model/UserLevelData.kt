/*
 * Gson target for a user's level status: the current year, the current, silver, gold and platinum
 * point values, and a previous-level record. Every field is nullable and mutable, so a JSON key
 * that is absent leaves its field null.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class UserLevelData(
    @SerializedName("current_year")
    var currentYear: Int? = null,
    @SerializedName("previous")
    var previous: UserLevelPrevious? = null,
    @SerializedName("silver_points")
    var silverPoints: Int? = null,
    @SerializedName("platinum_points")
    var platinumPoints: Int? = null,
    @SerializedName("current_points")
    var currentPoints: Int? = null,
    @SerializedName("gold_points")
    var goldPoints: Int? = null
)
