package com.pelleren.api_client.entity.request_help

import com.google.gson.annotations.SerializedName

/**
 * A help thread; buzzKey identifies it for its detail and comments. createdTime is in epoch seconds.
 */
data class RequestHelp(
    @SerializedName("BuzzKey")
    var buzzKey: String? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("ImageUrl")
    var imageUrl: String? = null,
    @SerializedName("CommentCount")
    var commentCount: Int? = null,
    @SerializedName("CreatedTime")
    var createdTime: Long? = null
)
