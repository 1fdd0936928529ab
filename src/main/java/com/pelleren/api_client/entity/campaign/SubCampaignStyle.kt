/*
 * Groups the Style list that belongs to a master campaign, along with a flag saying whether styles
 * exist. Gson reads it from JSON.
 */
package com.pelleren.api_client.entity.campaign

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key hasStyle maps to isHasStyle, which can be null when the key is absent.
 */
@Parcelize
open class SubCampaignStyle(
        @SerializedName("styles")
        var styles: ArrayList<Style>? = null,

        @SerializedName("masterCampaignId")
        var masterCampaignId: String? = null,

        @SerializedName("hasStyle")
        var isHasStyle: Boolean? = null
) : Parcelable
