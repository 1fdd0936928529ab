/*
 * Declares requesting a registration OTP and registering an account with the resulting otp and
 * refCode; only address, gender, birthdate and email are optional, and they default to null.
 */
package com.pelleren.base.repository.register

import com.pelleren.api_client.entity.otp.OtpResponse
import com.pelleren.api_client.entity.register.RegisterResponse

interface RegisterRepository {
    suspend fun getOtp(contactNumber: String): Result<OtpResponse>
    suspend fun register(
        deviceNotificationEnable: Boolean,
        username: String,
        password: String,
        confirmPassword: String,
        firstname: String,
        lastname: String,
        address: String? = null,
        gender: String? = null,
        birthdate: Long? = null,
        email: String? = null,
        contact_number: String,
        otp: String,
        refCode: String
    ): Result<RegisterResponse>
}
