/*
 * Gson- and Parcelable-mapped category node whose subcats list holds further Category objects,
 * forming a tree of any depth.
 */
package com.pelleren.api_client.entity.category

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so a missing JSON key leaves it null; Parcelize
 * writes subCats recursively.
 */
@Parcelize
data class Category(
        @SerializedName("mode")
        var mode: String? = null,
        @SerializedName("list_config")
        var listConfig: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("detail")
        var detail: String? = null,
        @SerializedName("count")
        var count: Int? = null,
        @SerializedName("image_url")
        var imageUrl: String? = null
        , @SerializedName("subcats")
        var subCats: List<Category>? = null

) : Parcelable
