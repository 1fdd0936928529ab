package com.pelleren.api_client.entity.request_help

import com.google.gson.annotations.SerializedName

/**
 * A comment on a help thread; rowKey pages the list. createdTime is in epoch seconds.
 */
data class Comment(
    @SerializedName("RowKey")
    var rowKey: String? = null,
    @SerializedName("UserId")
    var userId: String? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("ImageUrl")
    var imageUrl: String? = null,
    @SerializedName("CreatedTime")
    var createdTime: Long? = null
)
