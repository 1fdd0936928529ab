package com.pelleren.api_client.entity.campaign

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A campaign as listed (campaign lists, favourites, the Related entries of CampaignDetails).
 */
@Parcelize
data class Campaign(
    @SerializedName("ID")
    var id: Int? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("FullImageUrl")
    var fullImageUrl: String? = null,
    @SerializedName("Type")
    var type: Int? = null,
    @SerializedName("PointPerUnit")
    var pointPerUnit: Double? = null
) : Parcelable
