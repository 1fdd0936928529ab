/*
 * Parcelable district code and name, read from snake_case JSON keys; both default to an empty
 * string, not null.
 */
package com.pelleren.api_client.entity.address_information

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class District(
    @SerializedName("district_code")
    var districtCode: String? = "",
    @SerializedName("district_name")
    var districtName: String? = ""
) : Parcelable
