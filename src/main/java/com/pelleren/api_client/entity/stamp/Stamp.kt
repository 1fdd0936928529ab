/*
 * Parcelable stamp entry read from camelCase JSON and tied to a card by cardId; currentQuantity
 * and maxQuantity are nullable Ints with no range check here.
 */
package com.pelleren.api_client.entity.stamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Stamp(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("cardId")
    var cardId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("currentQuantity")
    var currentQuantity: Int? = null,
    @SerializedName("maxQuantity")
    var maxQuantity: Int? = null
) : Parcelable
