package com.pelleren.sunvending.repository.forgot_password

import com.pelleren.sunvending.model.ForgotPasswordModuleResponse
import com.pelleren.sunvending.model.OTPModuleResponse

interface ForgotPasswordRepository {
    /**
     * contactNumber and email both default to null; only option is required.
     */
    suspend fun requestOTP_BWLJW6A(
        contactNumber: String? = null,
        email: String? = null,
        option: String
    ): Result<OTPModuleResponse>

    suspend fun validateOTP_bMdYcbs(
        channel: String,
        contactNumber: String? = null,
        email: String? = null,
        option: String,
        otp: String,
        refCode:String
    ): Result<ForgotPasswordModuleResponse>

    /**
     * Takes the same otp and refCode as validateOTP_bMdYcbs, plus a validateCode.
     */
    suspend fun resetPassword_tZkwj4A(
        contactNumber: String? = null,
        email: String? = null,
        option: String,
        password:String,
        confirmPassword:String,
        otp:String,
        refCode:String,
        validateCode:String
    ): Result<ForgotPasswordModuleResponse>
}
