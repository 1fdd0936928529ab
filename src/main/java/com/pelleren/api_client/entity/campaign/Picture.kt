/*
 * Holds one campaign image record that Gson reads from JSON with capitalized keys, and that
 * Android can pass between components as a Parcelable.
 */
package com.pelleren.api_client.entity.campaign

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null.
 */
@Parcelize
data class Picture(
    @SerializedName("ID")
    var iD: Int? = null,
    @SerializedName("CampaignID")
    var campaignID: Int? = null,
    @SerializedName("Type")
    var type: String? = null,
    @SerializedName("Sequence")
    var sequence: Int? = null,
    @SerializedName("Caption")
    var caption: String? = null,
    @SerializedName("ImageUrl")
    var imageUrl: String? = null,
    @SerializedName("FullImageUrl")
    var fullImageUrl: String? = null
) : Parcelable
