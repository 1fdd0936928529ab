/*
 * Reply holding two nullable Int counts, read from the PeopleLike and Like JSON keys.
 */
package com.pelleren.api_client.entity.request_help

import com.google.gson.annotations.SerializedName

data class LikeForumResponse(
    @SerializedName("PeopleLike")
    var peopleLike: Int? = null,
    @SerializedName("Like")
    var like: Int? = null
)
