package com.pelleren.sunvending.repository.regisrer_module

import com.pelleren.sunvending.model.RegisterModuleResponse
import com.pelleren.sunvending.model.ValidateRegisterModel

/**
 * Every call suspends and wraps its outcome in a Result.
 */
interface RegisterModuleRepository {

    /**
     * Nullable parameters default to null and may be omitted. Every other field must be supplied.
     */
    suspend fun register(
        status: Boolean,
        password: String?,
        confirmpassword: String?,
        firstname: String?,
        lastname: String?,
        address: String? = null,
        gender: String? = null,
        birthdate: Long? = null,
        email: String? = null,
        phone: String?,
        term_and_condition: String?,
        data_privacy: String?,
        otp: String?,
        refcode: String?,
        refUserCode: String? = null,
    ): Result<RegisterModuleResponse>

    /**
     * Takes the same fields as register, plus a username and a Facebook accessToken.
     */
    suspend fun registerFacebook(
        status: Boolean,
        username: String?,
        password: String?,
        confirmpassword: String?,
        firstname: String?,
        lastname: String?,
        address: String? = null,
        gender: String? = null,
        birthdate: Long? = null,
        email: String? = null,
        phone: String?,
        term_and_condition: String?,
        data_privacy: String?,
        otp: String?,
        refcode: String?,
        accesstoken: String?,
        refUserCode: String? = null
    ): Result<RegisterModuleResponse>

    /**
     * Takes the same fields as registerFacebook, but with a Google idToken in place of the access
     * token.
     */
    suspend fun registerGoogle(
        status: Boolean,
        username: String?,
        password: String?,
        confirmpassword: String?,
        firstname: String?,
        lastname: String?,
        address: String? = null,
        gender: String? = null,
        birthdate: Long? = null,
        email: String? = null,
        phone: String?,
        term_and_condition: String?,
        data_privacy: String?,
        otp: String?,
        refcode: String?,
        idtoken: String?,
        refUserCode: String? = null
    ): Result<RegisterModuleResponse>

    /**
     * Checks the same contact number, email and referral code that the register calls take, and
     * returns a ValidateRegisterModel instead of a registration response.
     */
    suspend fun validateRegister(
        contactNumber: String?,
        email: String? = null,
        refUserCode: String? = null
    ): Result<ValidateRegisterModel>
}
