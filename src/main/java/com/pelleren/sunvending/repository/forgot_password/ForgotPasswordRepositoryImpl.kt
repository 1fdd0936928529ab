/*
 * Wraps the forgot-password API calls so that each one returns a Result. A successful response is
 * passed back unchanged, and any exception thrown by the call becomes a failure value instead of
 * reaching the caller. The class holds no state of its own, and nothing here enforces the order of
 * requesting an OTP, validating it and resetting the password.
 */
package com.pelleren.sunvending.repository.forgot_password

import com.pelleren.sunvending.api_interface.ForgotPasswordModuleApi
import com.pelleren.sunvending.model.ForgotPasswordModuleResponse
import com.pelleren.sunvending.model.OTPModuleResponse

// Repository Implementation
class ForgotPasswordRepositoryImpl(
    private val forgotPasswordModuleApi: ForgotPasswordModuleApi
) : ForgotPasswordRepository {

    override suspend fun requestOTP(
        contactNumber: String?,
        email: String?,
        option: String
    ): Result<OTPModuleResponse> {
        // A null contact number or email is forwarded as it is, and nothing here checks that
        // either one is set.
        return runCatching {
            forgotPasswordModuleApi.requestOTP(contactNumber, email, option)
        }
    }

    override suspend fun validateOTP(
        channel: String,
        contactNumber: String?,
        email: String?,
        option: String,
        otp: String,
        refCode: String
    ): Result<ForgotPasswordModuleResponse> {
        return runCatching {
            // Named arguments tie each value to its API parameter by name, so the order written
            // here does not have to match the parameter list.
            forgotPasswordModuleApi.validateOTP(
                channel = channel,
                contactNumber = contactNumber,
                email = email,
                otp = otp,
                refCode = refCode,
                option = option
            )
        }
    }

    override suspend fun resetPassword(
        contactNumber: String?,
        email: String?,
        option: String,
        password: String,
        confirmPassword: String,
        otp: String,
        refCode: String,
        validateCode: String
    ): Result<ForgotPasswordModuleResponse> {
        return runCatching {
            forgotPasswordModuleApi.resetPassword(
                contactNumber = contactNumber,
                password = password,
                confirmPassword = confirmPassword,
                validateCode = validateCode,
                otp = otp,
                refCode = refCode,
                option = option,
                email = email
            )
        }
    }
}
