/*
 * Declares the two steps of changing a mobile number: requesting an OTP, then validating it.
 */
package com.pelleren.sunvending.repository.change_mobile

import com.pelleren.sunvending.model.OTPMobileModuleResponse
import com.pelleren.sunvending.model.OTPModuleResponse

interface ChangeMobileRepository {
    /**
     * Kotlin overrides cannot redeclare default values, so these defaults also apply when the
     * implementation is called. Omitted strings are sent as empty text.
     */
    suspend fun requestOTP(
        channel:String="",
        contact_number:String="",
        app_id:String="YOUR_APP_ID"
    ):Result<OTPMobileModuleResponse>
    suspend fun validateOTP(
        channel:String="",
        contact_number:String="",
        app_id:String="YOUR_APP_ID",
        refcode:String="",
        otp:String=""
    ):Result<OTPModuleResponse>
}
