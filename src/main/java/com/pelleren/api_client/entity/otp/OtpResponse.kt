package com.pelleren.api_client.entity.otp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The OTP just sent: its reference code and when it expires.
 */
@Parcelize
data class OtpResponse(
    @SerializedName("refcode")
    var refcode: String? = null,
    @SerializedName("expiredate")
    var expiredate: Long? = null,
    @SerializedName("expireinseconds")
    var expireinseconds: Int? = null
) : Parcelable
