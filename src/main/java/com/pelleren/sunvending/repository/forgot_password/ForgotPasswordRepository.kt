/*
 * Declares a forgot-password flow: request an OTP, validate it, then use it to set a new password.
 * Every step returns a Result.
 */
package com.pelleren.sunvending.repository.forgot_password

import com.pelleren.sunvending.model.ForgotPasswordModuleResponse
import com.pelleren.sunvending.model.OTPModuleResponse

interface ForgotPasswordRepository {
    /**
     * Both mobile and imei default to null, and implementations inherit these defaults. Only
     * channel must be given.
     */
    suspend fun requestOTP(
        mobile: String? = null,
        imei: String? = null,
        channel: String
    ): Result<OTPModuleResponse>

    /**
     * Here channel, platform, otpCode and refCode are all required.
     */
    suspend fun validateOTP(
        channel: String,
        mobile: String? = null,
        imei: String? = null,
        platform: String,
        otpCode: String,
        refCode:String
    ): Result<ForgotPasswordModuleResponse>

    /**
     * Takes the same otp and refCode as validateOTP, plus a validateCode.
     */
    suspend fun resetPassword(
        mobile: String? = null,
        imei: String? = null,
        platform: String,
        password:String,
        password_confirmation:String,
        otpCode:String,
        refCode:String,
        validateCode:String
    ): Result<ForgotPasswordModuleResponse>
}
