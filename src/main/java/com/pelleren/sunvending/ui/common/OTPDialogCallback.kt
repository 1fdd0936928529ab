/*
 * Calls an OTP dialog makes to verify a code, resend it, or cancel.
 */
package com.pelleren.sunvending.ui.common

interface OTPDialogCallback {
    fun verify(otp: String, refCode: String)
    fun resendOTP()
    fun callbackCancel() {}
}
