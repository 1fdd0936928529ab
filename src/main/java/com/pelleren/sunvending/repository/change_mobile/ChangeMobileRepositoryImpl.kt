/*
 * Sends OTP requests and validations through two separate API interfaces, one for each step. Each
 * call is wrapped in runCatching, so exceptions reach the caller as a failed Result instead of
 * being thrown. No state is kept between the two calls.
 */
package com.pelleren.sunvending.repository.change_mobile

import com.pelleren.sunvending.api_interface.ChangeMobileModuleApi
import com.pelleren.sunvending.api_interface.ValidateMobileModuleApi
import com.pelleren.sunvending.model.OTPMobileModuleResponse
import com.pelleren.sunvending.model.OTPModuleResponse

class ChangeMobileRepositoryImpl(
    private val changeMobileModuleApi: ChangeMobileModuleApi,
    private val validateMobileModuleApi: ValidateMobileModuleApi
) : ChangeMobileRepository {
    /**
     * All arguments are forwarded by name and unchanged. Only the requesting API is used here.
     */
    override suspend fun requestOTP(
        channel: String,
        contact_number: String,
        app_id: String
    ): Result<OTPMobileModuleResponse> = runCatching {
        return@runCatching changeMobileModuleApi.requestOTP(
            channel = channel,
            contact_number = contact_number,
            app_id = app_id
        )
    }
    /**
     * Uses validateMobileModuleApi rather than the requesting API. Empty refcode or otp values are
     * passed through without any check here.
     */
    override suspend fun validateOTP(
        channel: String,
        contact_number: String,
        app_id: String,
        refcode: String,
        otp: String
    ): Result<OTPModuleResponse> = runCatching {
        return@runCatching validateMobileModuleApi.validateOTP(
            channel = channel,
            contact_number = contact_number,
            app_id = app_id,
            refcode = refcode,
            otp = otp
        )
    }
}
