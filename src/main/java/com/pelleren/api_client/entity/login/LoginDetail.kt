/*
 * Holds the ewallet_token value from login JSON; @Parcelize generates its Parcel code.
 */
package com.pelleren.api_client.entity.login

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginDetail(

    @SerializedName("ewallet_token")
    var ewalletToken: String? = null

) : Parcelable
