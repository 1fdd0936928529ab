package com.pelleren.api_client.entity.campaign

import com.google.gson.annotations.SerializedName

/**
 * A review posted on a campaign's buzz board.
 */
data class Review(
    @SerializedName("BuzzKey")
    var buzzKey: String? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("ImageUrl")
    var imageUrl: String? = null,
    @SerializedName("CreatedTime")
    var createdTime: Long? = null
)
