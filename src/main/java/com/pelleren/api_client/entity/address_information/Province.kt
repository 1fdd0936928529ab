/*
 * Parcelable province code and name, read from snake_case JSON keys; both also default to an empty
 * string rather than null.
 */
package com.pelleren.api_client.entity.address_information

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Province(
    @SerializedName("province_code")
    var provinceCode: String? = "",
    @SerializedName("province_name")
    var provinceName: String? = ""
) : Parcelable
