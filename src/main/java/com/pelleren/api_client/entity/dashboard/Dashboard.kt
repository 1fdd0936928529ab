package com.pelleren.api_client.entity.dashboard

import com.google.gson.annotations.SerializedName

/**
 * One entry of a dashboard; a "campaign_rotate" entry holds its items in subCampaignDetails.
 */
data class Dashboard(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("menu")
    var menu: String? = null,
    @SerializedName("size")
    var size: String? = null,
    @SerializedName("subcampaigndetails")
    var subCampaignDetails: List<Dashboard>? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("cat")
    var cat: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("ga_label")
    var gaLabel: String? = null,
    @SerializedName("line1")
    var line1: String? = null,
    @SerializedName("line2")
    var line2: String? = null,
    @SerializedName("line3")
    var line3: String? = null,
    @SerializedName("cat_header_th")
    var catHeaderTh: String? = null
)
