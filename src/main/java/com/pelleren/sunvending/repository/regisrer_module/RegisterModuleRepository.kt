/*
 * Declares the sign-up contract: three suspend registration calls that differ only in the extra
 * credentials they carry, plus a separate validation call, each wrapping its outcome in a Result.
 */
package com.pelleren.sunvending.repository.regisrer_module

import com.pelleren.sunvending.model.RegisterModuleResponse
import com.pelleren.sunvending.model.ValidateRegisterModel

interface RegisterModuleRepository {

    /**
     * Address, gender, birthdate, email and refUserCode default to null and may be omitted. The
     * other nullable fields have no default, so they must be passed explicitly, even if only as
     * null.
     */
    suspend fun register(
        deviceNotificationEnable: Boolean,
        password: String?,
        confirmPassword: String?,
        firstname: String?,
        lastname: String?,
        address: String? = null,
        gender: String? = null,
        birthdate: Long? = null,
        email: String? = null,
        contact_number: String?,
        termAndCondition: String?,
        dataPrivacy: String?,
        otp: String?,
        refCode: String?,
        refUserCode: String? = null,
    ): Result<RegisterModuleResponse>

    /**
     * Takes register's fields plus username and accessToken, with the same defaults.
     */
    suspend fun registerFacebook(
        deviceNotificationEnable: Boolean,
        username: String?,
        password: String?,
        confirmPassword: String?,
        firstname: String?,
        lastname: String?,
        address: String? = null,
        gender: String? = null,
        birthdate: Long? = null,
        email: String? = null,
        contact_number: String?,
        termAndCondition: String?,
        dataPrivacy: String?,
        otp: String?,
        refCode: String?,
        accessToken: String?,
        refUserCode: String? = null
    ): Result<RegisterModuleResponse>

    /**
     * Mirrors registerFacebook but carries idToken in place of accessToken.
     */
    suspend fun registerGoogle(
        deviceNotificationEnable: Boolean,
        username: String?,
        password: String?,
        confirmPassword: String?,
        firstname: String?,
        lastname: String?,
        address: String? = null,
        gender: String? = null,
        birthdate: Long? = null,
        email: String? = null,
        contact_number: String?,
        termAndCondition: String?,
        dataPrivacy: String?,
        otp: String?,
        refCode: String?,
        idToken: String?,
        refUserCode: String? = null
    ): Result<RegisterModuleResponse>

    /**
     * Yields a ValidateRegisterModel, unlike the RegisterModuleResponse returned by the register
     * calls.
     */
    suspend fun validateRegister(
        contactNumber: String?,
        email: String? = null,
        refUserCode: String? = null
    ): Result<ValidateRegisterModel>
}
